/*
 * An image read from a URL, painted scaled into a box.
 */
package app.icon;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class Drawable {
	private final BufferedImage image;

	public Drawable(URL url) {
		try {
			// Read failures come as IOException, rethrown unchecked; an unknown format gives null
			// instead.
			image = ImageIO.read(url);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// This keeps image non-null for getSize and paint.
		if (image == null)
			throw new IllegalArgumentException("no readable image at " + url);
	}

	public Dimension getSize() {
		return new Dimension(image.getWidth(), image.getHeight());
	}

	public void paint(Graphics2D g, int x, int y, int w, int h) {
		// Stretches to w by h, ignoring the aspect ratio.
		g.drawImage(image, x, y, w, h, null);
	}
}
