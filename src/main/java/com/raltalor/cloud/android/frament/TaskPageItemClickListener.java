/*
 * Opens a task detail screen when a task row is tapped, taking the row from the fragment's
 * listAdapter and passing it under the key orderBaseInfo.
 */
package com.raltalor.cloud.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.OrderBaseInfo;
import com.raltalor.cloud.android.ui.OrderTaskDetail0Activity;
import com.raltalor.cloud.android.ui.OrderTaskDetail1Activity;

/**
 * 任务页面Item
 *
 */
class TaskPageItemClickListener implements AdapterView.OnItemClickListener {

    final TaskPageFragment fragment;

    TaskPageItemClickListener(TaskPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderBaseInfo orderBaseInfo = fragment.listAdapter.getItemByPositon(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderBaseInfo",orderBaseInfo);
        // Task status 0 opens the first detail screen and 1 the second; any other value, including
        // an empty string, opens nothing, and the status must be non-null.
        if(orderBaseInfo.getTaskStatus().equals("0")){
            Intent intent = new Intent(fragment.mContext,OrderTaskDetail0Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }else if(orderBaseInfo.getTaskStatus().equals("1")){
            Intent intent = new Intent(fragment.mContext,OrderTaskDetail1Activity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }
}
