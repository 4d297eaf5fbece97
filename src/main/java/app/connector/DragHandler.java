/*
 * Resends each mouse event to its component, with coordinates relative to that component. The
 * event position is converted to world coordinates, the diagram origin is subtracted, and then the
 * offset of each container on the way up to the root is subtracted. Events for an invisible
 * component are dropped.
 */
package app.connector;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/** 
 * Mouse-handler that merely redispaches every event to where
 * it belongs.
 */
final class DragHandler extends MouseHandler {


	private final NodeInfo diagram;
	private final EditorCanvas editor;
	private final JComponent root;


	DragHandler(EditorCanvas editor, JComponent root, 
		JComponent component, NodeInfo diagram) {
		super(editor, component);

		this.editor = editor;
		this.root = root;
		this.diagram = diagram;
	}


	public void process(MouseEvent ev, int eid) {
		// determine offset, then transfer event to
		// the appropriate component.

		int offX = (int) ((editor.toWorldX(ev.getX()))-diagram.getOriginX());
		int offY = (int) ((editor.toWorldY(ev.getY()))-diagram.getOriginY());

		Component c = getComponent();
		if (!c.isVisible())
			return;

		// Walks up the parents, subtracting each component's position. For example, 100 minus a
		// component at x 30 inside a panel at x 20 gives 50 when the walk reaches the root. The
		// loop stops at the root with parent set. If it runs out of parents first, parent is null.
		Container parent = null;
		while (true) {
			if (c == root) {
				parent = (Container) c;
				break;
			}
			if ((parent = (Container) c) == null) {
				break;
			}

			offX -= c.getX();
			offY -= c.getY();

			c = c.getParent();
		}

		// Forwards only when the walk reached the root. A component not placed under the root gets
		// no event.
		if (null != parent)
			super.forward(getComponent(), ev, offX, offY, eid);
	}


	public Cursor getCursor() {
		return getComponent().getCursor();
	}
}
