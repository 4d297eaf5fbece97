/*
 * Orders PortCandidate objects by their distance from a reference point, with null candidates
 * sorting first; setReference lets one comparator be reused for a new point.
 */
package layout.router;

import java.util.Comparator;

/**
   Orders candidates by their distance to a reference point.
*/
class DistanceComparator implements Comparator {
  private geom.Point reference;

  public DistanceComparator(geom.Point reference) {
    this.reference = reference;
  }

  public void setReference(geom.Point reference) {
    this.reference = reference;
  }

  public int compare(Object o1, Object o2) {
    PortCandidate e1 = (PortCandidate)o1;
    PortCandidate e2 = (PortCandidate)o2;

    double d1;
    double d2;

    if (e1 == null && e2 == null) {
      return 0;
    } else if (e1 == null) {
      return -1;
    } else if (e2 == null) {
      return 1;
    }

    // Vertical candidates are measured along x, the others along y. Example with reference (10,
    // 20): a vertical candidate at x 13 has distance 3, a horizontal one at y 18 has distance 2
    // and sorts first.
    if (e1.isVertical()) {
      d1 = Math.abs(e1.getX() - reference.x);
    } else {
      d1 = Math.abs(e1.getY() - reference.y);
    }

    if (e2.isVertical()) {
      d2 = Math.abs(e2.getX() - reference.x);
    } else {
      d2 = Math.abs(e2.getY() - reference.y);
    }

    if (d1 < d2) {
      return -1;
    } else if (d1 > d2) {
      return 1;
    } else {
      return 0;
    }
  }
}
