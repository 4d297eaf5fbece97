/*
 * Copies the edges of a source graph into a target graph, merging source nodes that share a center
 * point into one target node. merge brackets its work with setup and cleanup, which hold the
 * graphs, the point-to-node map and a temporary node flag marking target nodes taken from
 * sourcePortMap. Edge ends at such port nodes get their point set to the source node's center and,
 * when both port writers exist and targetPortMap is given, that map's value for the point. The
 * returned list holds every created edge, including connector edges added by mapNode.
 */
package layout.router;

import java.util.HashMap;
import java.util.Map;

class PathMerger {

  private final Map nodeMap = new HashMap();
  private layout.RoutingGraph target;
  private layout.RoutingGraph source;
  private Map sourcePortMap;
  private base.NodeValueMap portNodes;
  private base.NodeDataWriter debugInfo;
  private base.EdgeList result;

  PathMerger() {
  }

  private void setup(layout.RoutingGraph target, layout.RoutingGraph source, Map sourcePortMap) {
    this.target = target;
    this.source = source;
    this.sourcePortMap = sourcePortMap;
    this.result = new base.EdgeList();
    this.portNodes = target.createNodeMap();
    this.debugInfo = null;
  }

  private void cleanup() {
    nodeMap.clear();
    target.disposeNodeMap(portNodes);
    debugInfo = null;
    target = null;
    source = null;
    sourcePortMap = null;
  }

  base.EdgeList merge(layout.RoutingGraph target, layout.RoutingGraph source, Map sourcePortMap, Map targetPortMap) {
    setup(target, source, sourcePortMap);

    base.EdgeDataWriter sourcePortWriter = null;
    base.EdgeDataWriter targetPortWriter = null;
    // Port values are written only if the target supplies writers under both keys.
    if ((target.getDataProvider(RouterKeys.SOURCE_PORT_KEY) instanceof base.EdgeDataWriter)
        && (target.getDataProvider(RouterKeys.TARGET_PORT_KEY) instanceof base.EdgeDataWriter)) {
      sourcePortWriter = (base.EdgeDataWriter)target.getDataProvider(RouterKeys.SOURCE_PORT_KEY);
      targetPortWriter = (base.EdgeDataWriter)target.getDataProvider(RouterKeys.TARGET_PORT_KEY);
    }

    base.GraphEdge edge;
    base.EdgeIterator edges = source.edges();
    for (; edges.hasCurrent(); edges.next()) {
      edge = edges.current();
      base.GraphNode ntSource = mapNode(edge.source());
      base.GraphNode ntTarget = mapNode(edge.target());
      base.GraphEdge edgeNew = target.createEdge(ntSource, ntTarget);
      result.add(edgeNew);

      // The flag is set only by mapNode, for degree-one nodes mapped straight onto a port node.
      if (portNodes.getBool(ntSource)) {
        geom.Point sourceIn = this.source.getCenter(edge.source());
        target.setSourcePoint(edgeNew, sourceIn);
        if (targetPortMap != null && sourcePortWriter != null) {
          sourcePortWriter.set(edgeNew, targetPortMap.get(sourceIn));
        }
      }
      if (portNodes.getBool(ntTarget)) {
        geom.Point sourceIn = this.source.getCenter(edge.target());
        target.setTargetPoint(edgeNew, sourceIn);
        if (targetPortMap != null && targetPortWriter != null) {
          targetPortWriter.set(edgeNew, targetPortMap.get(sourceIn));
        }
      }
    }

    cleanup();
    return result;
  }

  /**
   * Points listed in sourcePortMap are handled specially: a degree-one node is replaced by the
   * port node itself, while a node with more edges gets one copy, joined to the port node by an
   * extra edge ending at the point, and later lookups of that point reuse the copy. All other
   * nodes are copied by point.
   */
  private base.GraphNode mapNode(base.GraphNode n) {
    geom.Point src = source.getCenter(n);
    if (sourcePortMap != null && sourcePortMap.containsKey(src)) {
      if (n.degree() == 1) {
        base.GraphNode en = (base.GraphNode)sourcePortMap.get(src);
	portNodes.setBool(en, true);
        return en;
      } else if (nodeMap.containsKey(src)) {
        return (base.GraphNode)nodeMap.get(src);
      } else {
        base.GraphNode ns = copyNode(n);
        base.GraphNode nt = (base.GraphNode)sourcePortMap.get(src);
        base.GraphEdge e = target.createEdge(ns, nt);
        target.setTargetPoint(e, src);
        result.add(e);
        return ns;
      }
    }
    return copyNode(n);
  }

  /**
   * Nodes are keyed by center point, so two source nodes at the same point become one target node.
   */
  private base.GraphNode copyNode(base.GraphNode n) {
    geom.Point src = source.getCenter(n);
    if (nodeMap.containsKey(src)) {
      return (base.GraphNode)nodeMap.get(src);
    } else {
      base.GraphNode nr = target.createNode();
      target.setCenter(nr, src);
      nodeMap.put(src, nr);
      return nr;
    }
  }

}
