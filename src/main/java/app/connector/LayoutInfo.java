/*
 * The layout of context nodes: the box of each, in a map the caller fills.
 */
package app.connector;

import java.util.HashMap;
import java.util.Map;

import A.graph.ContextNode;

public class LayoutInfo {
	final Map nodes = new HashMap();

	Diagram nodeFor(ContextNode node) {
		return (Diagram) nodes.get(node);
	}
}
