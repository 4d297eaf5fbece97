/* Tests of bus segment building (routeEdge, selectSegments) and FreeSpaceFinder. */
package layout.router;

import static org.junit.Assert.*;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.GraphNode;
import base.NodeIterator;
import geom.Point;
import geom.WeightedLine;
import layout.RoutingGraph;
import org.junit.Test;

public class BusRouteBuilderTest {
  final RoutingGraph g = new RoutingGraph();

  GraphNode node(double x, double y, double w, double h) {
    GraphNode n = g.createNode();
    g.setSize(n, w, h);
    g.setLocation(n, x, y);
    return n;
  }

  static int count(NodeIterator it) {
    int n = 0;
    for (it.toFirst(); it.hasCurrent(); it.next()) n++;
    return n;
  }

  static String lines(List segments) {
    String s = "";
    for (Object o : segments) {
      LineSegment l = ((BusSegment) o).getSegment();
      s += " " + (int) l.getX1() + "," + (int) l.getY1() + ">" + (int) l.getX2() + "," + (int) l.getY2();
    }
    return s.trim();
  }

  /** Routes around the group of nodes given as x, y, width, height. */
  List route(BusRouterContext c, double threshold, int capacity, double... boxes) {
    for (int i = 0; i < boxes.length; i += 4) node(boxes[i], boxes[i + 1], boxes[i + 2], boxes[i + 3]);
    BusRouteBuilder b = new BusRouteBuilder(c);
    b.setThreshold(threshold);
    b.setCapacity(capacity);
    return b.routeEdge(g, g.nodes());
  }

  static BusRouterContext context(int nodeDistance, int edgeDistance, boolean grid, double originY) {
    return new BusRouterContext(nodeDistance, edgeDistance, grid, 10, new GridInfo(new Point(0, originY)));
  }

  @Test
  public void routeEdgeTurnsFreeStripsIntoSegments() {
    // Margin 10 expands the box to x -20..60, y -20..100. Horizontal strips y -20..0, 20..60,
    // 80..100 are 80 long, under the threshold: only the first is kept; vertical strips x -20..0,
    // 40..60 are 120 long, and capacity 1 drops x=50 and its node.
    List r = route(context(10, 5, false, 0), 100, 1, 0, 0, 40, 20, 0, 60, 40, 20);
    assertEquals(4, count(g.nodes()));
    // Sorted by spread: the vertical strip touches both nodes, the top one is 48 from the lower.
    assertEquals("-10,-20>-10,100 -20,-10>60,-10", lines(r));
  }

  @Test
  public void routeEdgeKeepsSpacingBetweenParallelSegments() {
    // Edge distance 20 blocks parallels closer than 40: y=19 is taken first (spread 0), so y=-20
    // (39 away) is dropped with its node and y=59 (40 away) is kept.
    List r = route(context(0, 20, false, 0), 0, 5, 0, 0, 40, 10, 0, 28, 40, 11);
    assertEquals(6, count(g.nodes()));
    assertEquals("-40,19>80,19 -20,-40>-20,79 60,-40>60,79 -40,59>80,59", lines(r));
  }

  @Test
  public void routeEdgeSnapsToGridWithItsOrigin() {
    // Grid origin (0,3), spacing 10: y values on 3+10k, x values on 10k, ends inside the box
    // (the fixed coordinate once took the other axis's origin: y on 10k, x on 3+10k).
    List r = route(context(10, 5, true, 3), 0, 5, 0, 0, 40, 20, 0, 60, 40, 20);
    assertEquals("-20,43>60,43 -10,-17>-10,93 50,-17>50,93 -20,-7>60,-7 -20,93>60,93",
                 lines(r));
  }

