/*
 * Something that paints through a handle made for a clip rectangle.
 */
package app.connector;

import java.awt.geom.Rectangle2D;

interface Paintable {
	Handle createHandle(Rectangle2D clip);
}
