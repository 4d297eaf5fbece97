/* A place for a port: a point and whether the port is vertical. */
package layout.router;

class PortCandidate {
  private final double x;
  private final double y;
  private final boolean vertical;

  PortCandidate(double x, double y, boolean vertical) {
    this.x = x;
    this.y = y;
    this.vertical = vertical;
  }

  double getX() {
    return x;
  }

  double getY() {
    return y;
  }

  boolean isVertical() {
    return vertical;
  }
}
