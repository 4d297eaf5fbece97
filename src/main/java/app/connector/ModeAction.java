/*
 * A Swing action that carries a display mode and a vertical flag. When fired, it asks the button
 * bar which handler belongs to the event, then has the bar apply the stored mode and flag to that
 * handler.
 */
package app.connector;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ModeAction extends AbstractAction {

	private final ButtonBar buttonBar;
	private final boolean vertical;
	private final byte mode;


	ModeAction(ButtonBar buttonBar, String name,
		boolean vertical, byte mode) {
		super(name);

		this.buttonBar = buttonBar;
		this.vertical = vertical;
		this.mode = mode;
	}


	public void actionPerformed(ActionEvent ev) {

		ButtonHandler handler = buttonBar.handlerFor(ev);
		buttonBar.applyMode(handler, vertical, mode);
	}


}
