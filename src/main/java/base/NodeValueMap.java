/*
 * Values per node: objects through get and set, numbers (0 when unset) and flags (false when
 * unset).
 */
package base;

import java.util.HashMap;

public class NodeValueMap extends HashMap implements NodeDataWriter {
  public void set(GraphNode n, Object value) {
    put(n, value);
  }

  public double getDouble(GraphNode n) {
    Object v = get(n);
    return v == null ? 0 : (Double) v;
  }

  public void setDouble(GraphNode n, double value) {
    put(n, value);
  }

  public boolean getBool(GraphNode n) {
    return Boolean.TRUE.equals(get(n));
  }

  public void setBool(GraphNode n, boolean value) {
    put(n, value);
  }
}
