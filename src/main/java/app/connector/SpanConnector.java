/*
 * A snap line that also records the gap it measures, from spanStart to spanEnd.
 */
package app.connector;

import A.geom.ConnectorKind;

class SpanConnector extends BaseConnector {
	final double spanStart, spanEnd;

	SpanConnector(byte orientation, byte direction, ConnectorKind anchor, double from, double to,
		Object key, double weight, double spanStart, double spanEnd) {
		super(orientation, direction, anchor, from, to, key, weight);
		this.spanStart = spanStart;
		this.spanEnd = spanEnd;
	}
}
