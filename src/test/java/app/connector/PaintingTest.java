/* Jobs 5, 6, 8, 9, 12, 13, 16: node pulse, gradient, endpoint connector, route-entry order,
 * realizer bodies, SloppyRectMode's label, winning-entry painter; painted headless. */
package app.connector;

import static org.junit.Assert.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;

import A.geom.ConnectorKind;
import A.graph.ContextNode;

/**
 * Exercises the connector package's painting and colour helpers on headless images and plain
 * values. paint gives a painter the Graphics2D of a fresh, fully transparent 200 by 200 ARGB
 * image, so any non-zero pixel read back counts as painted. The connector and winning-entry tests
 * check that sample pixels are set and that no painted pixel falls outside the reported bounds.
 * node and winner share the layout field, so node ids follow the order the nodes are made in.
 */
public class PaintingTest {
	static final int RED = 0xffff0000, BLACK = 0xff000000;

	static BufferedImage paint(Consumer<Graphics2D> p) {
		BufferedImage i = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
		p.accept(i.createGraphics());
		return i;
	}

	@Test
	public void pulse() {
		final StringBuilder heard = new StringBuilder();
		final NodeInfo n = new NodeInfo();
		ColorFader f = new ColorFader(n, 7, new ConnectorListener() {
			public void started(NodeInfo d) { heard.append(d == n ? "s" : d); }
			public void finished(NodeInfo d) { heard.append(d == n ? "f" : d); }
		});
		n.setColor(new Color(200, 100, 128));
		n.moveTo(10, 20);
		f.init();
		f.fade(0.25);
		// At fade 0.25 each channel sits 25 from its start (red down, green and blue up), and x
		// has moved 2.5 from 10.
		assertEquals(new Color(175, 125, 153), n.getColor());
		assertEquals(12.5, n.getX(), 1e-9);
		f.fade(0.8); // mirrored to just under 0.2: channels move by 19
		assertEquals(new Color(181, 119, 147), n.getColor());
		assertEquals(22, n.getY(), 1e-9);
		f.restore();
		// For any other node the listener appends that node itself, so "sf" also proves exactly
		// one start and one finish, both for n.
		assertEquals("sf", heard.toString());
		// restore brings back the starting colour and the position (10, 20) set before init.
		assertTrue(n.getColor().getRGB() == 0xffc86480 && n.getX() == 10 && n.getY() == 20);
	}

	@Test
	public void pulseWithoutListener() {
		NodeInfo n = new NodeInfo();
		n.setColor(Color.white);
		// A null listener is accepted, and init followed by restore leaves the colour unchanged.
		ColorFader f = new ColorFader(n, 1, null);
		f.init();
		f.restore();
		assertEquals(Color.white, n.getColor());
	}

	@Test
	public void gradient() {
		ColorGradient g = ColorGradient.create(Color.red, null);
		assertEquals(Color.red, g.interpolate(0));
		// A null end acts as the start colour fading to transparent: alpha is 255 at 0, 127 at 0.5
		// and 0 at 1, so fractions are truncated rather than rounded.
		assertEquals(new Color(255, 0, 0, 127), g.interpolate(0.5));
		assertEquals(new Color(255, 0, 0, 0), g.interpolate(1));
		assertEquals(new Color(0, 0, 255, 63), ColorGradient.create(null, Color.blue).interpolate(0.25));
		// Two colours mix per channel: 200 + (0 − 200) × 0.25 = 150 red and 0 + 100 × 0.25 = 25
		// green.
		assertEquals(new Color(150, 25, 0), ColorGradient.create(new Color(200, 0, 0), new Color(0, 100, 0)).interpolate(0.25));
		assertNull(ColorGradient.create(null, null));
	}

	/** Clip centred at (130,120); the line runs from (ax,ay) to (ex,ey). */
	static void connector(int dir, int orient, int ax, int ay, int ex, int ey) {
		Handle h = new EndpointConnector((byte) orient, (byte) dir, new ConnectorKind(ax, ay), null, 1)
			.createHandle(new Rectangle(100, 100, 60, 40));
		BufferedImage i = paint(h::paint);
		Rectangle b = h.getBounds();
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				assertTrue(i.getRGB(x, y) == 0 || b.contains(x, y));
		// sx and sy are the direction signs of the line, so the last two sample points lie 18
		// pixels past the end and before the start along it.
		int sx = Integer.signum(ex - ax), sy = Integer.signum(ey - ay);
		// marker corners, middle, 18 past each end
		for (int[] p : new int[][] {{ax + 1, ay + 1}, {ex - 2, ey - 2}, {(ax + ex) / 2, (ay + ey) / 2},
			{ex + 18 * sx, ey + 18 * sy}, {ax - 18 * sx, ay - 18 * sy}})
			assertTrue(dir + "/" + orient, i.getRGB(p[0], p[1]) != 0);
	}

