/*
 * A change that can be reset and restored.
 */
package app.connector;

interface Reversible {
	void reset();

	void restore();
}
