/*
 * Rectangle helpers. A rectangle with a negative width or height counts as empty.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public final class RectangleUtil {

	/**
	 * Puts the union of a and b into dest, which may be a or b. An empty rectangle adds nothing.
	 */
	public static void union(Rectangle2D a, Rectangle2D b, Rectangle2D dest) {
		if (a.getWidth() < 0 || a.getHeight() < 0) {
			dest.setRect(b);
		} else if (b.getWidth() < 0 || b.getHeight() < 0) {
			dest.setRect(a);
		} else {
			Rectangle2D.union(a, b, dest);
		}
	}
}
