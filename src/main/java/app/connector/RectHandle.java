/*
 * The handle of an EndpointConnector for one clip rectangle.
 */
package app.connector;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class RectHandle implements Handle {
	private final EndpointConnector connector;
	/**
	 * The caller's rectangle itself, not a copy, so changing it later changes what paint draws and
	 * getBounds reports.
	 */
	private final Rectangle2D clip;

	RectHandle(EndpointConnector connector, Rectangle2D clip) {
		this.connector = connector;
		this.clip = clip;
	}

	public void paint(Graphics2D graphics) {
		connector.paint(graphics, clip);
	}

	public Rectangle getBounds() {
		// Uses the same clip as paint.
		return connector.computeBounds(clip);
	}
}
