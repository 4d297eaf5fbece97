/*
 * Handle that draws, and reports the bounds of, a WinningEntry's context nodes followed by one
 * extra context node, all through an ArrowRenderer with its current layout and color. paint and
 * getBounds walk the same nodes in the same order and stop at the same point, so the reported area
 * matches what is painted.
 */
package app.connector;

import app.geom.RectangleUtil;
import A.graph.ContextNode;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

class WinningEntryPainter implements Handle {

  private final WinningEntry winningEntry;
  private final boolean horizontalSnap;
  private final ContextNode contextNode;
  private final ArrowRenderer arrowRenderer;

  WinningEntryPainter(final ArrowRenderer ar, final WinningEntry we, 
		  final boolean hs, final ContextNode cn) {
    arrowRenderer = ar;
    winningEntry = we;
    horizontalSnap = hs;
    contextNode = cn;
  }

  public void paint(Graphics2D graphics) {
    // Read once per call, so a change to the flag during the loop does not alter this pass.
    final boolean interrupted = Diagram.interrupted;
    LayoutInfo contextLayout = arrowRenderer.getGraphInfo().getLayout();
    graphics.setColor(arrowRenderer.getColor());
    for(Iterator iter = winningEntry.contextNodes.iterator();iter.hasNext();) {
      final ContextNode n = (ContextNode)iter.next();
      arrowRenderer.drawNode(graphics,contextLayout,n,horizontalSnap);
      // while the global flag is set, stop after the first node
      if (interrupted) return;
    }
    // Drawn last, so it lies over the entry's nodes; skipped when the loop returned early.
    arrowRenderer.drawNode(graphics,contextLayout,contextNode,horizontalSnap);
  }

  public Rectangle getBounds() {
    final boolean interrupted = Diagram.interrupted;
    LayoutInfo contextLayout = arrowRenderer.getGraphInfo().getLayout();
    // Negative width and height mark an empty rectangle before node bounds are unioned in.
    Rectangle2D result = new Rectangle2D.Double(0,0,-1,-1);
    for(Iterator iter = winningEntry.contextNodes.iterator();iter.hasNext();) {
      final ContextNode n = (ContextNode)iter.next();
      RectangleUtil.union(result,arrowRenderer.nodeBounds(contextLayout,n,horizontalSnap),result);
      // while the global flag is set, stop after the first node
      if (interrupted) return result.getBounds();
    }
    RectangleUtil.union(result,arrowRenderer.nodeBounds(contextLayout, contextNode ,horizontalSnap),result);
    // Converts to the smallest integer Rectangle enclosing the double-precision union.
    return result.getBounds();
  }
}
