/*
 * Animates a pulse on a diagram node by shifting its colour and position, then puts both back.
 * init must run first: it records the node's starting position and colour and picks a direction
 * for each colour channel. fade then computes a colour and position from a progress value and
 * writes them to the node. restore writes the recorded values back. The optional listener is told
 * when the pulse starts and when it finishes.
 */
package app.connector;

import java.awt.Color;

import app.animation.Animatable;

final class ColorFader implements Animatable {

	/**
	 * The node being animated. Every colour and position change goes through it.
	 */
	private final NodeInfo diagram;
	private final long key;
	private final ConnectorListener listener;

	/**
	 * Starting state captured by init. fade and restore read it, so fade needs init to have run
	 * first, or baseColor is still null.
	 */
	private double baseX, baseY;
	private Color baseColor;
	/**
	 * Signed shift per channel at full strength, always either +100 or -100.
	 */
	private int redDelta, greenDelta, blueDelta;

	ColorFader(NodeInfo diagram, long key, ConnectorListener listener) {
		this.diagram = diagram;
		this.key = key;
		this.listener = listener;
	}


	public void init() {

		baseX = diagram.getX();
		baseY = diagram.getY();
		baseColor = diagram.getColor();

		int r = baseColor.getRed();
		int g = baseColor.getGreen();
		int b = baseColor.getBlue();

		// A bright channel (above 128) is darkened, unless NodeInfo.flag is set, and a dark
		// channel is brightened. For example, red 200 gets -100, but with the flag set it gets
		// +100.
		if (r > 128) {
			redDelta = -100;
			if (NodeInfo.flag)
				redDelta = 100;
		} else redDelta = 100;

		if (g > 128) {
			greenDelta = -100;
			if (NodeInfo.flag)
				greenDelta = 100;
		} else greenDelta = 100;

		if (b > 128) {
			blueDelta = -100;
			if (NodeInfo.flag)
				blueDelta = 100;
		} else blueDelta = 100;

		if (listener != null)
			listener.started(diagram);
	}


	/**
	 * Values of 0.5 and above are mirrored, so the effect rises to its peak at 0.5 and falls back.
	 * For example, 0.8 becomes 0.2, and red 200 with delta -100 gives 200 + (int)(-20) = 180.
	 */
	public void fade(double value) {
		
		if (0.5 <= value)
			value = 1-value;
		
		// Each channel goes through clamp because the Color constructor throws on components
		// outside 0 to 255.
		final Color color = new Color(clamp(baseColor.getRed()+(int)(value*redDelta)),
			clamp(baseColor.getGreen()+(int)(value*greenDelta)),
			clamp(baseColor.getBlue()+(int)(value*blueDelta)));
		diagram.setColor(color);

		// and... fiddle with the bounds as well...
		final double xDelta = 10.0;
		final double yDelta = 10.0;

		// The node is shifted by at most 5 units on each axis, which happens at value 0.5 (0.5 *
		// 10).
		diagram.moveTo(
			baseX + value*xDelta,
			baseY + value*yDelta);
	}


	public void restore() {
		// The listener is notified before the colour and position are restored.
		if (listener != null)
			listener.finished(diagram);
		
		diagram.setColor(baseColor);
		diagram.moveTo(baseX, baseY);
	}


	public long getKey() {
		return key;
	}


	/**
	 * Keeps a channel within 0 to 255. For example, 40 + 100 stays 140, while -20 becomes 0.
	 */
	private int clamp(int i) {
		if (i < 0)
			return 0;
		if (i > 255)
			return 255;
		return i;
	}
}
