/* A straight line from a start point to an end point. */
package layout.router;

import geom.Point;

/**
 * Holds a straight segment as a start point and an end point, built from two points or from four
 * coordinates; getX1 to getY2 read those coordinates back from the stored points.
 */
class LineSegment {
  private final Point start;
  private final Point end;

  LineSegment(double x1, double y1, double x2, double y2) {
    this(new Point(x1, y1), new Point(x2, y2));
  }

  LineSegment(Point start, Point end) {
    this.start = start;
    this.end = end;
  }

  Point getStart() {
    return start;
  }

  Point getEnd() {
    return end;
  }

  double getX1() {
    return start.x;
  }

  double getY1() {
    return start.y;
  }

  double getX2() {
    return end.x;
  }

  double getY2() {
    return end.y;
  }
}
