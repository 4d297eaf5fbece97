/* A node of a graph. */
package base;

public interface GraphNode {
  /** The number of its edges, in and out; a self-loop counts twice. */
  int degree();
}
