/* Job 14: SnapLineCollector's gap, repeat and spacing lines for a node pair, in both orders. */
package app.connector;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

import A.common.KeyFactory;
import A.graph.ContextNode;

/**
 * Checks the snap lines that SnapLineCollector makes for two side-by-side nodes with a 20-wide
 * horizontal gap between them. lines clears the shared lists, runs the collector and returns each
 * line as x/weight/direction, plus the reference for OffsetSpanConnector. The keys list lets tests
 * compare line identity across runs and node orders.
 */
public class SnapLineTest {
	ContextNode a = new ContextNode(0), b = new ContextNode(1);
	Diagram da = new Diagram(), db = new Diagram();
	LayoutInfo layout = new LayoutInfo();
	List nodes = new ArrayList(), segs = new ArrayList(), keys = new ArrayList();

	{	// a: x 0-40, y 0-50; b: x 60-100, y 20-80
		da.width = db.width = 40;
		da.height = 50;
		db.x = 60; db.y = 20; db.height = 60;
		layout.nodes.put(a, da);
		layout.nodes.put(b, db);
	}

	/** Collects the lines and describes each as x/weight/direction[/reference]. */
	String lines(ContextNode l, ContextNode r, boolean seg, boolean spacing, boolean pinned, double maxY) {
		nodes.clear();
		segs.clear();
		keys.clear();
		new SnapLineCollector(new RouteTable(5, seg, spacing), layout, nodes, segs).collectSnapLines(l, r, pinned, 0, maxY);
		String s = "";
		for (Object o : nodes) {
			BaseConnector c = (BaseConnector) o;
			// Every line covers the same y span: anchor 35 is the middle of the shared y range 20
			// to 50, and −5 to 85 is the union 0 to 80 widened by 5 on each side.
			assertTrue(c.getAnchor().y == 35 && c.from == -5 && c.to == 85);
			keys.add(c.key);
			s += c.getAnchor().x + "/" + c.weight + "/" + c.getDirection();
			s += (c instanceof OffsetSpanConnector ? "/" + ((OffsetSpanConnector) c).reference : "") + " ";
		}
		return s;
	}

	/**
	 * The gap line sits at 50, the middle of 40 to 60; the repeats sit one gap width outside, at
	 * 120 past b's right edge 100 and at −20 before a's left edge 0, with those edges as
	 * references.
	 */
	static final String GAP = "50.0/1.0/16 120.0/0.5/4/100.0 -20.0/0.5/8/0.0 ",
		SPACING = "140.0/0.1/16 -40.0/0.1/16 50.0/0.25/16 ";

	@Test
	public void gapRepeatAndSpacingLines() {
		assertEquals(GAP + SPACING, lines(a, b, true, true, false, 10));
		assertEquals(Arrays.asList(nodes.get(0)), segs);
		// Lines on the same side share a key: the middle lines (0 and 5), the right lines (1 and
		// 3) and the left lines (2 and 4), giving three keys in all.
		assertTrue(keys.get(0).equals(keys.get(5)) && keys.get(1).equals(keys.get(3)) && keys.get(2).equals(keys.get(4)));
		assertEquals(3, new HashSet(keys).size());
	}

	@Test
	public void mirroredOrderGivesSameLines() {
		lines(a, b, true, true, false, 10);
		List forward = new ArrayList(keys);
		assertEquals(GAP + SPACING, lines(b, a, true, true, false, 10));
		assertEquals(forward, keys);
		assertEquals(Arrays.asList(nodes.get(0)), segs);
	}

	@Test
	public void shortRangeTouchingAndSwitches() {
		// A maxY of 9.9 gives no lines, while 10 in the other tests does.
		assertEquals("[]", lines(a, b, true, true, false, 9.9) + segs);
		for (ContextNode[] p : new ContextNode[][] {{a, b}, {b, a}}) {
			// With b moved to x 40 the nodes touch and no lines result; the next line restores 60
			// because the fields persist across loop passes.
			db.x = 40;
			assertEquals("[]", lines(p[0], p[1], true, true, false, 10) + segs);
			db.x = 60;
			assertEquals(GAP, lines(p[0], p[1], true, false, true, 10));
			// The keys depend only on the nodes, not on the order they are passed in.
			assertEquals(Arrays.asList(KeyFactory.pairKey(a, b, true), KeyFactory.nodeKey(b, true), KeyFactory.nodeKey(a, true)), keys);
			assertEquals(SPACING + "[]", lines(p[0], p[1], false, true, false, 10) + segs);
		}
	}
}
