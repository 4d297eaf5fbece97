/* A list of edges. */
package base;

public class EdgeList extends ItemList {
}
