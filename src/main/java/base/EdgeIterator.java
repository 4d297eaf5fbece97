/* A cursor over edges. */
package base;

public interface EdgeIterator {
  boolean hasCurrent();

  void next();

  GraphEdge current();
}
