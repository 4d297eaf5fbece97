/*
 * A button of a ButtonBar that keeps the display mode and vertical flag applied to it.
 */
package app.connector;

import javax.swing.JButton;

class ButtonHandler extends JButton {
	byte mode;
	boolean vertical;
}
