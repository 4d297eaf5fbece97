/*
 * A mouse input mode on a component. A press starts tracking and attaches a ModifierKeyListener,
 * a release stops it; moves and drags are recorded with whether the modifier was held.
 */
package app.connector;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Listens from construction on, but attaches its key listener only at the first press; lastEvent
 * is the latest press or release, while moves and drags are kept apart in lastMoveEvent and
 * lastDragEvent.
 */
class InputMode implements MouseListener, MouseMotionListener {
	final Component component;
	MouseEvent lastMoveEvent, lastDragEvent, lastEvent;
	/**
	 * Tested against MouseEvent.getModifiers, which gives the older masks such as
	 * InputEvent.SHIFT_MASK, so the *_DOWN_MASK values would not match here.
	 */
	private final int modifierMask;
	private final int triggerKey;
	/**
	 * Private and never set false in this class, so isActive always returns true.
	 */
	private boolean active = true;
	private boolean modifierHeld, keyUsed, tracking;
	private KeyListener keyListener;

	InputMode(Component component, int modifierMask, int triggerKey) {
		this.component = component;
		this.modifierMask = modifierMask;
		this.triggerKey = triggerKey;
		component.addMouseListener(this);
		component.addMouseMotionListener(this);
	}

	boolean isActive() {
		return active;
	}

	int getModifierMask() {
		return modifierMask;
	}

	static boolean wasModifierHeld(InputMode mode) {
		return mode.modifierHeld;
	}

	static boolean isKeyUsed(InputMode mode) {
		return mode.keyUsed;
	}

	static boolean isTracking(InputMode mode) {
		return mode.tracking;
	}

	static int getTriggerKey(InputMode mode) {
		return mode.triggerKey;
	}

	static void setKeyListener(InputMode mode, KeyListener listener) {
		mode.keyListener = listener;
	}

	/**
	 * Ends tracking.
	 */
	void triggerAction() {
		tracking = false;
	}

	public void mousePressed(MouseEvent e) {
		lastEvent = e;
		tracking = true;
		keyUsed = false;
		// The null test keeps one ModifierKeyListener on the component; without it each press
		// would add one more, and every key would then be handled once per earlier press.
		if (keyListener == null) {
			setKeyListener(this, new ModifierKeyListener(this));
			component.addKeyListener(keyListener);
		}
	}

	public void mouseReleased(MouseEvent e) {
		lastEvent = e;
		tracking = false;
	}

	public void mouseMoved(MouseEvent e) {
		lastMoveEvent = e;
		// A move without the modifier clears the flag again.
		modifierHeld = (e.getModifiers() & modifierMask) != 0;
	}

	public void mouseDragged(MouseEvent e) {
		lastDragEvent = e;
		modifierHeld = (e.getModifiers() & modifierMask) != 0;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
