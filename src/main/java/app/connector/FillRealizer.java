/*
 * Realizer body painting the fill first, so the shape is drawn over it.
 */
package app.connector;

import java.awt.Graphics2D;

/**
 * Paints the fill and then the shape.
 */
class FillRealizer extends ShapeRealizerBase {
  void paintBody(Graphics2D gfx) {
    paintFill(gfx);
    paintShape(gfx);
  }
}
