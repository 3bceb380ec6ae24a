package com.raltalor.cloud.android.frament;

import android.view.View;

import com.raltalor.cloud.android.R;

/**
 * 点击接口
 *
 */
class TaskPageClickListener implements View.OnClickListener{

    final TaskPageFragment fragment;

    TaskPageClickListener(TaskPageFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the empty/retry layout reacts, reloading the list through refreshListView; other
        // ids are ignored.
        switch(view.getId()){
            case R.id.data_null_layout:
                fragment.refreshListView();
                break;
            default:
                break;
        }
    }
}
