/*
 * A realizer whose body is its rectangle: the fill in its colour and the outline in black.
 */
package app.connector;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

abstract class ShapeRealizerBase extends NodeRealizer {

	abstract void paintBody(Graphics2D gfx);

	void paintFill(Graphics2D gfx) {
		gfx.setColor(getColor());
		gfx.fill(new Rectangle2D.Double(x, y, width, height));
	}

	void paintShape(Graphics2D gfx) {
		gfx.setColor(Color.black);
		gfx.draw(new Rectangle2D.Double(x, y, width, height));
	}
}
