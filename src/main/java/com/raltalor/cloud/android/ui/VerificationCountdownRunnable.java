/*
 * Counts down the code-resend wait on its own thread: it sends thirty -9 messages to the
 * activity's handler, sleeping one second after each, then a final -8 that resets the button.
 */
package com.raltalor.cloud.android.ui;

class VerificationCountdownRunnable implements Runnable {
    final ForgetPasswordClickListener listener;

    VerificationCountdownRunnable(ForgetPasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        for (int i = 30; i > 0; i--) {
            listener.activity.handler.sendEmptyMessage(-9);
            if (i <= 0) {
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        listener.activity.handler.sendEmptyMessage(-8);
    }
}
