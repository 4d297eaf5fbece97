/*
 * An entry of a route table, ordered by its rank.
 */
package app.connector;

class RouteEntry {
	int rank;
}
