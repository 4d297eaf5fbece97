/*
 * A node drawn after a realizer configuration, which starts as the registry's default.
 */
package app.connector;

import app.geom.SizeD;

public class NodeRealizer extends NodeInfo {
	private static final RealizerConfigRegistry registry = new RealizerConfigRegistry();

	RealizerConfiguration configuration = registry.getDefaultConfiguration();

	public static RealizerConfigRegistry getConfigRegistry() {
		return registry;
	}

	void invalidate() {
		setDirty(true);
	}

	/**
	 * Keeps the size between the configured size provider's minimum and maximum.
	 */
	void updateBounds() {
		NodeSizeProvider provider = configuration.sizeProvider;
		if (provider != null) {
			SizeD min = provider.getMinimumSize(this);
			SizeD max = provider.getMaximumSize(this);
			width = Math.min(Math.max(width, min.getWidth()), max.getWidth());
			height = Math.min(Math.max(height, min.getHeight()), max.getHeight());
		}
	}
}
