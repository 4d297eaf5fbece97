/*
 * Jobs 4, 7, 10, 11, 15, 17: wheel zoom, event redispatch, mode actions, modifier replay, view
 * snapshots and zoom steps, driven by Swing events (headless).
 */
package app.connector;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Drives view classes with synthetic Swing events on components that are never shown: wheel
 * zooming, mouse redispatch into a child component, a mode action on a button, modifier-key replay
 * of mouse events, view-origin snapshots and zoom-range steps. The expected values follow from the
 * sizes, zooms and origins each test sets up. Key events are passed straight to the listeners
 * because headless components never own focus.
 */
public class ViewTest {

	private static void wheel(ViewCanvas canvas, int rotation) {
		// A unit-scroll wheel event at (40, 30) with the given rotation; negative rotations zoom
		// in.
		canvas.dispatchEvent(new MouseWheelEvent(canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 40, 30, 0, false,
			MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
	}

	@Test
	public void wheelZoomKeepsThePointUnderTheCursor() {
		ViewCanvas canvas = new ViewCanvas();
		ZoomableView view = new ZoomableView(canvas);
		canvas.setSize(200, 100);
		view.setZoom(2.0);
		view.setViewOrigin(10, 20);
		OverviewComponent overview = new OverviewComponent(view);
		// Without the client property the wheel leaves the zoom alone, and a rotation of 0 changes
		// nothing even with it set.
		wheel(canvas, -1);
		assertEquals(2.0, view.getZoom(), 0);
		view.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
		wheel(canvas, 0);
		assertEquals(2.0, view.getZoom(), 0);

		wheel(canvas, -1);
		// One step multiplies the zoom by 1.25, and the world point under the cursor stays put: 10
		// + 40 / 2 = 30 and 20 + 30 / 2 = 35 both before and after.
		assertEquals(2.5, view.getZoom(), 1e-9);
		assertEquals(30, canvas.toWorldX(40), 1e-9);
		assertEquals(35, canvas.toWorldY(30), 1e-9);
		assertEquals(view.getViewOrigin().getX(), overview.viewArea.getX(), 1e-9);
		// The overview's view area is the canvas size over the zoom: 200 / 2.5 = 80 and 100 / 2.5
		// = 40.
		assertEquals(80, overview.viewArea.getWidth(), 1e-9);
		assertEquals(40, overview.viewArea.getHeight(), 1e-9);
		wheel(canvas, 1);
		wheel(canvas, 1);
		// Two outward steps divide by 1.25 twice, 2.5 → 2.0 → 1.6, so the area width becomes 200 /
		// 1.6 = 125.
		assertEquals(1.6, view.getZoom(), 1e-9);
		assertEquals(30, canvas.toWorldX(40), 1e-9);
		assertEquals(125, overview.viewArea.getWidth(), 1e-9);
	}

	@Test
	public void dragHandlerRedispatchesToTheComponent() {
		EditorCanvas editor = new EditorCanvas();
		ZoomableView view = new ZoomableView(editor);
		view.setZoom(2.0);
		JPanel root = new JPanel(null);
		JPanel panel = new JPanel(null);
		JPanel component = new JPanel();
		panel.setBounds(20, 10, 200, 200);
		component.setBounds(30, 5, 50, 50);
		root.add(panel);
		panel.add(component);
		NodeInfo diagram = new NodeInfo();
		diagram.setViewOrigin(10, 10);
		final List seen = new ArrayList();
		MouseAdapter recorder = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				seen.add(e);
			}
		};
		component.addMouseListener(recorder);
		MouseEvent press = new MouseEvent(editor, MouseEvent.MOUSE_PRESSED, 5, 0, 240, 100, 1, false,
			MouseEvent.BUTTON1);
		new DragHandler(editor, root, component, diagram).dispatch(press);
		assertEquals(1, seen.size());
		MouseEvent got = (MouseEvent) seen.get(0);
		assertSame(component, got.getComponent());
		// The expected point fits 240 / 2 − 10 − (20 + 30) = 60 and 100 / 2 − 10 − (10 + 5) = 25,
		// where the parentheses add up the panel and component offsets inside root.
		assertEquals(60, got.getX());
		assertEquals(25, got.getY());
		assertEquals(MouseEvent.BUTTON1, got.getButton());
		// An Alt+left press arrives with Alt and button 1 only (the old flags read Alt as button 2).
		int altLeft = InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;
		new DragHandler(editor, root, component, diagram).dispatch(new MouseEvent(editor,
			MouseEvent.MOUSE_PRESSED, 5, altLeft, 240, 100, 1, false, MouseEvent.BUTTON1));
		// Removing the second event brings the count back to 1 for the checks below.
		assertEquals(altLeft, ((MouseEvent) seen.remove(1)).getModifiersEx());

		JComponent outside = new JPanel();
		outside.addMouseListener(recorder);
		// Neither a component outside root nor a hidden one receives the press.
		new DragHandler(editor, root, outside, diagram).dispatch(press);
		component.setVisible(false);
		new DragHandler(editor, root, component, diagram).dispatch(press);
		assertEquals(1, seen.size());
	}

