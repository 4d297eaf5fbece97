/*
 * Draws the boxes of context nodes, taken from a layout, in one colour.
 */
package app.connector;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import A.graph.ContextNode;

class ArrowRenderer {
	private final GraphInfo graphInfo;
	private final Color color;

	ArrowRenderer(GraphInfo graphInfo, Color color) {
		this.graphInfo = graphInfo;
		this.color = color;
	}

	GraphInfo getGraphInfo() {
		return graphInfo;
	}

	Color getColor() {
		return color;
	}

	/** The area drawNode paints: its one-pixel outline also covers column x+width and row y+height. */
	Rectangle2D nodeBounds(LayoutInfo layout, ContextNode node, boolean horizontalSnap) {
		Diagram box = layout.nodeFor(node);
		return new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth() + 1, box.getHeight() + 1);
	}

	void drawNode(Graphics2D graphics, LayoutInfo layout, ContextNode node, boolean horizontalSnap) {
		Diagram box = layout.nodeFor(node);
		graphics.draw(new Rectangle2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()));
	}
}
