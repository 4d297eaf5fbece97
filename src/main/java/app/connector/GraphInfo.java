/*
 * A graph's information: its layout.
 */
package app.connector;

class GraphInfo {
	private final LayoutInfo layout;

	GraphInfo(LayoutInfo layout) {
		this.layout = layout;
	}

	LayoutInfo getLayout() {
		return layout;
	}
}
