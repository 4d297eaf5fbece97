/*
 * One named port configuration: a value for each port role, filled by PortConfigRegistry.
 */
package app.connector;

import A.B.*;

final class PortConfig {

	final String name;

	p6 primary;
	Xd filter;
	rA styleValue;
	zu zuValue;
	oA oAValue;
	XF xfValue;
	pz pzValue;

	PortConfig(String name) {
		this.name = name;
	}
}
