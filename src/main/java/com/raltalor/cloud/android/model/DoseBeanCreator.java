/*
 * Rebuilds DoseBean objects from a Parcel for Android's Parcelable machinery, with each Creator
 * callback delegating to a public helper.
 */
package com.raltalor.cloud.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DoseBeanCreator implements Parcelable.Creator<DoseBean> {

	@Override
	public DoseBean createFromParcel(Parcel source) {
		return parseDose(source);
	}

	@Override
	public DoseBean[] newArray(int size) {
		return newDoseArray(size);
	}

	public DoseBean parseDose(Parcel in) {
		return new DoseBean(in);
	}

	public DoseBean[] newDoseArray(int size) {
		// Every slot starts null until the caller fills it.
		return new DoseBean[size];
	}
}
