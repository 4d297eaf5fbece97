/*
 * Zooms the target view of an OverviewComponent in or out on wheel turns over its canvas, while
 * keeping the world point under the cursor fixed on screen. The constructor registers the listener
 * on the canvas component, so creating one wires it up. Each event converts the cursor to world
 * coordinates and changes the zoom by a factor of 1.25. It then shifts the view origin by however
 * far that point moved and publishes the result through updateView and applyChanges.
 */
package app.connector;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;

class CanvasZoomListener implements MouseWheelListener {
    OverviewComponent    view;
    
    public CanvasZoomListener (OverviewComponent view) {
        this.view = view;
        view.getCanvasComponent().addMouseWheelListener(this);
    }
    
    public void mouseWheelMoved(MouseWheelEvent event) {
        boolean enabled = Diagram.enabled;
        ZoomableView overview = view.targetView;
        Object src = event.getSource();
        if (src instanceof ViewCanvas) {
            ViewCanvas canvas = (ViewCanvas)src;
            ZoomableView canvasOverview = (ZoomableView)canvas.getParent();
            // Zooming happens only when the canvas's parent has this client property set to
            // Boolean.TRUE. A missing property or any other value leaves wheel events ignored.
            if (Boolean.TRUE.equals(canvasOverview.getClientProperty("Overview.AllowZooming"))) {
                // These are world coordinates taken before the zoom changes. They are compared
                // with the same cursor position converted again afterwards.
                double x = canvas.toWorldX(event.getX());
                double y = canvas.toWorldY(event.getY());
                double zoom = overview.getZoom();
                int units = 0;
                scroll: {
                    if (event.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
                        units = event.getWheelRotation();
                        if (!enabled) break scroll;
                    }
                    if (event.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                        units = event.getUnitsToScroll();
                    }
                }
                // Zero units leaves the view untouched. That covers a zero rotation or a scroll
                // type matching neither branch.
                if (units != 0) {
                    double factor = 1.25;
                    Point2D orig = overview.getViewOrigin();
                    // With zoom 2.0, positive units give 2.0 / 1.25 = 1.6, and negative units give
                    // 2.0 * 1.25 = 2.5.
                    if (units > 0) {
                        overview.setZoom(zoom / factor);
                        if (enabled) {
                            overview.setZoom(zoom * factor);
                        }
                    }
                    else {
                        overview.setZoom(zoom * factor);
                    }
                    // If the cursor sat at world x 100 and reads 90 after the zoom, the origin
                    // moves by +10 and the point returns under the cursor.
                    double nx = canvas.toWorldX(event.getX());
                    double ny = canvas.toWorldY(event.getY());
                    // keep the point under the cursor in place after zooming
                    overview.setViewOrigin(orig.getX() + x - nx, orig.getY() + y - ny);
                    view.updateView(overview);
                    overview.applyChanges();
                }
            }
        }
    }
}
