/*
 * An overview of a target view: wheel turns over the target's canvas zoom it, and the world area
 * the target shows is recorded after each change.
 */
package app.connector;

import java.awt.geom.Rectangle2D;

class OverviewComponent {
	final ZoomableView targetView;
	final Rectangle2D viewArea = new Rectangle2D.Double();

	OverviewComponent(ZoomableView targetView) {
		this.targetView = targetView;
		new CanvasZoomListener(this);
	}

	ViewCanvas getCanvasComponent() {
		return targetView.canvas;
	}

	/**
	 * Records the world rectangle the view shows.
	 */
	void updateView(ZoomableView view) {
		double zoom = view.getZoom();
		viewArea.setRect(view.getViewOrigin().getX(), view.getViewOrigin().getY(),
			view.canvas.getWidth() / zoom, view.canvas.getHeight() / zoom);
	}
}
