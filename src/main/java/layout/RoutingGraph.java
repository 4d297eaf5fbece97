/*
 * A directed graph to route on. Each node has a box (size 0 at the origin until set), each edge a
 * source and a target point (the end nodes' centres until set), and the graph offers data
 * providers registered under keys. The cursors of nodes() and edges() walk the nodes or edges the
 * graph holds when they are made, so the graph may change while they run.
 */
package layout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import base.EdgeIterator;
import base.GraphEdge;
import base.GraphNode;
import base.NodeIterator;
import base.NodeValueMap;
import geom.Point;

public class RoutingGraph {
  private final Set nodes = new LinkedHashSet();
  private final Set edges = new LinkedHashSet();
  private final Map providers = new HashMap();

  private static class Node extends NodeBox implements GraphNode {
    final List edges = new ArrayList();

    public int degree() {
      return edges.size();
    }
  }

  private static class Edge implements GraphEdge {
    final Node source;
    final Node target;
    Point sourcePoint;
    Point targetPoint;

    Edge(Node source, Node target) {
      this.source = source;
      this.target = target;
    }

    public GraphNode source() {
      return source;
    }

    public GraphNode target() {
      return target;
    }
  }

  private static class Cursor {
    final Object[] items;
    int index;

    Cursor(Collection items) {
      this.items = items.toArray();
    }

    public void toFirst() {
      index = 0;
    }

    public boolean hasCurrent() {
      return index < items.length;
    }

    public void next() {
      index++;
    }
  }

  private static class Nodes extends Cursor implements NodeIterator {
    Nodes(Collection items) {
      super(items);
    }

    public GraphNode current() {
      return (GraphNode) items[index];
    }
  }

  private static class Edges extends Cursor implements EdgeIterator {
    Edges(Collection items) {
      super(items);
    }

    public GraphEdge current() {
      return (GraphEdge) items[index];
    }
  }

  public GraphNode createNode() {
    Node n = new Node();
    nodes.add(n);
    return n;
  }

  /** Removes the node and its edges. */
  public void removeNode(GraphNode n) {
    nodes.remove(n);
    for (Object o : ((Node) n).edges.toArray()) {
      Edge e = (Edge) o;
      edges.remove(e);
      e.source.edges.remove(e);
      e.target.edges.remove(e);
    }
  }

  public GraphEdge createEdge(GraphNode source, GraphNode target) {
    Edge e = new Edge((Node) source, (Node) target);
    e.source.edges.add(e);
    e.target.edges.add(e);
    edges.add(e);
    return e;
  }

  public NodeIterator nodes() {
    return new Nodes(nodes);
  }

  public EdgeIterator edges() {
    return new Edges(edges);
  }

  public void setSize(GraphNode n, double width, double height) {
    ((Node) n).width = width;
    ((Node) n).height = height;
  }

  public void setLocation(GraphNode n, double x, double y) {
    ((Node) n).x = x;
    ((Node) n).y = y;
  }

  public NodeBox getNodeBox(GraphNode n) {
    return (Node) n;
  }

  public Point getCenter(GraphNode n) {
    Node b = (Node) n;
    return new Point(b.x + b.width / 2, b.y + b.height / 2);
  }

  public void setCenter(GraphNode n, Point center) {
    Node b = (Node) n;
    setLocation(n, center.x - b.width / 2, center.y - b.height / 2);
  }

  public Point getSourcePoint(GraphEdge e) {
    Point p = ((Edge) e).sourcePoint;
    return p != null ? p : getCenter(e.source());
  }

  public void setSourcePoint(GraphEdge e, Point p) {
    ((Edge) e).sourcePoint = p;
  }

  public Point getTargetPoint(GraphEdge e) {
    Point p = ((Edge) e).targetPoint;
    return p != null ? p : getCenter(e.target());
  }

  public void setTargetPoint(GraphEdge e, Point p) {
    ((Edge) e).targetPoint = p;
  }

  public NodeValueMap createNodeMap() {
    return new NodeValueMap();
  }

  /** Drops the map's values; it is not to be used afterwards. */
  public void disposeNodeMap(NodeValueMap map) {
    map.clear();
  }

  public Object getDataProvider(Object key) {
    return providers.get(key);
  }

  public void addDataProvider(Object key, Object provider) {
    providers.put(key, provider);
  }
}
