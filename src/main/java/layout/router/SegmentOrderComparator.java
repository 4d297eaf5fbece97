/*
 * Sorts SimplePathCalculator entries by side code, then within a side by how their start-to-end
 * intervals nest and where they start. The delegate compares the items only when two intervals are
 * identical, and without a delegate such entries tie. Each of the side codes 0 to 3 has its own
 * rule, and any other code compares equal.
 */
package layout.router;

import java.util.Comparator;

import util.IntUtil;

/**
   Orders entries by their side type first, then by interval nesting and position.
*/
class SegmentOrderComparator implements Comparator, util.SortComparator {
  private Comparator delegate;

  public SegmentOrderComparator(Comparator delegate) {
    this.delegate = delegate;
  }

  public int compare(Object o1, Object o2) {
    SimplePathCalculator s1 = (SimplePathCalculator)o1;
    SimplePathCalculator s2 = (SimplePathCalculator)o2;

    byte side1 = s1.getSide();
    byte side2 = s2.getSide();
    if (side1 != side2) {
      return IntUtil.compare(side1, side2);
    }

    // Side 0: an interval lying inside another, bounds included, sorts before it; otherwise the
    // lower start comes first. Example: [2, 5] against [1, 8] returns -1.
    switch(side1) {
      case 0:
        if (SimplePathCalculator.startOf(s1) == SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) == SimplePathCalculator.endOf(s2)) {
          return delegate == null ? 0 : delegate.compare(s1.getItem(),
                                                         s2.getItem());
        } else if (SimplePathCalculator.startOf(s1) >= SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) <= SimplePathCalculator.endOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) >= SimplePathCalculator.startOf(s1)
            && SimplePathCalculator.endOf(s2) <= SimplePathCalculator.endOf(s1)) {
          return 1;
        } else if (SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) < SimplePathCalculator.startOf(s1)) {
          return 1;
        } else {
          return 0;
        }
      // Side 1: with strict nesting the outer interval comes first; on a shared start the shorter
      // interval comes first; on a shared end the lower start comes first; otherwise the lower
      // start wins. Example: [3, 7] against [3, 9] returns -1.
      case 1:
        if (SimplePathCalculator.startOf(s1) == SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) == SimplePathCalculator.endOf(s2)) {
          return delegate == null ? 0 : delegate.compare(s1.getItem(),
                                                         s2.getItem());
        } else if (SimplePathCalculator.startOf(s1) > SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) < SimplePathCalculator.endOf(s2)) {
          return 1;
        } else if (SimplePathCalculator.startOf(s2) > SimplePathCalculator.startOf(s1)
            && SimplePathCalculator.endOf(s2) < SimplePathCalculator.endOf(s1)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) == SimplePathCalculator.startOf(s1)) {
          return SimplePathCalculator.endOf(s1) < SimplePathCalculator.endOf(s2)
							       ? -1 : 1;
        } else if (SimplePathCalculator.endOf(s2) == SimplePathCalculator.endOf(s1)) {
          return SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2) ? -1
													 : 1;
        } else if (SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) < SimplePathCalculator.startOf(s1)) {
          return 1;
        } else {
          return 0;
        }
      // Side 2 mirrors side 1: the strictly inner interval comes first, on a shared start the
      // longer one, on a shared end the higher start, and otherwise the higher start. Example: [3,
      // 7] against [3, 9] returns 1.
      case 2:
        if (SimplePathCalculator.startOf(s1) == SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) == SimplePathCalculator.endOf(s2)) {
          return delegate == null ? 0 : delegate.compare(s1.getItem(),
                                                         s2.getItem());
        } else if (SimplePathCalculator.startOf(s1) > SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) < SimplePathCalculator.endOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) > SimplePathCalculator.startOf(s1)
            && SimplePathCalculator.endOf(s2) < SimplePathCalculator.endOf(s1)) {
          return 1;
        } else if (SimplePathCalculator.startOf(s2) == SimplePathCalculator.startOf(s1)) {
          return SimplePathCalculator.endOf(s1) < SimplePathCalculator.endOf(s2)
							       ? 1 : -1;
        } else if (SimplePathCalculator.endOf(s2) == SimplePathCalculator.endOf(s1)) {
          return SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2) ? 1
													 : -1;
        } else if (SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2)) {
          return 1;
        } else if (SimplePathCalculator.startOf(s2) < SimplePathCalculator.startOf(s1)) {
          return -1;
        } else {
          return 0;
        }
      // Side 3 orders like side 0 but passes the items to the delegate in swapped order, which
      // reverses the tie-break.
      case 3:
        if (SimplePathCalculator.startOf(s1) == SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) == SimplePathCalculator.endOf(s2)) {
          return delegate == null ? 0 : delegate.compare(s2.getItem(),
                                                         s1.getItem());
        } else if (SimplePathCalculator.startOf(s1) >= SimplePathCalculator.startOf(s2)
            && SimplePathCalculator.endOf(s1) <= SimplePathCalculator.endOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) >= SimplePathCalculator.startOf(s1)
            && SimplePathCalculator.endOf(s2) <= SimplePathCalculator.endOf(s1)) {
          return 1;
        } else if (SimplePathCalculator.startOf(s1) < SimplePathCalculator.startOf(s2)) {
          return -1;
        } else if (SimplePathCalculator.startOf(s2) < SimplePathCalculator.startOf(s1)) {
          return 1;
        } else {
          return 0;
        }
      default:
        return 0;
    }
  }
}
