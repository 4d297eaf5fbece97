/*
 * Owner of the view state a ViewStateSnapshot saves.
 */
package app.connector;

class NodeSizeSupport {
}
