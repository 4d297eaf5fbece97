/*
 * One named realizer configuration: a model for each role, filled by RealizerConfigRegistry.
 */
package app.connector;

import app.connector.layout.NodeLayoutModel;

/**
 * Each role field is package-private and stays null until set, since the constructor fills only
 * the name.
 */
final class RealizerConfiguration {

	final String name;

	NodePainter painter;
	NodeLabelModel labelModel;
	NodeShapeModel shapeModel;
	NodeFillModel fillModel;
	NodeBorderModel borderModel;
	NodeDecorator decorator;
	NodeTextModel textModel;
	NodeSelectionModel selectionModel;
	NodePortModel portModel;
	NodeSizeModel sizeModel;
	NodeHighlightModel highlightModel;
	NodeLayoutModel layoutModel;
	/**
	 * Read by NodeRealizer.updateBounds, which leaves the size as it is while this is null.
	 */
	NodeSizeProvider sizeProvider;
	NodeContextModel contextModel;
	NodeStatePainter statePainter;
	NodeGeometryModel geometryModel;
	NodeBoundsModel boundsModel;

	RealizerConfiguration(String name) {
		this.name = name;
	}
}
