/*
 * A view that shows its canvas at a zoom factor from a world origin.
 */
package app.connector;

import java.awt.BorderLayout;
import java.awt.geom.Point2D;

import javax.swing.JPanel;

class ZoomableView extends JPanel {
	final ViewCanvas canvas;
	private double zoom = 1.0;
	private double originX, originY;

	ZoomableView(ViewCanvas canvas) {
		super(new BorderLayout());
		this.canvas = canvas;
		add(canvas);
	}

	double getZoom() {
		return zoom;
	}

	void setZoom(double zoom) {
		this.zoom = zoom;
	}

	Point2D getViewOrigin() {
		return new Point2D.Double(originX, originY);
	}

	void setViewOrigin(double x, double y) {
		originX = x;
		originY = y;
	}

	void applyChanges() {
		repaint();
	}
}
