/*
 * Holds one named profile: one slot for each strategy role the router uses, all filled directly by
 * ConnectorRegistry. Only name is fixed; any slot may be null, except that the registry requires a
 * path calculator and a bend handler.
 */
package app.connector;

/**
 * Named bundle of the components the router uses.
 */
final class ConnectorProfile {

	final String name;

	ShapeFactory shapeFactory;
	RouteRule routeRule;
	StubRule stubRule;
	LineStyle lineStyle;
	ObstacleRule obstacleRule;
	PathCalculator pathCalculator;
	CostModel costModel;
	GridSnap gridSnap;
	Labeler labeler;
	Nudger nudger;
	BendHandler bendHandler;
	AnchorRule anchorRule;
	EdgeRule edgeRule;
	RouteListener listener;
	Painter painter;
	ShapeWalker shapeWalker;


	ConnectorProfile(String name) {
		this.name = name;
	}
}