	@Test
	public void modeActionAppliesToTheButtonThatFired() {
		ButtonHandler button = new ButtonHandler();
		button.setAction(new ModeAction(new ButtonBar(), "Mode", true, (byte) 3));
		button.doClick(0);
		assertEquals(3, button.mode);
		assertTrue(button.vertical);
	}

	private static MouseEvent mouse(JComponent c, int id, long when, int modifiers, int x) {
		// x is used for both coordinates, with a click count of 0.
		return new MouseEvent(c, id, when, modifiers, x, x, 0, false);
	}

	/**
	 * Key events reach only the focus owner, so the component's key listeners are called directly.
	 */
	private static void key(JComponent c, int id, int modifiers, int code) {
		KeyEvent e = new KeyEvent(c, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener listener : c.getKeyListeners()) {
			if (id == KeyEvent.KEY_PRESSED)
				listener.keyPressed(e);
			else
				listener.keyReleased(e);
		}
	}

	@Test
	public void modifierKeysReplayTheNewestMouseEvent() {
		JPanel component = new JPanel();
		InputMode mode = new InputMode(component, InputEvent.SHIFT_MASK, KeyEvent.VK_SPACE);
		component.dispatchEvent(mouse(component, MouseEvent.MOUSE_PRESSED, 100, 0, 5));
		component.dispatchEvent(mouse(component, MouseEvent.MOUSE_MOVED, 110, 0, 10));
		component.dispatchEvent(mouse(component, MouseEvent.MOUSE_DRAGGED, 120, 0, 20));
		assertFalse(InputMode.wasModifierHeld(mode));

		key(component, KeyEvent.KEY_PRESSED, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT);
		// Pressing the modifier replays the newest mouse event, here the drag at 120, with its
		// time raised by 1.
		assertEquals(121, mode.lastDragEvent.getWhen());
		assertEquals(20, mode.lastDragEvent.getX());
		assertTrue(InputMode.wasModifierHeld(mode));

		component.dispatchEvent(mouse(component, MouseEvent.MOUSE_MOVED, 140, InputEvent.SHIFT_DOWN_MASK, 30));
		key(component, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_SHIFT);
		// Releasing it replays the shift-move at 140 as time 141 and leaves the stored drag event
		// untouched.
		assertEquals(141, mode.lastMoveEvent.getWhen());
		assertEquals(30, mode.lastMoveEvent.getX());
		assertEquals(121, mode.lastDragEvent.getWhen());
		assertFalse(InputMode.wasModifierHeld(mode));

		key(component, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_A);
		// Releasing an unrelated key keeps tracking on, while releasing the configured key ends
		// tracking and removes the mode's only key listener.
		assertTrue(InputMode.isTracking(mode));
		assertEquals(1, component.getKeyListeners().length);
		key(component, KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_SPACE);
		assertFalse(InputMode.isTracking(mode));
		assertEquals(0, component.getKeyListeners().length);
	}

	@Test
	public void snapshotResetsAndRestoresTheOrigin() {
		Diagram diagram = new Diagram();
		diagram.width = 100;
		diagram.height = 50;
		diagram.setViewOrigin(30, 40);
		ViewStateSnapshot snapshot = new ViewStateSnapshot(new NodeSizeSupport(), diagram);
		// reset moves the origin to (0, 0) and marks the diagram dirty; restore puts back (30,
		// 40).
		snapshot.reset();
		assertEquals(0, diagram.getOriginX(), 0);
		assertEquals(0, diagram.getOriginY(), 0);
		assertTrue(diagram.dirty);
		snapshot.restore();
		assertEquals(30, diagram.getOriginX(), 0);
		assertEquals(40, diagram.getOriginY(), 0);
	}

	@Test
	public void zoomStepsMoveOneEndAndUpdateTheHandle() {
		ZoomRangeOwner owner = new ZoomRangeOwner();
		// The model starts at value 20 with extent 30, so its upper end is 50.
		owner.zoomModel = new DefaultBoundedRangeModel(20, 30, 0, 100);
		final int[] updates = {0};
		owner.handle = new ZoomHandle() {
			public void update() {
				updates[0]++;
			}
		};
		ZoomStepListener listener = new ZoomStepListener(owner);
		listener.setStart(10.4);
		// setStart rounds 10.4 to 10 and keeps the upper end at 50 by widening the extent.
		assertEquals(10, owner.zoomModel.getValue());
		assertEquals(50, owner.zoomModel.getValue() + owner.zoomModel.getExtent());
		listener.setEnd(70.6);
		assertEquals(10, owner.zoomModel.getValue());
		// setEnd rounds 70.6 to 71 and keeps the value; each step updates the handle once.
		assertEquals(71, owner.zoomModel.getValue() + owner.zoomModel.getExtent());
		assertEquals(2, updates[0]);
		owner.handle = null;
		// With no handle the step still moves the start to 30 and keeps the end at 71.
		listener.setStart(30);
		assertEquals(30, owner.zoomModel.getValue());
		assertEquals(71, owner.zoomModel.getValue() + owner.zoomModel.getExtent());
	}
}
