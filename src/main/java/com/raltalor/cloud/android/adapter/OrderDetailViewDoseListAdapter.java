/*
 * Lays out DoseBean rows in the RvAdapter base class, using a separate layout for title entries.
 */
package com.raltalor.cloud.android.adapter;

import android.content.Context;
import android.view.View;

import com.raltalor.cloud.android.R;
import com.raltalor.cloud.android.model.DoseBean;

import java.util.List;

public class OrderDetailViewDoseListAdapter extends RvAdapter<DoseBean>{
	
	

	public OrderDetailViewDoseListAdapter(Context context,List <DoseBean>list) {
		super(context, list);
	}

	@Override
	protected int getLayoutId(int viewType) {
        // Type 0 from getItemViewType maps to order_pesticide_list_item, and any other type to
        // order_pesticide_list_item1.
        return viewType == 0 ? R.layout.order_pesticide_list_item : R.layout.order_pesticide_list_item1;
	}
	
	@Override
    public int getItemViewType(int position) {
        // Reads the list held by the base class; a title bean gives type 0 and every other bean
        // gives 1.
        return list.get(position).isTitle()?0:1;
    }
	


	@Override
	protected RvHolder getHolder(View view, int viewType) {
		return null;
	}


}
