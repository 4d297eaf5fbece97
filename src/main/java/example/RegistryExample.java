/*
 * Example: a caller outside the library registers a connector profile, a port configuration and a
 * realizer configuration, applies each to a new owner and prints what changed.
 */
package example;

import java.util.Map;

import A.B.p6;
import app.connector.ConnectorRegistry;
import app.connector.ConnectorSupport;
import app.connector.Diagram;
import app.connector.NodeRealizer;
import app.connector.NodeSizeProvider;
import app.connector.PortConfigRegistry;
import app.connector.RealizerConfigRegistry;
import app.connector.RouteListener;
import app.connector.Vertex;
import app.geom.SizeD;

public class RegistryExample {

	public static void main(String[] args) {
		// The registry is one static instance held by ConnectorSupport, so the profile registered
		// below is seen through every ConnectorSupport, and each new one starts with its default
		// profile.
		ConnectorRegistry connectors = ConnectorSupport.getConnectorRegistry();
		Map handlers = connectors.defaultHandlers();
		// Keys are role interfaces as Class objects; this listener only prints, and only if the
		// registry calls it.
		handlers.put(RouteListener.class, new RouteListener() {
			public void profileChanged(ConnectorSupport connector) {
				System.out.println("listener: a connector moved to profile \"orthogonal\"");
			}
		});
		connectors.registerProfile("orthogonal", handlers);
		System.out.println("connector profiles: " + connectors.getProfileNames());
		connectors.applyProfile(new ConnectorSupport(), "orthogonal");

		PortConfigRegistry ports = Vertex.getPortConfigRegistry();
		Map portMap = ports.newPortMap();
		// The toString override gives the text the println shows when getConfigValue returns this
		// object.
		portMap.put(p6.class, new p6() {
			public String toString() {
				return "north side";
			}
		});
		ports.addConfig("north", portMap);
		// Vertex holds its registry statically too, so each new Vertex starts from the same
		// default config.
		ports.applyConfig(new Vertex(), "north");
		System.out.println("port configs: " + ports.getConfigNames() + ", primary port: "
			+ ports.getConfigValue("north", p6.class));

		RealizerConfigRegistry realizers = NodeRealizer.getConfigRegistry();
		Map parameters = realizers.newParameterMap();
		// For a new NodeRealizer, whose width and height start at 0, updateBounds with this
		// provider gives min(max(0, 30), 200) = 30 by min(max(0, 20), 100) = 20.
		parameters.put(NodeSizeProvider.class, new NodeSizeProvider() {
			public SizeD getMinimumSize(Diagram ctx) {
				return new SizeD(30, 20);
			}

			public SizeD getMaximumSize(Diagram ctx) {
				return new SizeD(200, 100);
			}
		});
		realizers.addConfiguration("box", parameters);
		NodeRealizer realizer = new NodeRealizer();
		realizers.applyConfiguration(realizer, "box");
		System.out.println("realizer configs: " + realizers.getConfigurationNames() + ", size after apply: "
			+ realizer.getWidth() + " x " + realizer.getHeight());
	}
}
