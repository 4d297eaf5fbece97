/* Tests of the routing comparators and of ListNode. */
package layout.router;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import geom.Point;
import org.junit.Test;

public class RouterComparatorsTest {

  @Test
  public void distanceComparatorOrdersByAxisDistance() {
    PortCandidate v = new PortCandidate(13, 0, true), h = new PortCandidate(0, 18, false);
    DistanceComparator c = new DistanceComparator(new Point(10, 20));
    List l = Arrays.asList(v, null, h);
    // null is among the elements, so the comparator has to accept it.
    Collections.sort(l, c); // v is 3 away along x, h 2 along y
    // The null sorts first, then h because its distance of 2 is smaller than v's 3.
    assertEquals(Arrays.asList(null, h, v), l);
    // From (13,0), v is 0 away along x and h is 18 away along y, so the order flips.
    c.setReference(new Point(13, 0));
    Collections.sort(l, c);
    assertEquals(Arrays.asList(null, v, h), l);
  }

  /**
   * Each row gives the start and end of the first calculator, then the start and end of the
   * second.
   */
  static final double[][] PAIRS = {{2, 5, 1, 8}, {1, 8, 2, 5}, {3, 7, 3, 9}, {2, 9, 3, 9},
      {1, 5, 2, 8}, {2, 8, 1, 5}, {3, 9, 3, 9}};

  /** The signs of compare for each pair on one side; the items are 1 and 2. */
  static String signs(Comparator c, int side) {
    String s = "";
    for (double[] p : PAIRS) {
      s += " " + Integer.signum(c.compare(new SimplePathCalculator((byte) side, p[0], p[1], 1),
                                          new SimplePathCalculator((byte) side, p[2], p[3], 2)));
    }
    return s.trim();
  }

  @Test
  public void segmentOrderComparatorAppliesEachSideRule() {
    // Items 1 and 2 give this tie-breaker a result of -1, which shows up wherever a side rule
    // leaves a pair equal.
    SegmentOrderComparator c = new SegmentOrderComparator((a, b) -> (Integer) a - (Integer) b);
    assertEquals("-1 1 -1 1 -1 1 -1", signs(c, 0));
    assertEquals("1 -1 -1 -1 -1 1 -1", signs(c, 1));
    assertEquals("-1 1 1 1 1 -1 -1", signs(c, 2));
    // Side 3 matches side 0 except on the identical last pair, where it yields 1 instead of -1.
    assertEquals("-1 1 -1 1 -1 1 1", signs(c, 3));
    // A side value of 7 falls outside the side rules, and every pair compares equal, tie-breaker
    // included.
    assertEquals("0 0 0 0 0 0 0", signs(c, 7));
    // Without a tie-breaker, the identical pair (3,9) against (3,9) yields 0. The other six
    // results match side 0 with one.
    assertEquals("-1 1 -1 1 -1 1 0", signs(new SegmentOrderComparator(null), 0));
    // Calculators on different sides give 1 here, despite items 1 and 2 being in the order that
    // would give -1.
    assertEquals(1, c.compare(new SimplePathCalculator((byte) 1, 0, 1, 1),
                              new SimplePathCalculator((byte) 0, 5, 9, 2)));
  }

  static SegmentEntry entry(int priority) {
    SegmentEntry e = new SegmentEntry();
    // Only the segment's priority matters to this comparator, so the item is left null.
    e.segment = new SimplePathCalculator((byte) 0, 0, 1, null);
    e.segment.priority = priority;
    return e;
  }

  @Test
  public void segmentPriorityComparatorOrdersByPriority() {
    SegmentEntry a = entry(3), b = entry(-1), c = entry(3);
    List l = Arrays.asList(a, b, c);
    // Priority -1 sorts ahead. Collections.sort is stable, so a and c, both priority 3, keep their
    // order.
    Collections.sort(l, new SegmentPriorityComparator(new SegmentRouter()));
    assertEquals(Arrays.asList(b, a, c), l);
  }

  @Test
  public void listNodeHoldsKeyValueAndLinks() {
    OrderedList owner = new OrderedList();
    ListNode a = new ListNode(owner, 1.5, "a"), b = new ListNode(owner, 2.5, "b");
    // setNext and setPrev return the node just linked. a's previous link is never set, so it stays
    // null.
    assertSame(b, ListNode.setNext(a, b));
    assertSame(a, ListNode.setPrev(b, a));
    assertSame(b, ListNode.getNext(a));
    assertSame(a, ListNode.getPrev(b));
    assertNull(ListNode.getPrev(a));
    assertEquals(2.5, ListNode.getKey(b), 0);
    assertEquals("b", ListNode.getValue(b));
  }
}
