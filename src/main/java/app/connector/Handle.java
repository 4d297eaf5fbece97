/*
 * Paints something and reports the area it paints.
 */
package app.connector;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Handle {
	void paint(Graphics2D graphics);

	Rectangle getBounds();
}
