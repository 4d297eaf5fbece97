/*
 * A node's box with the origin of its view and a dirty flag. The two global flags are tested by
 * the painters and listeners; nothing sets them, so they stay false.
 */
package app.connector;

public class Diagram {
	public static boolean enabled, interrupted;

	double x, y, width, height;
	double originX, originY;
	boolean dirty;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	void setViewOrigin(double x, double y) {
		originX = x;
		originY = y;
	}

	double getOriginX() {
		return originX;
	}

	double getOriginY() {
		return originY;
	}

	void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
}
