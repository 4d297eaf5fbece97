/*
 * Abstract strategy that prices a stretch of an edge's route and builds trial paths.
 */
package layout.router;

abstract class RouteStrategy {

	int index;

	abstract double routeCost(base.GraphEdge edge, double start, double end, double offset, PathContext context);

	abstract TrialPath makeCandidate(boolean useX, double other);
}
