/*
 * Sorts measure files newest first: it compares the second file's creation date with the first
 * file's, which reverses their natural order.
 */
package com.raltalor.cloud.android.util;

import com.raltalor.cloud.android.model.MeasureFileInfo;

import java.util.Comparator;

final class MeasureFileInfoComparator implements Comparator<MeasureFileInfo> {

	// Newest creation date first.
	@Override
	public int compare(MeasureFileInfo s1, MeasureFileInfo s2) {
		return s2.getCreateDate().compareTo(s1.getCreateDate());
	}

}
