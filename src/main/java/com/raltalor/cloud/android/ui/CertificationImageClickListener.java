/*
 * When a grid item is tapped, opens an ImagPagerUtil viewer over the activity's image path list,
 * starting at the tapped position.
 */
package com.raltalor.cloud.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raltalor.cloud.android.model.ShowImageInfo;
import com.raltalor.cloud.android.util.ImagPagerUtil;

class CertificationImageClickListener implements AdapterView.OnItemClickListener {
    final CertificationUnFinishActivity activity;

    CertificationImageClickListener(CertificationUnFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImagPagerUtil pagerUtil = new ImagPagerUtil(this.activity, this.activity.mImagesPathList, position);
        // The caption always comes from the first entry of mImagesInfoList, whatever position was
        // tapped, so that list must hold at least one entry.
        pagerUtil.setContentText(((ShowImageInfo) this.activity.mImagesInfoList.get(0)).getImageName());
        pagerUtil.show();
    }
}
