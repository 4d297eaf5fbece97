/*
 * A canvas that hands mouse events on to the components embedded in it.
 */
package app.connector;

import java.awt.Component;
import java.awt.event.MouseEvent;

class EditorCanvas extends ViewCanvas {

	/**
	 * Dispatches to c a copy of ev with the given id at (x, y).
	 */
	void redispatch(Component c, MouseEvent ev, int x, int y, int id) {
		c.dispatchEvent(new MouseEvent(c, id, ev.getWhen(), ev.getModifiersEx(), x, y,
			ev.getClickCount(), ev.isPopupTrigger(), ev.getButton()));
	}
}