	@Test
	public void endpointConnector() {
		connector(1, 1, 30, 40, 130, 40);
		connector(4, 0, 30, 40, 30, 120);
		connector(16, 0, 30, 40, 130, 40);
	}

	@Test
	public void endpointConnectorBackwardsAndVerticalFallback() {
		// These lines run right to left and bottom to top, and the last one uses dir 0 on a
		// vertical line.
		connector(2, 1, 180, 60, 130, 60);
		connector(8, 0, 60, 180, 60, 120);
		connector(0, 1, 30, 40, 30, 120);
	}

	static RouteEntry entry(int rank) {
		RouteEntry e = new RouteEntry();
		e.rank = rank;
		return e;
	}

	@Test
	public void routeEntriesByRank() {
		RouteEntry[] e = {entry(3), entry(1), entry(2)};
		// A null constructor argument still sorts the entries by ascending rank.
		Arrays.sort(e, new HitComparator(null));
		assertTrue(e[0].rank == 1 && e[1].rank == 2 && e[2].rank == 3);
	}

	@Test
	public void realizerBodies() {
		for (ShapeRealizerBase r : new ShapeRealizerBase[] {new FillRealizer(), new ShadowRealizer()}) {
			r.x = 10; r.y = 10; r.width = 40; r.height = 30;
			r.setColor(Color.red);
			BufferedImage i = paint(r::paintBody);
			// outline over the fill
			assertTrue(i.getRGB(10, 20) == BLACK && i.getRGB(50, 40) == BLACK && i.getRGB(51, 20) == 0);
			// Only FillRealizer fills the interior point (30, 25) red; ShadowRealizer leaves it
			// transparent.
			assertEquals(r instanceof FillRealizer ? RED : 0, i.getRGB(30, 25));
		}
	}

	@Test
	public void sloppyRectLabel() {
		assertEquals("sloppy rect painting off", new SloppyRectMode().toString());
	}

	final LayoutInfo layout = new LayoutInfo();

	ContextNode node(double x, double y, double w, double h) {
		Diagram d = new Diagram();
		d.x = x; d.y = y; d.width = w; d.height = h;
		// The id is the map size before the put, so ids run 0, 1, 2 in creation order.
		ContextNode c = new ContextNode(layout.nodes.size());
		layout.nodes.put(c, d);
		return c;
	}

	WinningEntryPainter winner(ContextNode extra, ContextNode... entry) {
		WinningEntry e = new WinningEntry();
		e.contextNodes = Arrays.asList(entry);
		return new WinningEntryPainter(new ArrowRenderer(new GraphInfo(layout), Color.red), e, true, extra);
	}

	@Test
	public void winningEntry() {
		WinningEntryPainter p = winner(node(20, 60, 30, 20), node(10, 10, 20, 20), node(50, 30, 20, 10));
		BufferedImage i = paint(p::paint);
		// These pixels lie on the left edge of the (10,10) node, the right edge x 70 of the
		// (50,30) node and the bottom edge y 80 of the extra node, so the extra node is painted as
		// well.
		assertTrue(i.getRGB(10, 20) == RED && i.getRGB(70, 35) == RED && i.getRGB(35, 80) == RED);
		// The outline paints x+width and y+height too: the bounds cover every painted pixel.
		assertEquals(new Rectangle(10, 10, 61, 71), p.getBounds());
		for (int x = 0; x < 200; x++)
			for (int y = 0; y < 200; y++)
				assertTrue(i.getRGB(x, y) == 0 || p.getBounds().contains(x, y));
	}

	@Test
	public void winningEntryZeroSizeNodesCount() {
		// Zero-size nodes still widen the bounds: x runs from 5 to 100 and y from 10 to 130,
		// giving 96 by 121 with both edge pixels counted.
		assertEquals(new Rectangle(5, 10, 96, 121), winner(node(5, 130, 0, 0), node(100, 120, 0, 0), node(10, 10, 20, 20)).getBounds());
	}
}
