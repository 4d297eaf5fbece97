/*
 * A handle that shows a zoom range and follows its changes.
 */
package app.connector;

interface ZoomHandle {
	void update();
}
