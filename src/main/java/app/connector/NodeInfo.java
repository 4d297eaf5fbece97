/*
 * A diagram node with a colour that can be moved. The flag is read by ColorFader; nothing sets it.
 */
package app.connector;

import java.awt.Color;

class NodeInfo extends Diagram {
	static boolean flag;

	private Color color;

	Color getColor() {
		return color;
	}

	void setColor(Color color) {
		this.color = color;
	}

	void moveTo(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
