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


	public int compare(Object buk1, Object buk2) {

		// Both arguments are cast without a check, so passing anything other than a RouteEntry
		// throws ClassCastException.
		RouteEntry bun1 = (RouteEntry) buk1;
		RouteEntry bun2 = (RouteEntry) buk2;
		return IntUtil.compare(bun1.rank, bun2.rank);
	}


}
