/*
 * Visits pairs of context nodes that share a range, from minY to maxY, to collect snap lines.
 */
package app.connector;

import A.graph.ContextNode;

abstract class NodePairVisitor {

	protected abstract void collectSnapLines(ContextNode leftNode, ContextNode rightNode, boolean pinned,
		double minY, double maxY);
}
