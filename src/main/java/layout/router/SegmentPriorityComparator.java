/*
 * Orders SegmentEntry objects by the priority of their segment, as IntUtil.compare ranks the two
 * values; equal priorities tie.
 */
package layout.router;

import java.util.Comparator;

import util.IntUtil;

class SegmentPriorityComparator implements Comparator {
  private final SegmentRouter outer;
  SegmentPriorityComparator(SegmentRouter outer) {
    this.outer = outer;
  }

  public int compare(Object o1, Object o2) {
    SegmentEntry s1 = (SegmentEntry)o1;
    SegmentEntry s2 = (SegmentEntry)o2;
    return IntUtil.compare(s1.segment.priority, s2.segment.priority);
  }
}
