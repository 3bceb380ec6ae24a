/*
 * Holds seven constant int ids, 2131099648 to 2131099654, consecutive in name order and passed as
 * keys to resource calls; all lie below every R$string id.
 */
package com.raltalor.cloud.android;

public final class R$xml {
    public static final int cmbkb_number = 2131099648;
    public static final int cmbkb_number_symbols = 2131099649;
    public static final int cmbkb_number_with_change = 2131099650;
    public static final int cmbkb_number_with_dot = 2131099651;
    public static final int cmbkb_number_with_x = 2131099652;
    public static final int cmbkb_qwerty = 2131099653;
    public static final int cmbkb_symbols = 2131099654;

    public R$xml() {
    }
}
