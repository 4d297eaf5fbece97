/*
 * Jobs 1-3: the connector, port and realizer registries, reached from their owners.
 */
package app.connector;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import A.B.Xd;
import A.B.p6;
import A.B.pz;
import app.geom.SizeD;

/**
 * Checks three name-keyed registries reached through static owners: connector profiles, port
 * configurations and realizer configurations. Each test registers a map of handlers keyed by
 * class, reads handlers back, applies a named entry to a fresh owner object and then removes what
 * it added. The registries are static and shared between tests, so a leftover entry changes later
 * results; portConfigurations needs an empty name set after its own removal.
 */
public class RegistryTest {

	@Test
	public void connectorProfiles() {
		ConnectorRegistry registry = ConnectorSupport.getConnectorRegistry();
		final List changed = new ArrayList();
		RouteListener listener = new RouteListener() {
			public void profileChanged(ConnectorSupport connector) {
				changed.add(connector);
			}
		};
		Labeler labeler = new Labeler() {
		};
		// Each call returns a new map filled with the default handlers, so it can be edited before
		// registering without touching other maps.
		Map map = registry.defaultHandlers();
		map.put(RouteListener.class, listener);
		map.put(Labeler.class, labeler);
		registry.registerProfile("labelled", map);
		assertSame(listener, registry.getHandler("labelled", RouteListener.class));
		assertSame(labeler, registry.getHandler("labelled", Labeler.class));
		assertTrue(registry.getHandler("labelled", BendHandler.class) instanceof DefaultBendHandler);
		assertTrue(registry.getHandler("labelled", PathCalculator.class) instanceof SimplePathCalculator);
		// Roles missing from the map yield null, and so does an unknown profile name.
		assertNull(registry.getHandler("labelled", Nudger.class));
		assertNull(registry.getHandler("unknown", Labeler.class));

		ConnectorSupport connector = new ConnectorSupport();
		// A new connector starts on the default profile.
		assertSame(registry.getDefaultProfile(), ConnectorSupport.profileOf(connector));
		registry.applyProfile(connector, "labelled");
		// Applying a profile fires profileChanged once with the connector and marks it dirty.
		assertEquals(1, changed.size());
		assertSame(connector, changed.get(0));
		assertTrue(connector.dirty);
		connector.dirty = false;
		// Applying the profile the connector already has fires no event and leaves dirty false.
		registry.applyProfile(connector, "labelled");
		assertEquals(1, changed.size());
		assertFalse(connector.dirty);
		try {
			// The name "DEFAULT" cannot be applied and throws IllegalArgumentException.
			registry.applyProfile(connector, "DEFAULT");
			fail();
		} catch (IllegalArgumentException expected) {
		}

		Set names = registry.getProfileNames();
		assertTrue(names.contains("labelled"));
		registry.removeProfile("labelled");
		// The name set is a live view: the removal shows in the set fetched earlier, and adding to
		// it throws.
		assertFalse(names.contains("labelled"));
		try {
			names.add("x");
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}

	@Test
	public void profileWithoutMandatoryRoleIsRejected() {
		ConnectorRegistry registry = ConnectorSupport.getConnectorRegistry();
		Map map = registry.defaultHandlers();
		map.put(Labeler.class, new Labeler() {
		});
		registry.registerProfile("kept", map);
		Map noBends = registry.defaultHandlers();
		noBends.remove(BendHandler.class);
		Map noPaths = registry.defaultHandlers();
		noPaths.remove(PathCalculator.class);
		// noBends and noPaths come from separate defaultHandlers calls, so each lacks only one
		// required role, and the message names that role.
		assertRejected(noBends, "Need BendHandler instance!");
		assertRejected(noPaths, "Need PathCalculator instance!");
		// Failed registrations under "kept" leave the profile registered earlier under that name
		// in place.
		assertSame(map.get(Labeler.class), registry.getHandler("kept", Labeler.class));
		registry.removeProfile("kept");
	}

	private static void assertRejected(Map map, String message) {
		try {
			ConnectorSupport.getConnectorRegistry().registerProfile("kept", map);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void portConfigurations() {
		PortConfigRegistry registry = Vertex.getPortConfigRegistry();
		p6 primary = new p6() {
		};
		pz last = new pz() {
		};
		Map map = registry.newPortMap();
		// A key loaded by name through Vertex.loadClass resolves to the same class as p6.class, as
		// the lookup after it shows.
		map.put(Vertex.loadClass("A.B.p6"), primary);
		map.put(pz.class, last);
		registry.addConfig("ports", map);
		assertSame(primary, registry.getConfigValue("ports", p6.class));
		assertSame(last, registry.getConfigValue("ports", pz.class));
		assertNull(registry.getConfigValue("ports", Xd.class));
		assertNull(registry.getConfigValue("unknown", p6.class));

		Vertex vertex = new Vertex();
		assertSame(registry.getDefaultConfig(), vertex.portConfig);
		registry.applyConfig(vertex, "ports");
		// applyConfig replaces the vertex's default portConfig, whose primary field then holds the
		// p6 value.
		assertSame(primary, vertex.portConfig.primary);
		try {
			registry.applyConfig(vertex, "unknown");
			fail();
		} catch (IllegalArgumentException e) {
			// An unknown name throws, and the message quotes the name.
			assertEquals("NodePort configuration does not exist: \"unknown\"", e.getMessage());
		}

		map.put(Xd.class, primary);
		try {
			// With the p6 value stored under the Xd key, addConfig throws ClassCastException and
			// registers nothing under "wrong".
			registry.addConfig("wrong", map);
			fail();
		} catch (ClassCastException expected) {
		}
		assertTrue(registry.getConfigNames().contains("ports"));
		assertFalse(registry.getConfigNames().contains("wrong"));
		registry.removeConfig("ports");
		// Removing "ports" must leave no names at all, which holds only if no other test left a
		// port configuration behind.
		assertTrue(registry.getConfigNames().isEmpty());
	}

	@Test
	public void realizerConfigurations() {
		RealizerConfigRegistry registry = NodeRealizer.getConfigRegistry();
		final List refreshed = new ArrayList();
		NodeContextModel context = new NodeContextModel() {
			public void refresh(NodeRealizer realizer) {
				refreshed.add(realizer);
			}
		};
		NodeSizeProvider sizes = new NodeSizeProvider() {
			public SizeD getMinimumSize(Diagram ctx) {
				return new SizeD(20, 10);
			}

			public SizeD getMaximumSize(Diagram ctx) {
				return new SizeD(50, 40);
			}
		};
		Map map = registry.newParameterMap();
		map.put(NodeContextModel.class, context);
		map.put(NodeSizeProvider.class, sizes);
		registry.addConfiguration("sized", map);
		assertSame(sizes, registry.getByKeyClass("sized", NodeSizeProvider.class));
		assertNull(registry.getByKeyClass("sized", NodePainter.class));

		FillRealizer realizer = new FillRealizer();
		assertSame(registry.getDefaultConfiguration(), realizer.configuration);
		realizer.width = 5;
		realizer.height = 100;
		registry.applyConfiguration(realizer, "sized");
		assertEquals(1, refreshed.size());
		assertTrue(realizer.dirty);
		// The size is clamped to the provider's limits: width 5 rises to the minimum 20 and height
		// 100 falls to the maximum 40.
		assertEquals(20, realizer.getWidth(), 0);
		assertEquals(40, realizer.getHeight(), 0);
		realizer.dirty = false;
		// Reapplying the same configuration neither refreshes nor marks the realizer dirty.
		registry.applyConfiguration(realizer, "sized");
		assertEquals(1, refreshed.size());
		assertFalse(realizer.dirty);

		ShadowRealizer once = new ShadowRealizer();
		once.width = 60;
		// The static setter applies an unnamed one-off configuration: width 60 drops to the
		// maximum 50, the height ends at the minimum 10, the context is refreshed, and "once" is
		// never registered.
		RealizerConfigRegistry.setRealizerConfiguration(once, "once", map);
		assertEquals(50, once.getWidth(), 0);
		assertEquals(10, once.getHeight(), 0);
		assertSame(once, refreshed.get(1));
		assertFalse(registry.getConfigurationNames().contains("once"));
		try {
			registry.applyConfiguration(once, "unknown");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		registry.removeConfiguration("sized");
		assertFalse(registry.getConfigurationNames().contains("sized"));
	}
}
