/* The routing grid's origin. */
package layout.router;

/**
 * Holds the routing grid's origin point, fixed at construction.
 */
class GridInfo {
  private final geom.Point origin;

  GridInfo(geom.Point origin) {
    this.origin = origin;
  }

  geom.Point getOrigin() {
    return origin;
  }
}
