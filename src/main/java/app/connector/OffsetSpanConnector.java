/*
 * A snap line that repeats a gap: the gap it measures and the edge it repeats it from.
 */
package app.connector;

import A.geom.ConnectorKind;

class OffsetSpanConnector extends SpanConnector {
	final double reference;

	OffsetSpanConnector(byte orientation, byte direction, ConnectorKind anchor, double from, double to,
		Object key, double weight, double spanStart, double spanEnd, double reference) {
		super(orientation, direction, anchor, from, to, key, weight, spanStart, spanEnd);
		this.reference = reference;
	}
}
