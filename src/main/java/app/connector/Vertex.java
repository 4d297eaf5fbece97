/*
 * A node that carries a port configuration. The Class keys of the port values are loaded on first
 * use and cached here.
 */
package app.connector;

public class Vertex {
	private static final PortConfigRegistry registry = new PortConfigRegistry(null);

	static Class p6Class, xdClass, rAClass, zuClass, oAClass, xfClass, pzClass;

	PortConfig portConfig = registry.getDefaultConfig();

	public static PortConfigRegistry getPortConfigRegistry() {
		return registry;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
