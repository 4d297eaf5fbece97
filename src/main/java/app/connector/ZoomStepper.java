/*
 * Moves one end of a zoom range model to a new start or end, rounded to whole steps, keeping the
 * other end.
 */
package app.connector;

import javax.swing.BoundedRangeModel;

import app.zoom.ZoomListener;

class ZoomStepper implements ZoomListener {
	private final BoundedRangeModel model;

	ZoomStepper(BoundedRangeModel model) {
		this.model = model;
	}

	public void setStart(double start) {
		int end = model.getValue() + model.getExtent();
		int value = (int) Math.round(start);
		model.setRangeProperties(value, end - value, model.getMinimum(), model.getMaximum(), false);
	}

	public void setEnd(double end) {
		model.setExtent((int) Math.round(end) - model.getValue());
	}
}
