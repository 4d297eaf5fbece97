/*
 * Orders RouteEntry objects by their rank field, delegating the comparison to IntUtil.compare.
 */
package app.connector;

import java.util.Comparator;

import util.IntUtil;

/**
 * Comparator ordering route entries by rank.
 */
class HitComparator implements Comparator {

	private final RouteTable table;


	HitComparator(RouteTable table) {
		this.table = table;
	}


	public int compare(Object o1, Object o2) {

		// Both arguments are cast without a check, so passing anything other than a RouteEntry
		// throws ClassCastException.
		RouteEntry e1 = (RouteEntry) o1;
		RouteEntry e2 = (RouteEntry) o2;
		return IntUtil.compare(e1.rank, e2.rank);
	}


}
