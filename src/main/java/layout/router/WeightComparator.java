/* Orders WeightedLines heaviest first; the builder is not needed. */
package layout.router;

import java.util.Comparator;

class WeightComparator implements Comparator {
  WeightComparator(BusRouteBuilder builder) {
  }

  public int compare(Object o1, Object o2) {
    return BusRouterContext.compare(((geom.WeightedLine) o2).getWeight(),
                                    ((geom.WeightedLine) o1).getWeight());
  }
}
