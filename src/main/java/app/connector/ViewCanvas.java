/*
 * The drawing surface of a ZoomableView; converts screen to world coordinates through its view.
 */
package app.connector;

import javax.swing.JComponent;

class ViewCanvas extends JComponent {

	double toWorldX(double x) {
		ZoomableView view = (ZoomableView) getParent();
		return view.getViewOrigin().getX() + x / view.getZoom();
	}

	double toWorldY(double y) {
		ZoomableView view = (ZoomableView) getParent();
		return view.getViewOrigin().getY() + y / view.getZoom();
	}
}
