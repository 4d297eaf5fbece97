/*
 * A point where a connector is anchored.
 */
package A.geom;

public class ConnectorKind {
	public double x;
	public double y;

	public ConnectorKind(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