  @Test
  public void routeEdgeFallsBackWhenNoStripIsFree() {
    // No margin: the node fills the searched box in both orientations.
    List r = route(context(0, 0, false, 0), 0, 5, 0, 0, 40, 20);
    assertEquals(2, count(g.nodes()));
    BusSegment s = (BusSegment) r.get(0);
    assertEquals("10,10>30,10", lines(r));
    assertTrue(s.isFixed());
    assertEquals(new Rectangle2D.Double(0, 0, 40, 20), s.getBounds());
  }

  @Test
  public void freeSpaceFinderBlocksOnlyParallelEdges() {
    node(150, 40, 10, 10); // beside the box: blocks neither way
    node(90, 80, 30, 30);
    node(95, 85, 5, 5); // inside the one before
    // A horizontal edge at y=30 through the box (its set points; its nodes lie elsewhere) and a
    // vertical one at x=60 between its nodes' centres, crossing the whole box.
    base.GraphEdge e = g.createEdge(node(-50, 0, 0, 0), node(150, 0, 0, 0));
    g.setSourcePoint(e, new Point(-50, 30));
    g.setTargetPoint(e, new Point(150, 30));
    g.createEdge(node(60, -10, 0, 0), node(60, 150, 0, 0));
    Rectangle2D box = new Rectangle2D.Double(0, 0, 100, 100);
    List h = new ArrayList(), v = new ArrayList();
    FreeSpaceFinder.findRectangles(new RectangleCollector(null, h), g, true, box, g.nodes(), g.edges());
    FreeSpaceFinder.findRectangles(new RectangleCollector(null, v), g, false, box, g.nodes(), g.edges());
    assertEquals(Arrays.asList(new Rectangle2D.Double(0, 0, 100, 30), new Rectangle2D.Double(0, 30, 100, 50)), h);
    assertEquals(Arrays.asList(new Rectangle2D.Double(0, 0, 60, 100), new Rectangle2D.Double(60, 0, 30, 100)), v);
  }

  static List weighted(boolean horizontal, double... weights) {
    List l = new ArrayList();
    for (double w : weights) {
      l.add(horizontal ? new WeightedLine(new Point(0, w), new Point(50, w), w)
                       : new WeightedLine(new Point(w, 0), new Point(w, 50), w));
    }
    return l;
  }

  static String coordinates(List segments) {
    String s = "";
    for (Object o : segments) s += " " + (int) ((BusSegment) o).getCoordinate();
    return s.trim();
  }

  @Test
  public void selectSegmentsTakesHeaviestUpToThresholdAndCapacity() {
    BusRouteBuilder b = new BusRouteBuilder(null);
    b.setThreshold(6);
    b.setCapacity(3);
    // Horizontal: capacity stops at the fourth; vertical: 6 (the threshold) is kept, 2 is not.
    List r = b.selectSegments(g, new List[] {weighted(true, 8, 9, 6, 7), weighted(false, 6, 2, 7)});
    assertEquals("9 8 7 7 6", coordinates(r));
    assertEquals(5, count(g.nodes()));
    // Default bounds cover the segment, whichever way round it is given.
    assertEquals(new Rectangle2D.Double(6, 0, 0, 50), ((BusSegment) r.get(4)).getBounds());
    assertEquals(new Rectangle2D.Double(5, 0, 0, 20), new BusSegment(new LineSegment(5, 20, 5, 0)).getBounds());
    b.setCapacity(0);
    assertEquals("1 3", coordinates(b.selectSegments(g, new List[] {weighted(true, 1), weighted(false, 3, 2)})));
  }

  @Test
  public void routeEdgeWithCapacityZeroKeepsTheForcedSegmentsNodes() {
    List r = route(context(0, 20, false, 0), 0, 0, 0, 0, 20, 20, 0, 30, 20, 10);
    assertEquals(2, r.size());
    assertEquals(4, count(g.nodes()));
    List kept = new ArrayList();
    for (NodeIterator it = g.nodes(); it.hasCurrent(); it.next()) kept.add(it.current());
    for (Object s : r) assertTrue(kept.contains(((BusSegment) s).getNode()));
  }
}
