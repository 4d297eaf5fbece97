/* Computes the box around a set of nodes. */
package layout;

import java.awt.geom.Rectangle2D;

import base.NodeIterator;

public class BoundsCalculator {
  /** The union of the boxes of the cursor's nodes; null when it has none. */
  public static Rectangle2D calcBounds(RoutingGraph graph, NodeIterator nodes) {
    Rectangle2D bounds = null;
    for (nodes.toFirst(); nodes.hasCurrent(); nodes.next()) {
      NodeBox b = graph.getNodeBox(nodes.current());
      Rectangle2D box = new Rectangle2D.Double(b.x, b.y, b.width, b.height);
      if (bounds == null) {
        bounds = box;
      } else {
        bounds.add(box);
      }
    }
    return bounds;
  }
}
