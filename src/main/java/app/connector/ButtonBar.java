/*
 * A bar of ButtonHandler buttons; applies a display mode to the one that fired.
 */
package app.connector;

import java.awt.event.ActionEvent;

class ButtonBar {

	ButtonHandler handlerFor(ActionEvent ev) {
		return (ButtonHandler) ev.getSource();
	}

	void applyMode(ButtonHandler handler, boolean vertical, byte mode) {
		handler.vertical = vertical;
		handler.mode = mode;
	}
}
