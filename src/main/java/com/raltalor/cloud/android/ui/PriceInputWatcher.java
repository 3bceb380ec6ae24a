/*
 * Keeps an EditText holding a price with at most one decimal place. After each change it trims
 * extra decimals, turns a lone "." into "0." and cuts a leading 0 that is not followed by a point.
 * Each rewrite calls setText, which fires this watcher again on the new text.
 */
package com.raltalor.cloud.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 价格输入限制：最多一位小数，不以多余的 0 开头
 */
final class PriceInputWatcher implements TextWatcher {
    final EditText editText;

    PriceInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, final int count) {
        if (sequence.toString().contains(".")) {
            // For example, in "12.34" the point is at index 2 and the length is 5, so 5-1-2 = 2
            // digits follow it and the text becomes "12.3".
            if (sequence.length() - 1 - sequence.toString().indexOf(".") > 1) {
                sequence = sequence.toString().subSequence(0, sequence.toString().indexOf(".") + 1 + 1);
                editText.setText(sequence);
                editText.setSelection(sequence.length());

            }
        }
        if (sequence.toString().trim().substring(0).equals(".")) {
            sequence = "0" + sequence;
            editText.setText(sequence);
            editText.setSelection(2);
        }

        if (sequence.toString().startsWith("0") && sequence.toString().trim().length() > 1) {
            // "05" is cut back to "0", while "0.5" keeps its point.
            if (!sequence.toString().substring(1, 2).equals(".")) {
                editText.setText(sequence.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }

}
