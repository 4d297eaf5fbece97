/*
 * Told the start and end of a zoom range.
 */
package app.zoom;

public interface ZoomListener {
	void setStart(double start);

	void setEnd(double end);
}
