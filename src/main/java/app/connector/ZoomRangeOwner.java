/*
 * Owner of a zoom range: the model holds start (value) and end (value + extent); the handle, when
 * set, shows it.
 */
package app.connector;

import javax.swing.BoundedRangeModel;

class ZoomRangeOwner {
	BoundedRangeModel zoomModel;
	ZoomHandle handle;
}
