/*
 * Settings for snap lines: the margin they reach past the nodes, and whether gap (segment) and
 * spacing lines are made.
 */
package app.connector;

class RouteTable {
	private final double margin;
	private final boolean segments;
	private final boolean spacing;

	RouteTable(double margin, boolean segments, boolean spacing) {
		this.margin = margin;
		this.segments = segments;
		this.spacing = spacing;
	}

	static double margin(RouteTable table) {
		return table.margin;
	}

	static boolean hasSegments(RouteTable table) {
		return table.segments;
	}

	static boolean isSpacingEnabled(RouteTable table) {
		return table.spacing;
	}
}
