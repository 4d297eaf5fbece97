/* Orders BusSegments by the spread spans holds for their node, smallest first. */
package layout.router;

import java.util.Comparator;

class SpreadComparator implements Comparator {
  private final base.NodeValueMap spans;

  SpreadComparator(BusRouteBuilder builder, base.NodeValueMap spans) {
    this.spans = spans;
  }

  public int compare(Object o1, Object o2) {
    return BusRouterContext.compare(spans.getDouble(((BusSegment) o1).getNode()),
                                    spans.getDouble(((BusSegment) o2).getNode()));
  }
}
