/*
 * Wraps a line segment for bus routing with its length as priority, a bounding rectangle, a fixed
 * flag and a lazily created graph node. The segment is stored with its endpoints ordered by
 * normalize, and the node is made once by assign and then returned by getNode.
 */
package layout.router;

import java.awt.geom.Rectangle2D;

class BusSegment {
  static final double MIN_WIDTH = 4.0;
  private final double priority;
  private final Rectangle2D bounds;
  private final boolean vertical;
  private final boolean fixed;
  private base.GraphNode node;
  private final LineSegment segment;

  BusSegment(LineSegment segment) {
    this(segment, false, null);
  }

  BusSegment(LineSegment seg, boolean fixed, Rectangle2D b) {
    this.segment = normalize(seg);
    priority = seg.getStart().distanceTo(seg.getEnd());
    bounds = (b != null) ? b : new Rectangle2D.Double(segment.getX1(), segment.getY1(),
		    segment.getX2() - segment.getX1(), segment.getY2() - segment.getY1());
    this.fixed = fixed;
    // True when the segment has constant y; getCoordinate then returns that y, and otherwise the
    // constant x.
    this.vertical = seg.getY1() == seg.getY2();
  }

  boolean isVertical() {
    return vertical;
  }

  LineSegment getSegment() {
    return segment;
  }

  Rectangle2D getBounds() {
    return bounds;
  }

  double getPriority() {
    return priority;
  }

  double getCoordinate() {
    return vertical ? segment.getY1() : segment.getX1();
  }

  boolean isFixed() {
    return fixed;
  }

  /**
   * Creates the node once, and later calls keep it. Each side is padded to at least MIN_WIDTH,
   * centered on the segment. Example: (0, 10) to (20, 10) gives w 20 and h 0, so h becomes 4 and y
   * 8, a 20 by 4 box at (0, 8).
   */
  void assign(layout.RoutingGraph graphWrapper) {
    if (node != null) {
      return;
    }

    double w = Math.abs(segment.getX2() - segment.getX1());
    double h = Math.abs(segment.getY2() - segment.getY1());
    double x = Math.min(segment.getX1(), segment.getX2());
    double y = Math.min(segment.getY1(), segment.getY2());

    if (w < MIN_WIDTH) {
      double change = (MIN_WIDTH - w) / 2.0d;
      w = MIN_WIDTH;
      x -= change;
    }

    if (h < MIN_WIDTH) {
      double change = (MIN_WIDTH - h) / 2.0d;
      h = MIN_WIDTH;
      y -= change;
    }

    node = graphWrapper.createNode();
    graphWrapper.setSize(node, w, h);
    graphWrapper.setLocation(node, x, y);
  }

  base.GraphNode getNode() {
    return node;
  }

  /**
   * Orders the endpoints by x, or by y when x is equal, so the same segment given either way round
   * is stored alike.
   */
  static LineSegment normalize(LineSegment segment) {
    if (segment.getX1() < segment.getX2()) {
      return segment;
    }
    if (segment.getX1() > segment.getX2()) {
      return new LineSegment(segment.getEnd(), segment.getStart());
    }
    if (segment.getY1() <= segment.getY2()) {
      return segment;
    }
    return new LineSegment(segment.getEnd(), segment.getStart());
  }


}
