/*
 * Orders BusSegments from highest to lowest priority, which is segment length, by negating
 * BusRouterContext.compare; sortAndFilter relies on this order to see the longest segment first.
 */
package layout.router;

import java.util.Comparator;

class DescendingComparator implements Comparator {
  private final BusRouteBuilder outer;
  DescendingComparator(BusRouteBuilder outer) {
    this.outer = outer;
  }

  public int compare(Object o1, Object o2) {
    BusSegment s1 = (BusSegment) o1;
    BusSegment s2 = (BusSegment) o2;
    return -BusRouterContext.compare(s1.getPriority(), s2.getPriority());
  }
}
