/*
 * Gives subclasses a NoLeakHandler built with this activity and an isValid flag that turns false
 * once onDestroy runs.
 */
package com.raltalor.cloud.android.frament;

import android.support.v4.app.FragmentActivity;

import com.raltalor.cloud.android.util.NoLeakHandler;
import com.raltalor.cloud.android.util.NoLeakHandlerInterface;

public abstract class AbsBaseFragmentActivity extends FragmentActivity implements NoLeakHandlerInterface{
    protected final NoLeakHandler mHandler = new NoLeakHandler(this);

    private boolean mIsValid = true;

    @Override
    public boolean isValid() {
        return mIsValid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only after super.onDestroy returns, so isValid still reports true during the
        // superclass teardown.
        mIsValid = false;
    }
}
