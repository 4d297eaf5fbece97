/* Takes a value per node. */
package base;

public interface NodeDataWriter {
  void set(GraphNode n, Object value);
}
