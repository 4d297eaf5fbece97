/*
 * Finds the free strips of a box. Each strip spans the whole box along the segment direction
 * (horizontal strips for orientation true, vertical ones otherwise) and is maximal across it: it
 * ends where a node's box, or an edge running parallel to the strips, lies inside the box. An edge
 * crossing the strips does not block them.
 */
package layout.router;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class FreeSpaceFinder {

  static void findRectangles(RectangleCollector collector, layout.RoutingGraph graph,
                             boolean orientation, Rectangle2D box, base.NodeIterator nodes,
                             base.EdgeIterator edges) {
    // Blocked ranges across the strips, as {from, to}.
    List blocked = new ArrayList();
    for (nodes.toFirst(); nodes.hasCurrent(); nodes.next()) {
      layout.NodeBox b = graph.getNodeBox(nodes.current());
      block(blocked, orientation, box, new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(),
                                                              b.getHeight()));
    }
    for (; edges.hasCurrent(); edges.next()) {
      geom.Point s = graph.getSourcePoint(edges.current());
      geom.Point t = graph.getTargetPoint(edges.current());
      if (orientation ? s.y == t.y : s.x == t.x) {
        Rectangle2D line = new Rectangle2D.Double(s.x, s.y, 0, 0);
        line.add(t.x, t.y);
        block(blocked, orientation, box, line);
      }
    }
    Collections.sort(blocked, new Comparator() {
      public int compare(Object a, Object b) {
        return Double.compare(((double[]) a)[0], ((double[]) b)[0]);
      }
    });

    double from = orientation ? box.getMinY() : box.getMinX();
    for (Object o : blocked) {
      double[] range = (double[]) o;
      if (range[0] > from) {
        collector.collect(strip(orientation, box, from, range[0]));
      }
      from = Math.max(from, range[1]);
    }
    double end = orientation ? box.getMaxY() : box.getMaxX();
    if (end > from) {
      collector.collect(strip(orientation, box, from, end));
    }
  }

  /**
   * r blocks its range across the strips when it overlaps the box along them (touching is not
   * enough) and meets the box across them.
   */
  private static void block(List blocked, boolean horizontal, Rectangle2D box, Rectangle2D r) {
    if (horizontal
        ? r.getMaxX() > box.getMinX() && r.getMinX() < box.getMaxX()
          && r.getMaxY() >= box.getMinY() && r.getMinY() <= box.getMaxY()
        : r.getMaxY() > box.getMinY() && r.getMinY() < box.getMaxY()
          && r.getMaxX() >= box.getMinX() && r.getMinX() <= box.getMaxX()) {
      blocked.add(horizontal ? new double[] {r.getMinY(), r.getMaxY()}
                             : new double[] {r.getMinX(), r.getMaxX()});
    }
  }

  private static Rectangle2D strip(boolean horizontal, Rectangle2D box, double from, double to) {
    return horizontal ? new Rectangle2D.Double(box.getX(), from, box.getWidth(), to - from)
                      : new Rectangle2D.Double(from, box.getY(), to - from, box.getHeight());
  }
}
