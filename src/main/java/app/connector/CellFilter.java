/*
 * Decides whether a cell is accepted at a given percentage position within it.
 */
package app.connector;

public interface CellFilter {

	public boolean accepts(Vertex cell, double percentX, double percentY);
}
