/*
 * The settings of a bus routing run (distances to keep, grid routing and its spacing and origin)
 * and the helpers that compare numbers and snap them to grid lines origin + k * spacing.
 */
package layout.router;

class BusRouterContext {
  private final int nodeDistance;
  private final int edgeDistance;
  private final boolean gridRouting;
  private final int gridSpacing;
  private final GridInfo gridInfo;

  BusRouterContext(int nodeDistance, int edgeDistance, boolean gridRouting, int gridSpacing,
                   GridInfo gridInfo) {
    this.nodeDistance = nodeDistance;
    this.edgeDistance = edgeDistance;
    this.gridRouting = gridRouting;
    this.gridSpacing = gridSpacing;
    this.gridInfo = gridInfo;
  }

  boolean isGridRouting() {
    return gridRouting;
  }

  int getNodeDistance() {
    return nodeDistance;
  }

  int getEdgeDistance() {
    return edgeDistance;
  }

  int getGridSpacing() {
    return gridSpacing;
  }

  GridInfo getGridInfo() {
    return gridInfo;
  }

  static int compare(double a, double b) {
    return Double.compare(a, b);
  }

  /** The grid line at or above v when up, else the one at or below it. */
  static double snapToGrid(double v, int origin, int spacing, boolean up) {
    double k = (v - origin) / spacing;
    return origin + (up ? Math.ceil(k) : Math.floor(k)) * spacing;
  }

  /** The grid line nearest v within [min, max]; NaN when none lies there. */
  static double snapInRange(double v, int origin, int spacing, double min, double max) {
    double low = snapToGrid(min, origin, spacing, true);
    double high = snapToGrid(max, origin, spacing, false);
    if (low > high) {
      return Double.NaN;
    }
    return Math.max(low, Math.min(high, origin + Math.rint((v - origin) / spacing) * spacing));
  }
}
