/*
 * Draws a connector as a straight line from its anchor to the centre of the clip, along one axis
 * only. computeBounds and paint both pick the axis the same way. Directions 1 and 2 run
 * horizontally and 4 and 8 vertically; any other direction falls back to the orientation, where 0
 * means horizontal. The bounds add a margin wider than the overhang of the drawn line.
 */
package app.connector;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import A.geom.ConnectorKind;

/**
 * Connector drawn from its anchor towards the centre of the clip.
 */
class EndpointConnector extends BaseConnector
	implements Paintable {


	EndpointConnector(byte orientation, byte direction,
		ConnectorKind type, double x, double y,
		Object target, double z) {
		super(orientation, direction, type, x, y, target, z);
	}


	EndpointConnector(byte orientation, byte direction,
		ConnectorKind type, Object target, double z) {
		super(orientation, direction, type, target, z);
	}


	public Handle createHandle(Rectangle2D clip) {
		return new RectHandle(this, clip);
	}


	/**
	 * Must pick the same axis as paint, or the repaint area no longer covers the drawn line.
	 */
	protected Rectangle computeBounds(final Rectangle2D clip) {

		double x1 = getAnchor().x;
		double x2 = x1;
		double y1 = getAnchor().y;
		double y2 = y1;

		switch (getDirection()) {
			case 1:
			case 2:
				x2 = clip.getCenterX();
				break;

			case 4:
			case 8:
				y2 = clip.getCenterY();
				break;


			default:
				if (0 == getOrientation()) {
					x2 = clip.getCenterX();
				} else {
					y2 = clip.getCenterY();
				}
				break;
		}


		// Starts as a zero-size rectangle at the truncated anchor, then grows to include the far
		// end. For example, anchor (10,10) with clip centre x 110 gives x 10..110, and after
		// grow(22,22) the rectangle is -12..132 by -12..32.
		Rectangle rect = new Rectangle((int) x1, (int) y1, 0, 0);
		rect.add(x2, y2);
		rect.grow(22, 22);
		return rect;
	}


	protected void paint(final Graphics2D g, final Rectangle2D clip) {

		boolean vert = true;
		double x1 = getAnchor().x;
		double x2 = x1;
		double y1 = getAnchor().y;
		double y2 = y1;

		switch (getDirection()) {
			case 1:
			case 2:
				x2 = clip.getCenterX();
				vert = false;
				break;

			case 4:
			case 8:
				y2 = clip.getCenterY();
				vert = true;
				break;

			default:
				if (0 == getOrientation()) {
					x2 = clip.getCenterX();
					vert = false;
				} else {
					y2 = clip.getCenterY();
					vert = true;
				}
				break;
		}


		// draw main line, bigger than bounds
		if (vert) {

			// The line runs 20 units beyond both ends along its axis. That fits within the 22-unit
			// margin of computeBounds.
			Line2D line = new Line2D.Double(x1, Math.min(y1, y2)-20,
				x2, Math.max(y1, y2) + 20);
			g.draw(line);

			// Markers sit at the real endpoints, not at the extended ends of the line.
			drawMarker(g, x1, y1);
			drawMarker(g, x2, y2);

		} else {

			Line2D line = new Line2D.Double(Math.min(x1, x2)-20, y1,
				Math.max(x1, x2) + 20, y2);
			g.draw(line);

			drawMarker(g, x1, y1);
			drawMarker(g, x2, y2);
		}
	}

}
