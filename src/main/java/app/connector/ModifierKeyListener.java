/*
 * Lets an InputMode react to a modifier key being pressed or released while the mouse stays still.
 * It does this by replaying the most recent drag or move with the key event's modifier flags. On
 * key release it also fires the owner's trigger action for the trigger key, and it detaches itself
 * once the owner has stopped tracking.
 */
package app.connector;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class ModifierKeyListener implements KeyListener {
    private final InputMode owner;
    
    ModifierKeyListener(InputMode owner) {
        this.owner = owner;
    }
    
    private void handleModifierChange(KeyEvent event) {
        // Acts only when the owner is active and the modifier bit's state differs from what the
        // owner last recorded. A move and a drag must also both have been seen.
        if (owner.isActive()
              && (event.getModifiers() & owner.getModifierMask()) != 0 != InputMode.wasModifierHeld(owner)
              && owner.lastMoveEvent != null && owner.lastDragEvent != null) {
            // The newer of the two recorded events decides what is replayed. A drag later than the
            // last move is replayed, unless lastEvent is already at or after that drag.
            if (owner.lastMoveEvent.getWhen() < owner.lastDragEvent.getWhen()) {
                if (owner.lastEvent != null && owner.lastEvent.getWhen() >= owner.lastDragEvent.getWhen()) {
                    return;
                }
                // The copy is stamped one millisecond after the original, so timestamp comparisons
                // treat it as newer. It has click count 0 and is not a popup trigger.
                MouseEvent e = new MouseEvent(
                      owner.lastDragEvent.getComponent(),
                      owner.lastDragEvent.getID(),
                      owner.lastDragEvent.getWhen() + 1,
                      event.getModifiersEx(),
                      owner.lastDragEvent.getX(),
                      owner.lastDragEvent.getY(),
                      0,
                      false
                );
                owner.mouseDragged(e);
                if (!Diagram.enabled) {
                    return;
                }
            }
            // A move is replayed only if nothing has been handled since that move.
            if (owner.lastEvent == null || owner.lastEvent.getWhen() < owner.lastMoveEvent.getWhen()) {
                MouseEvent e = new MouseEvent(
                      owner.lastMoveEvent.getComponent(),
                      owner.lastMoveEvent.getID(),
                      owner.lastMoveEvent.getWhen() + 1,
                      event.getModifiersEx(),
                      owner.lastMoveEvent.getX(),
                      owner.lastMoveEvent.getY(),
                      0,
                      false
                );
                owner.mouseMoved(e);
            }
        }
    }
    
    public void keyTyped(KeyEvent event) {
    }
    
    public void keyPressed(KeyEvent event) {
        handleModifierChange(event);
    }
    
    public void keyReleased(KeyEvent event) {
        handleModifierChange(event);
        // Fires only while tracking, when the key was not otherwise used and a trigger key is set,
        // with 0 meaning none. The released key must also match the trigger key.
        if (!InputMode.isKeyUsed(owner) && InputMode.isTracking(owner) && InputMode.getTriggerKey(owner) != 0 && event.getKeyCode() == InputMode.getTriggerKey(owner)) {
            owner.triggerAction();
        }
        // After tracking ends, the listener removes itself from the component and clears the
        // owner's reference to it.
        if (!InputMode.isTracking(owner)) {
            owner.component.removeKeyListener(this);
            InputMode.setKeyListener(owner, null);
        }
    }
}
