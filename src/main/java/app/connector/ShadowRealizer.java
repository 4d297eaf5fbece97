/*
 * Realizer body that paints only the shape, with no fill.
 */
package app.connector;

import java.awt.Graphics2D;

class ShadowRealizer extends ShapeRealizerBase {

  void paintBody(Graphics2D gfx) {
    paintShape(gfx);
  }

}
