package com.raltalor.cloud.android.frament;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltalor.cloud.android.util.NoLeakHandlerInterface;

/**
 * Base of the main tabs. A subclass inflates its page into mViewGroup once and returns
 * super.onCreateView, which hands back that same view each time the tab is attached again.
 */
public abstract class AbsBaseFragment extends Fragment implements NoLeakHandlerInterface {

    protected ViewGroup mViewGroup;

    protected Context mContext;

    /**
     * True from construction until onDestroy, as in AbsBaseFragmentActivity.
     */
    private boolean mIsValid = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The reused view may still sit in the container it was shown in before.
        if (mViewGroup != null && mViewGroup.getParent() != null) {
            ((ViewGroup) mViewGroup.getParent()).removeView(mViewGroup);
        }
        return mViewGroup;
    }

    @Override
    public boolean isValid() {
        return mIsValid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsValid = false;
    }
}
