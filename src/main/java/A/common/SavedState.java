/*
 * A saved position that can be read back.
 */
package A.common;

public interface SavedState {
	double getSavedX();

	double getSavedY();
}
