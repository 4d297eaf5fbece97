/* Appends the free rectangles FreeSpaceFinder reports to a list; the builder is not needed. */
package layout.router;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RectangleCollector {
  private final List result;

  RectangleCollector(BusRouteBuilder builder, List result) {
    this.result = result;
  }

  void collect(Rectangle2D rectangle) {
    result.add(rectangle);
  }
}
