/*
 * Told when a connector is given another profile.
 */
package app.connector;

public interface RouteListener {
	void profileChanged(ConnectorSupport connector);
}
