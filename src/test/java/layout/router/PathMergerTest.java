/* Tests of PathMerger.merge on real routing graphs. */
package layout.router;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import base.EdgeDataWriter;
import base.EdgeList;
import base.GraphEdge;
import base.GraphNode;
import geom.Point;
import layout.RoutingGraph;
import org.junit.Test;

public class PathMergerTest {

  static final Point P1 = new Point(30, 0), P2 = new Point(50, 0), P3 = new Point(70, 0);

  /**
   * Creates a 4x4 node centred on (x,y). Source nodes placed on a port point are the ones the
   * ports and values maps can match, since those maps are keyed by these points.
   */
  static GraphNode at(RoutingGraph g, double x, double y) {
    GraphNode n = g.createNode();
    g.setSize(n, 4, 4);
    g.setCenter(n, new Point(x, y));
    return n;
  }

  /**
   * Adapts the map's put as the writer, so each value merge writes for an edge lands in the map
   * under that edge.
   */
  static EdgeDataWriter writer(Map values) {
    return values::put;
  }

  @Test
  public void mergeCopiesEdgesMergesNodesAndWritesPorts() {
    RoutingGraph source = new RoutingGraph(), target = new RoutingGraph();
    // b and c share the centre (10,0). The assertion on the first two edges expects them to end up
    // as one target node.
    GraphNode a = at(source, 0, 0), b = at(source, 10, 0), c = at(source, 10, 0);
    GraphNode d = at(source, P1.x, P1.y), e = at(source, P2.x, P2.y), f = at(source, P3.x, P3.y);
    source.createEdge(a, b);
    source.createEdge(d, c); // d: degree one on port P1, at the source end
    source.createEdge(a, e); // e: degree two on port P2
    source.createEdge(e, c);
    source.createEdge(c, f); // f: degree one on port P3, at the target end
    // These existing target nodes are where P1, P2 and P3 attach once merge has run.
    GraphNode t1 = at(target, 100, 100), t2 = at(target, 200, 100), t3 = at(target, 300, 100);
    Map ports = new HashMap(), values = new HashMap(), sources = new HashMap(), targets = new HashMap();
    ports.put(P1, t1);
    ports.put(P2, t2);
    ports.put(P3, t3);
    values.put(P1, "p1");
    // P2 gets no value, so each of the two writer maps should end with exactly one entry.
    values.put(P3, "p3");
    target.addDataProvider(RouterKeys.SOURCE_PORT_KEY, writer(sources));
    target.addDataProvider(RouterKeys.TARGET_PORT_KEY, writer(targets));

    EdgeList r = new PathMerger().merge(target, source, ports, values);

    // a, b=c and a copy of e join the three port nodes; e's copy gets an extra edge to t2.
    assertEquals(6, r.size());
    // The six nodes are the three port nodes plus a, the merged b=c and the copy of e.
    assertEquals(6, BusRouteBuilderTest.count(target.nodes()));
    // In result order, edge 1 runs from d's port, edge 2 is e's extra connector and edge 5 reaches
    // f's port.
    GraphEdge fromD = (GraphEdge) r.get(1), connector = (GraphEdge) r.get(2), toF = (GraphEdge) r.get(5);
    assertSame(t1, fromD.source());
    assertSame(((GraphEdge) r.get(0)).target(), fromD.target());
    assertEquals(P1, target.getSourcePoint(fromD));
    assertSame(t3, toF.target());
    assertEquals(P3, target.getTargetPoint(toF));
    assertSame(t2, connector.target());
    assertEquals(P2, target.getTargetPoint(connector));
    // The copy of e keeps e's centre, P2, and edges 3 and 4 run into and out of it.
    assertEquals(P2, target.getCenter(connector.source()));
    assertSame(connector.source(), ((GraphEdge) r.get(3)).target());
    assertSame(connector.source(), ((GraphEdge) r.get(4)).source());
    assertEquals("{" + fromD + "=p1}", sources.toString());
    assertEquals("{" + toF + "=p3}", targets.toString());
  }

  @Test
  public void mergeWritesPortValuesOnlyWithBothWriters() {
    RoutingGraph source = new RoutingGraph(), target = new RoutingGraph();
    source.createEdge(at(source, P1.x, P1.y), at(source, 0, 0));
    Map ports = new HashMap(), values = new HashMap(), sources = new HashMap();
    ports.put(P1, at(target, 100, 100));
    values.put(P1, "p1");
    // Only the source-port writer is registered. The source point is still set, but the sources
    // map stays empty even though P1 has a value.
    target.addDataProvider(RouterKeys.SOURCE_PORT_KEY, writer(sources));

    GraphEdge edge = (GraphEdge) new PathMerger().merge(target, source, ports, values).get(0);
    assertEquals(P1, target.getSourcePoint(edge));
    assertTrue(sources.isEmpty());
  }
}
