/*
 * Model role of a realizer configuration that refreshes the realizer's context when applied.
 */
package app.connector;

public interface NodeContextModel {
	void refresh(NodeRealizer realizer);
}
