/* Job 18: DrawableIcon reads an image through its URL, reports its size and paints it. */
package app.icon;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawableIconTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void iconFromUrl() throws Exception {
		// A 3x2 RGB image with red at the top-left pixel (0,0) and blue at the bottom-right pixel
		// (2,1). Its other pixels stay black.
		BufferedImage src = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		src.setRGB(0, 0, 0xff0000);
		src.setRGB(2, 1, 0x0000ff);
		File f = tmp.newFile();
		ImageIO.write(src, "png", f);
		DrawableIcon icon = new DrawableIcon(f.toURI().toURL());
		assertTrue(icon.getIconWidth() == 3 && icon.getIconHeight() == 2);
		BufferedImage out = new BufferedImage(20, 20, BufferedImage.TYPE_INT_ARGB);
		// With no component, painting at (4,5) puts source pixel (0,0) at (4,5) and source pixel
		// (2,1) at (6,6). The ARGB target shows these opaque pixels with alpha 0xff.
		icon.paintIcon(null, out.createGraphics(), 4, 5);
		assertTrue(out.getRGB(4, 5) == 0xffff0000 && out.getRGB(6, 6) == 0xff0000ff);
		// The checked points lie just left of, right of and below the 3x2 footprint. They stay 0
		// because a new ARGB buffer starts fully transparent.
		assertTrue((out.getRGB(3, 5) | out.getRGB(7, 6) | out.getRGB(4, 7)) == 0);
		// The 6x4 box is twice the image size, so each source pixel covers 2x2 pixels. Source
		// (0,0) covers 10..11 x 10..11, and source (2,1) covers 14..15 x 12..13.
		icon.getDrawable().paint(out.createGraphics(), 10, 10, 6, 4); // scaled into the box
		assertTrue(out.getRGB(11, 11) == 0xffff0000 && out.getRGB(15, 13) == 0xff0000ff);
		assertTrue((out.getRGB(16, 13) | out.getRGB(15, 14)) == 0);
	}

	@Test
	public void unreadableUrlThrows() throws Exception {
		// missing, and empty (no image)
		for (File f : new File[] {new File(tmp.getRoot(), "none"), tmp.newFile()})
			try {
				// Only unchecked exceptions are caught here. A checked one would escape through
				// the throws clause and fail the test instead.
				new Drawable(f.toURI().toURL());
				fail("read " + f);
			} catch (RuntimeException e) {
			}
	}
}
