/*
 * Something an animation drives: init before the first frame, fade per frame, restore at the end.
 */
package app.animation;

public interface Animatable {
	void init();

	void fade(double value);

	void restore();

	long getKey();
}
