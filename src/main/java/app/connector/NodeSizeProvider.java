package app.connector;

import app.geom.SizeD;

/**
 * Provides the minimum and maximum size of a node.
 */
public interface NodeSizeProvider {
  /**
   * Returns the minimum size.
   * @param ctx the diagram
   */
  public SizeD getMinimumSize(Diagram ctx);
  
  /**
   * Returns the maximum size.
   * @param ctx the diagram
   */
  public SizeD getMaximumSize(Diagram ctx);
}
