/*
 * Background countdown for the verification code button. It sends 30 tick messages (-9) to the
 * register activity's handler one second apart, then one finish message (-8), which
 * RegisterHandler uses to restore and re-enable the button.
 */
package com.raltalor.cloud.android.ui;

class VerifyCodeCountdown implements Runnable {
    final RegisterClickListener listener;

    VerifyCodeCountdown(RegisterClickListener clickListener) {
        this.listener = clickListener;
    }

    public void run() {
        for (int i = 30; i > 0; i--) {
            this.listener.activity.handler.sendEmptyMessage(-9);
            if (i <= 0) {
                break;
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.listener.activity.handler.sendEmptyMessage(-8);
    }
}
