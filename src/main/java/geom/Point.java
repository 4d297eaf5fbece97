/* A point in the plane; two points are equal when their coordinates are. */
package geom;

public class Point {
  public final double x;
  public final double y;

  public Point(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double distanceTo(Point p) {
    return Math.hypot(x - p.x, y - p.y);
  }

  public boolean equals(Object o) {
    return o instanceof Point && Double.compare(x, ((Point) o).x) == 0
        && Double.compare(y, ((Point) o).y) == 0;
  }

  public int hashCode() {
    return 31 * Double.hashCode(x) + Double.hashCode(y);
  }
}
