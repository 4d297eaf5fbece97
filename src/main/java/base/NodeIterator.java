/* A cursor over nodes that can be rewound. */
package base;

public interface NodeIterator {
  void toFirst();

  boolean hasCurrent();

  void next();

  GraphNode current();
}
