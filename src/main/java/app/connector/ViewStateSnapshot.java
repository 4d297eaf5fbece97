/*
 * Captures a Diagram's view origin when created and exposes it as savedX and savedY.
 * restore passes those two values back to setViewOrigin, while reset moves the origin to 0,0 and marks
 * the diagram dirty.
 */
package app.connector;

final class ViewStateSnapshot implements A.common.SavedState, Reversible {
    private final double savedX;
    private final double savedY;
    private final Diagram target;
    private final NodeSizeSupport owner;
    
    ViewStateSnapshot(NodeSizeSupport owner, Diagram target) {
        this.owner = owner;
        savedX = target.getOriginX();
        savedY = target.getOriginY();
        this.target = target;
    }
    
    public double getSavedX() {
        return savedX;
    }
    
    public double getSavedY() {
        return savedY;
    }
    
    public void reset() {
        target.setViewOrigin(0.0, 0.0);
        target.setDirty(true);
    }
    
    public void restore() {
        target.setViewOrigin(savedX, savedY);
    }
}
