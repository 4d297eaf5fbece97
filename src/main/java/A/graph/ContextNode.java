/*
 * A node of the layout context, known by its index.
 */
package A.graph;

public class ContextNode {
	private final int index;

	public ContextNode(int index) {
		this.index = index;
	}

	public int index() {
		return index;
	}
}
