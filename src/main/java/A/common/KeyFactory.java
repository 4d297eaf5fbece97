/*
 * Builds the keys that snap lines carry: equal keys come from the same nodes, in the same order,
 * with the same flag.
 */
package A.common;

import java.util.Arrays;

import A.graph.ContextNode;

public final class KeyFactory {

	public static Object nodeKey(ContextNode node, Boolean flag) {
		return Arrays.asList(node, flag);
	}

	public static Object pairKey(ContextNode first, ContextNode second, Boolean flag) {
		return Arrays.asList(first, second, flag);
	}
}
