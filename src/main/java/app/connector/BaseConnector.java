/*
 * A snap line: anchored at a point, with an orientation and direction code, spanning from..to
 * across, and carrying a key and a weight.
 */
package app.connector;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import A.geom.ConnectorKind;

class BaseConnector {
	private final byte orientation;
	private final byte direction;
	private final ConnectorKind anchor;
	final double from, to;
	final Object key;
	final double weight;

	BaseConnector(byte orientation, byte direction, ConnectorKind anchor, double from, double to,
		Object key, double weight) {
		this.orientation = orientation;
		this.direction = direction;
		this.anchor = anchor;
		this.from = from;
		this.to = to;
		this.key = key;
		this.weight = weight;
	}

	/**
	 * A line with no extent given.
	 */
	BaseConnector(byte orientation, byte direction, ConnectorKind anchor, Object key, double weight) {
		this(orientation, direction, anchor, 0, 0, key, weight);
	}

	ConnectorKind getAnchor() {
		return anchor;
	}

	byte getDirection() {
		return direction;
	}

	byte getOrientation() {
		return orientation;
	}

	/**
	 * Draws a 4 by 4 mark centred on (x, y).
	 */
	void drawMarker(Graphics2D g, double x, double y) {
		g.fill(new Rectangle2D.Double(x - 2, y - 2, 4, 4));
	}
}
