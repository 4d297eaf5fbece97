/*
 * Holds only the fixed display label returned by toString.
 */
package app.connector;

final class SloppyRectMode {


	public String toString() {
		return "sloppy rect painting off";
	}
}
