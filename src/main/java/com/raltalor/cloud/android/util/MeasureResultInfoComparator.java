/*
 * Sorts measure results newest first by comparing the second result's creation time with the
 * first's, the reverse of their natural order.
 */
package com.raltalor.cloud.android.util;

import com.raltalor.cloud.android.model.MeasureResultInfo;

import java.util.Comparator;

final class MeasureResultInfoComparator implements Comparator<MeasureResultInfo> {

	// Newest creation time first.
	@Override
	public int compare(MeasureResultInfo s1, MeasureResultInfo s2) {
		return s2.getCreateTime().compareTo(s1.getCreateTime());
	}

}
