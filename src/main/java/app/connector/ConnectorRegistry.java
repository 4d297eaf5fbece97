/*
 * Keeps named connector profiles and hands them out. Each profile bundles the strategy objects for
 * the router, filled from a map keyed by their interface Class. registerProfile builds and
 * validates a profile. getHandler fetches one strategy from it, and applyProfile assigns a profile
 * to a ConnectorSupport. A built-in default profile holding only a bend handler and a path
 * calculator is kept apart from the named map.
 */
package app.connector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The place to register all the required configurations for the 
 * router to use - and the place to pick them up as well. Basic
 * building-blocks for connector logic (bendhandler and path
 * calculator) are mandatory.
 * 
 */
public final class ConnectorRegistry {


	/**
	 * Returns a new mutable map holding just the two mandatory strategies. A caller can add more
	 * entries and pass the map to registerProfile.
	 */
	public Map defaultHandlers() {

		Map m = new HashMap();

		m.put(BendHandler.class, new DefaultBendHandler());
		m.put(PathCalculator.class, new SimplePathCalculator());

		return m;
	}


	public void registerProfile(String name, Map m) {

		// Each slot is looked up by its exact interface Class, so a missing key leaves that slot
		// null.
		ConnectorProfile profile = new ConnectorProfile(name);

		profile.shapeFactory = (ShapeFactory) m.get(ShapeFactory.class);
		profile.routeRule = (RouteRule) m.get(RouteRule.class);
		profile.stubRule = (StubRule) m.get(StubRule.class);
		profile.lineStyle = (LineStyle) m.get(LineStyle.class);
		profile.obstacleRule = (ObstacleRule) m.get(ObstacleRule.class);
		profile.pathCalculator = (PathCalculator) m.get(PathCalculator.class);
		profile.costModel = (CostModel) m.get(CostModel.class);
		profile.gridSnap = (GridSnap) m.get(GridSnap.class);
		profile.labeler = (Labeler) m.get(Labeler.class);
		profile.nudger = (Nudger) m.get(Nudger.class);
		profile.bendHandler = (BendHandler) m.get(BendHandler.class);
		profile.anchorRule = (AnchorRule) m.get(AnchorRule.class);
		profile.edgeRule = (EdgeRule) m.get(EdgeRule.class);
		profile.listener = (RouteListener) m.get(RouteListener.class);
		profile.painter = (Painter) m.get(Painter.class);
		profile.shapeWalker = (ShapeWalker) m.get(ShapeWalker.class);

		// The mandatory checks run before the put, so a rejected map leaves any profile already
		// stored under that name unchanged. A valid map replaces it.
		if (null == profile.pathCalculator) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}

		if (null == profile.bendHandler) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}

		profiles.put(name, profile);


	}


	/**
	 * Returns null for an unknown profile name, for a role left unset, and for any Class not
	 * matched exactly. The matching uses ==, so a subclass or an implementation class finds
	 * nothing.
	 */
	public Object getHandler(String name, Class clz) {

		ConnectorProfile cp = (ConnectorProfile) profiles.get(name);
		if (null == cp)
			return null;

		if (clz == ShapeFactory.class)
			return cp.shapeFactory;

		if (clz == RouteRule.class)
			return cp.routeRule;

		if (clz == StubRule.class)
			return cp.stubRule;

		if (clz == LineStyle.class)
			return cp.lineStyle;

		if (clz == ObstacleRule.class)
			return cp.obstacleRule;

		if (clz == PathCalculator.class)
			return cp.pathCalculator;

		if (clz == CostModel.class)
			return cp.costModel;

		if (clz == GridSnap.class)
			return cp.gridSnap;

		if (clz == Labeler.class)
			return cp.labeler;

		if (clz == Nudger.class)
			return cp.nudger;

		if (clz == BendHandler.class)
			return cp.bendHandler;

		if (clz == AnchorRule.class)
			return cp.anchorRule;

		if (clz == EdgeRule.class)
			return cp.edgeRule;

		if (clz == RouteListener.class)
			return cp.listener;

		if (clz == Painter.class)
			return cp.painter;

		if (clz == ShapeWalker.class)
			return cp.shapeWalker;

		return null;
	}


	public void applyProfile(ConnectorSupport rc, String name) {

		ConnectorProfile profile = (ConnectorProfile) profiles.get(name);
		// unknown profile names are rejected
		if (null == profile)
			throw new IllegalArgumentException();

		// Assigning the same profile again does nothing. On a change, the listener notified is the
		// new profile's listener, and invalidate then runs.
		if (ConnectorSupport.profileOf(rc) != profile) {
			ConnectorSupport.assignProfile(rc, profile);
			if (null != ConnectorSupport.profileOf(rc).listener)
				ConnectorSupport.profileOf(rc).listener.profileChanged(rc);
			rc.invalidate();
		}
	}


	/**
	 * The set is an unmodifiable view of the map's keys, so it reflects later registrations and
	 * removals. Calling remove on it throws.
	 */
	public Set getProfileNames() {
		return profileNames;
	}


	public void removeProfile(String name) {
		profiles.remove(name);
	}


	ConnectorProfile getDefaultProfile() {
		return defaultProfile;
	}


	/**
	 * The default profile is never put into profiles. It is therefore missing from
	 * getProfileNames, and applyProfile rejects "DEFAULT" unless a profile is registered under
	 * that name.
	 */
	ConnectorRegistry() {

		defaultProfile = new ConnectorProfile("DEFAULT");

		defaultProfile.bendHandler = new DefaultBendHandler();
		defaultProfile.pathCalculator = new SimplePathCalculator();

		profiles = new HashMap();
		profileNames = Collections.unmodifiableSet(profiles.keySet());
	}


	Set profileNames;
	Map profiles;


	private final ConnectorProfile defaultProfile;

}
