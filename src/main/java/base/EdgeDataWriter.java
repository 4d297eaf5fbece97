/* Takes a value per edge. */
package base;

public interface EdgeDataWriter {
  void set(GraphEdge e, Object value);
}
