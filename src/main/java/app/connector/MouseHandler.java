/*
 * Base for mouse handlers bound to one Swing component. dispatch reads the event id and passes it
 * to the subclass's process, and forward hands events to the editor for redispatch with a
 * coordinate offset.
 */
package app.connector;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Super-lightweight mouse-handler.
 */

abstract class MouseHandler {


	private JComponent component;
	private final EditorCanvas editor;


	MouseHandler(EditorCanvas editor, JComponent component) {
		this.editor = editor;
		this.component = component;
	}

	
	public JComponent getComponent() {
		return component;
	}


	public abstract Cursor getCursor();


	public void dispatch(MouseEvent ev) {
		final int eid = ev.getID();
		process(ev, eid);
	}


	public abstract void process(MouseEvent ev, int eid);


	/**
	 * Resends the event to c through the editor, with an offset and event type supplied by the
	 * caller.
	 */
	protected void forward(Component c, MouseEvent ev,
		int offsetX, int offsetY, int type) {
		editor.redispatch(c, ev, offsetX, offsetY, type);
	}
}
