/*
 * Told when a node's pulse starts and finishes.
 */
package app.connector;

interface ConnectorListener {
	void started(NodeInfo node);

	void finished(NodeInfo node);
}
