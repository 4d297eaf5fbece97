/*
 * A connector as the registry sees it: its profile, and whether its route must be computed anew.
 */
package app.connector;

public class ConnectorSupport {
	private static final ConnectorRegistry registry = new ConnectorRegistry();

	ConnectorProfile profile = registry.getDefaultProfile();
	boolean dirty;

	public static ConnectorRegistry getConnectorRegistry() {
		return registry;
	}

	static ConnectorProfile profileOf(ConnectorSupport connector) {
		return connector.profile;
	}

	static void assignProfile(ConnectorSupport connector, ConnectorProfile profile) {
		connector.profile = profile;
	}

	/**
	 * Marks the connector for a new route.
	 */
	void invalidate() {
		dirty = true;
	}
}
