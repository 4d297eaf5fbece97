/*
 * A width and a height in double precision.
 */
package app.geom;

public class SizeD {
	private final double width;
	private final double height;

	public SizeD(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
