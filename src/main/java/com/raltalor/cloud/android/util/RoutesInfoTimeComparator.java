/*
 * Sorts RoutesInfo objects by the creation timer in their description, comparing s2 against s1 so
 * that natural order is reversed.
 */
package com.raltalor.cloud.android.util;

import com.raltalor.cloud.android.model.RoutesInfo;

import java.util.Comparator;

final class RoutesInfoTimeComparator implements Comparator {

	@Override
	public int compare(Object object1, Object object2) {
		// This is a raw Comparator, so any argument that is not a RoutesInfo makes this cast throw
		// ClassCastException.
		return compareCreateTime((RoutesInfo) object1, (RoutesInfo) object2);
	}
	
	// Newest creation time first.
	public int compareCreateTime(RoutesInfo s1, RoutesInfo s2) {  
	    return s2.getDescription().getCreatTimer().compareTo(s1.getDescription().getCreatTimer());  
	}  

}
