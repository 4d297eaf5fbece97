/* A directed edge of a graph. */
package base;

public interface GraphEdge {
  GraphNode source();

  GraphNode target();
}
