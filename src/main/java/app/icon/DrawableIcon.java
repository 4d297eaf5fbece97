/*
 * Adapts a Drawable to Swing's Icon interface, reporting its size truncated to ints and painting
 * it into that box.
 */
package app.icon;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URL;

import javax.swing.Icon;

public class DrawableIcon implements Icon{
	Drawable drawable;
	public DrawableIcon(URL drawableURL) {
		this.drawable = new Drawable(drawableURL);
	}
	public DrawableIcon(Drawable drawable) {
		this.drawable = drawable;
	}
	/**
	 * Leaves drawable null, so setDrawable must be called before any size or paint method runs.
	 */
	public DrawableIcon() {
	}
	@Override
	public int getIconHeight() {
		return (int) drawable.getSize().getHeight();
	}
	@Override
	public int getIconWidth() {
		return (int) drawable.getSize().getWidth();
	}
	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The Graphics must be a Graphics2D for this cast to succeed.
		drawable.paint((Graphics2D) g, x, y, getIconWidth(), getIconHeight());
	}
	public Drawable getDrawable() {
		return drawable;
	}
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
}
