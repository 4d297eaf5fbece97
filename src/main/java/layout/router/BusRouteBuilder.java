/*
 * Chooses the line segments a bus of edges will run along for one group of nodes. routeEdge
 * computes the group's bounding box and a margin-expanded box, asks FreeSpaceFinder for free
 * rectangles in both orientations, and turns each rectangle into a segment through its middle.
 * Each orientation's bucket is then trimmed by length, spread and spacing, and the survivors are
 * returned sorted by spread. Graph nodes are created for kept segments and removed for rejected
 * ones, so the routing graph changes as a side effect. The bounds fields are shared state written
 * by computeBounds, which has to run before the other steps of a call.
 */
package layout.router;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
   Computes bus segment candidates for edge bus routing.
*/
class BusRouteBuilder {

  /**
   * Side codes for buildSegment; routeEdge only passes SIDE_CENTER, while the others pick a border
   * line of the box instead of its middle.
   */
  private static final byte SIDE_CENTER = 0;
  private static final byte SIDE_RIGHT = 1;
  private static final byte SIDE_BOTTOM = 2;
  private static final byte SIDE_LEFT = 3;
  private static final byte SIDE_TOP = 4;


  private final BusRouterContext context;
  /**
   * Past the first entry of a list, sortAndFilter keeps segments longer than this value and
   * selectSegments keeps lines weighing at least this much.
   */
  private double threshold;
  /**
   * Maximum number of segments kept per orientation in assignTracks and selectSegments.
   */
  private int capacity;
  /**
   * Fraction of the expanded box's width or height that caps each per-axis gap in spreadSegments.
   */
  private final double gapRatio;
  /**
   * Only stored and read back here, through isEnabled and isEnabledFlag.
   */
  private boolean enabled;
  /**
   * Written by computeBounds at the start of routeEdge: bounds is the group's box and
   * expandedBounds is that box grown by the margin; later steps of the same call read both.
   */
  private Rectangle2D expandedBounds;
  private Rectangle2D bounds;

  BusRouteBuilder(BusRouterContext context) {
    this.context = context;
    this.gapRatio = 0.4d;
    this.enabled = false;
  }

  int getCapacity() {
    return this.capacity;
  }

  void setCapacity(int capacity) {
    this.capacity = capacity;
  }

  double getThreshold() {
    return this.threshold;
  }

  void setThreshold(double threshold) {
    this.threshold = threshold;
  }

  boolean isEnabled() {
    return this.enabled;
  }

  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
      Computes bus segments around the bounds of the nodes of the given cursor.
   */
  List routeEdge(layout.RoutingGraph graphWrapper, base.NodeIterator groupNodes) {
    // Must come first, because collectSide, addCandidates and spreadSegments all read the bounds
    // it writes.
    computeBounds(graphWrapper, groupNodes);
    
    boolean[] orientations = new boolean[2];
    orientations[0] = true; // vertical
    orientations[1] = false; // horizontal
    
    List[] segments = new List[2];
    segments[0] = new base.ItemList();
    segments[1] = new base.ItemList();
    // Index 0 holds the first orientation and index 1 the second in every array here, and
    // assignTracks walks them in that order.
    collectSide(graphWrapper, orientations[0], segments[0]);
    collectSide(graphWrapper, orientations[1], segments[1]);
    
    List[] candidates = new List[2];
    candidates[0] = new base.ItemList();
    candidates[1] = new base.ItemList();
    // With grid routing the segments are snapped to the grid, and a rectangle with no usable grid
    // line yields no candidate.
    addCandidates(segments[0], candidates[0], orientations[0], context.isGridRouting());
    addCandidates(segments[1], candidates[1], orientations[1], context.isGridRouting());

    // If snapping left a bucket empty, both orientations are tried again without snapping; the new
    // segments are appended, so a bucket that already had snapped segments now holds both kinds.
    if (anyEmpty(candidates) && context.isGridRouting()) {
      addCandidates(segments[0], candidates[0], orientations[0], false);
      addCandidates(segments[1], candidates[1], orientations[1], false);
    }

    if (anyEmpty(candidates)) {
      // Last resort: a 20-unit segment of constant y through the center of the expanded box,
      // marked fixed and bounded by that box, goes into bucket 0, where the constant-y segments
      // belong because BusSegment treats y1 == y2 as vertical.
      LineSegment dummy = new LineSegment(expandedBounds.getCenterX() - 10,
			     expandedBounds.getCenterY(),
			     expandedBounds.getCenterX() + 10,
			     expandedBounds.getCenterY());

	BusSegment segment = new BusSegment(dummy, true, expandedBounds);
      candidates[0].add(segment);
    }

    return assignTracks(graphWrapper, candidates, groupNodes);
  }

  /**
   * Alternative selection from weighted lines: each orientation's list is sorted by
   * WeightComparator and its first entry is always taken. Later entries are taken until one falls
   * below threshold or capacity is reached, and every taken line becomes a BusSegment with its own
   * graph node.
   */
  List selectSegments(layout.RoutingGraph graphWrapper, List[] candidates) {
    List result = new ArrayList(2 * capacity);
    boolean[] orientations = new boolean[2];
    orientations[0] = true; // vertical
    orientations[1] = false; // horizontal
    for(int i = 0; i < orientations.length; i++) {
      if (!candidates[i].isEmpty()) {
        Collections.sort((List) candidates[i], new WeightComparator(this));

        int counter = 0;
	Iterator iterator = candidates[i].iterator();
	for (; iterator.hasNext(); ) {

	  geom.WeightedLine candidate = (geom.WeightedLine)iterator.next();

	  // The first candidate skips these checks, so a non-empty list always yields at least one
	  // segment, even with capacity 0.
	  if (counter > 0) {
            if (candidate.getWeight() < threshold || counter >= capacity) {
	      break;
	    }
	  }

          geom.Point p1 = candidate.getStart();
          geom.Point p2 = candidate.getEnd();

          LineSegment segment = new LineSegment(p1.getX(), p1.getY(), p2.getX(), p2.getY());

          BusSegment busSegment = new BusSegment(segment);
          busSegment.assign(graphWrapper);
          result.add(busSegment);
          counter++;
        }
      }
    }
    return result;
  }

  private void computeBounds(layout.RoutingGraph graphWrapper, base.NodeIterator groupNodes) {
    bounds = layout.BoundsCalculator.calcBounds(graphWrapper, groupNodes);

    // Example: node distance 10, edge distance 15 and grid spacing 20 give a margin of 15, an
    // expansion of 35 with grid routing and 30 without; in the latter case a 100 by 50 box at the
    // origin becomes (-30, -30, 160, 110).
    int margin = Math.max(context.getNodeDistance(), context.getEdgeDistance());
    double expandBy = (context.isGridRouting()
				    ? margin + context.getGridSpacing()
				    : 2 * margin);

    expandedBounds = new Rectangle2D.Double(bounds.getX() - expandBy,
						   bounds.getY() - expandBy,
						   bounds.getWidth() + 2 * expandBy,
						   bounds.getHeight()
						   + 2 * expandBy);
  }

  /**
   * FreeSpaceFinder searches the expanded box, given the graph's nodes and edges, and reports
   * rectangles to a RectangleCollector that appends them to result.
   */
  private void collectSide(layout.RoutingGraph graphWrapper, boolean orientation, List result) {
    FreeSpaceFinder.findRectangles(new RectangleCollector(this, result), graphWrapper, orientation, expandedBounds,
			       graphWrapper.nodes(), graphWrapper.edges());
  }

  private void addCandidates(Collection rects, List candidates, boolean orientation, boolean snapToGrid) {
	  for (Rectangle2D rect : (Collection<Rectangle2D>) rects) {
      // Each rectangle yields at most one segment through its middle; the grid origin and spacing
      // only take effect when snapToGrid is set.
      LineSegment segment = buildSegment(rect, SIDE_CENTER, orientation, snapToGrid,
					    context.getGridInfo().getOrigin(), context.getGridSpacing());

      if (segment == null) continue;

      // A rectangle that does not touch the group's own box marks its segment as fixed.
      boolean fix = !bounds.intersects(rect);
    		  
      BusSegment busSegment = new BusSegment(segment, fix, rect);

      candidates.add(busSegment);
    }
  }

  /**
   * Per orientation: keep the long segments, score and order them by spread, then accept up to
   * capacity of them that keep their distance from segments already accepted in either bucket, and
   * rejected ones lose their graph node. The combined result is ordered by spread again.
   */
  private List assignTracks(layout.RoutingGraph graphWrapper, List[] candidates, base.NodeIterator groupNodes) {
    base.NodeValueMap spans = graphWrapper.createNodeMap();

    List result = new ArrayList(2 * capacity);
    for (int i = 0, n = candidates.length; i < n; i++) {
      List bucket = candidates[i];
      if (bucket.size() == 0) continue;

      ArrayList sorted = sortAndFilter(bucket);
      spreadSegments(graphWrapper, sorted, groupNodes, spans);

      int counter = 0;
      for (int j = 0; j < sorted.size(); j++) {
        BusSegment segment = (BusSegment)sorted.get(j);
        // Same-orientation segments accepted earlier, from this bucket or the previous one, block
        // this one if too close; see isClearOf.
        if (counter < capacity && isClearOf(result, segment)) {
          result.add(segment);
          counter++;
        } else if (j > 0) {
          graphWrapper.removeNode(segment.getNode());
        }
      }

      // Makes every non-empty bucket contribute a segment, the first by spread, even when capacity
      // is 0 or every segment was rejected; that segment keeps its node, which the first one loses
      // only when it was rejected and another was taken.
      if (counter == 0) {
        result.add(sorted.get(0));
      } else if (!result.contains(sorted.get(0))) {
        graphWrapper.removeNode(((BusSegment) sorted.get(0)).getNode());
      }
    }

    // The spread comparator reads spans, so the sort must finish before the map is disposed.
    Collections.sort(result, createTrackComparator(spans));
    graphWrapper.disposeNodeMap(spans);
    return result;
  }

  /**
   * Sorts the bucket in place, longest first, and keeps the prefix whose length exceeds threshold,
   * always keeping the first. Example with threshold 10: lengths 50, 30, 8 keep 50 and 30, while
   * lengths 5 and 3 keep only 5. Segments cut here never receive a graph node.
   */
  private ArrayList sortAndFilter(List candidates) {
    Collections.sort(candidates, new DescendingComparator(this));

    ArrayList result = new ArrayList(candidates.size());
	  for (Object candidate : candidates) {
      BusSegment segment = (BusSegment)candidate;

      if (segment.getPriority() > threshold || result.isEmpty()) {
        result.add(segment);
      } else {
        break;
      }
    }

    return result;
  }

  /**
   * Gives each segment a graph node and a spread score: for every node of the group, the gap
   * between the segment's bounds and the node's box is measured on each axis, capped at gapRatio
   * of the expanded box's size, and summed. The total is rounded to the nearest integer and stored
   * in spans, and the list is then sorted by that score.
   */
  private void spreadSegments(layout.RoutingGraph graphWrapper, List segments, base.NodeIterator groupNodes, base.NodeValueMap spans) {
    if (segments.isEmpty()) return;

    base.NodeValueMap coords = graphWrapper.createNodeMap();
    for (groupNodes.toFirst(); groupNodes.hasCurrent(); groupNodes.next()) {
      base.GraphNode n = groupNodes.current();
      coords.set(n, toRectangle(graphWrapper.getNodeBox(n)));
    }

    double thresholdX = gapRatio * expandedBounds.getWidth();
    double thresholdY = gapRatio * expandedBounds.getHeight();
	  for (Object segment1 : segments) {
      BusSegment segment = (BusSegment) segment1;
		  segment.assign(graphWrapper);

		  double spread = 0.0d;
		  // The cursor is rewound for each segment because it is walked once per segment.
		  for (groupNodes.toFirst(); groupNodes.hasCurrent(); groupNodes.next()) {
			  Rectangle2D rect = (Rectangle2D) coords.get(groupNodes.current());

			  // Example: an expanded width of 100 caps gaps at 40; bounds spanning x 0 to 10
			  // against a node at 30 to 50 add 20, against one at 70 to 80 the gap of 60 adds 40,
			  // and overlapping intervals add 0.
			  double rawOverlapX = overlapAxis(segment.getBounds(), rect, true);
			  double sideX = Math.min(Math.abs(rawOverlapX), thresholdX);

			  double rawOverlapY = overlapAxis(segment.getBounds(), rect, false);
			  double sideY = Math.min(Math.abs(rawOverlapY), thresholdY);

			  spread = spread + sideX + sideY;
		  }

      spans.setDouble(segment.getNode(), Math.floor(spread + 0.5d));


    }
    graphWrapper.disposeNodeMap(coords);
    Collections.sort(segments, createTrackComparator(spans));
  }

  /**
   * Example with edge distance 5: an accepted segment at coordinate 100 blocks same-orientation
   * candidates strictly between 90 and 110, so 91 is rejected and 90 accepted. Segments of the
   * other orientation never block.
   */
  private boolean isClearOf(Collection existing, BusSegment candidate) {
	  for (Object o : existing) {
      BusSegment seg = (BusSegment) o;
      if (seg.isVertical() == candidate.isVertical()) {
				  if (seg.getCoordinate() - 2.0 * context.getEdgeDistance() < candidate.getCoordinate() && candidate.getCoordinate() < seg.getCoordinate() + 2.0 * context.getEdgeDistance()) {
          return false;
        }
      }
    }
    return true;
  }

  private Comparator createTrackComparator(base.NodeValueMap spans) {
    return new SpreadComparator(this, spans);
  }

  /**
   * Adds a graph node for each rectangle in the lists and tags it through the debug data provider;
   * the casts require the lists to hold rectangles, such as those collectSide gathers.
   */
  private void addDebugInfo(layout.RoutingGraph graphWrapper, List[] candidates) {
    base.NodeDataWriter dpi = (base.NodeDataWriter)graphWrapper.getDataProvider("y.layout.router.BusRouter.DEBUG_INFO_DPKEY");
    for (int i = 0; i < candidates.length; i++) {
		  for (Object candidate : candidates[i]) {
        Rectangle2D rect = (Rectangle2D) candidate;
        base.GraphNode n = graphWrapper.createNode();
        graphWrapper.setSize(n, rect.getWidth(), rect.getHeight());
        graphWrapper.setLocation(n, rect.getX(), rect.getY());
        dpi.set(n, "bbRectangle");
      }
    }
  }

  /**
   * Same signed gap as intervalGap, on the two segments' projections; endpoints are ordered first
   * so that reversed segments give the same result.
   */
  private static double overlapAlong(LineSegment seg1, LineSegment seg2, boolean alongX) {
    double s1 = alongX ? seg1.getX1() : seg1.getY1();
    double e1 = alongX ? seg1.getX2() : seg1.getY2();
    double m1 = Math.min(s1, e1);
    double m2 = Math.max(s1, e1);
    s1 = alongX ? seg2.getX1() : seg2.getY1();
    e1 = alongX ? seg2.getX2() : seg2.getY2();
    double n1 = Math.min(s1, e1);
    double n2 = Math.max(s1, e1);
    return intervalGap(m1, m2, n1, n2);
  }

  private static double overlapAxis(Rectangle2D r1, Rectangle2D r2, boolean alongX) {
    double x1 = alongX ? r1.getX() : r1.getY();
    double x2 = alongX ? x1 + r1.getWidth() : x1 + r1.getHeight();
    double y1 = alongX ? r2.getX() : r2.getY();
    double y2 = alongX ? y1 + r2.getWidth() : y1 + r2.getHeight();
    return intervalGap(x1, x2, y1, y2);
  }

  /**
   * Signed gap between [xa, xb] and [ya, yb]: negative when the second interval lies before the
   * first, positive when it lies after, 0 when they touch or overlap. Example: [0, 10] and [30,
   * 50] give 20, and [30, 50] and [0, 10] give -20.
   */
  private static double intervalGap(double xa, double xb, double ya, double yb) {
    if (yb < xa) {
	    return yb - xa;
    } else if (xb < ya) {
	    return ya - xb;
    } else {
	    return 0.0d;
    }
  }

  /**
   * Builds a segment inside bbBox with one fixed coordinate, cAxis, and an extent along the other
   * axis, rounded inward with ceil and floor so it stays inside the box. For SIDE_CENTER, a true
   * isVertical fixes y at the rounded-up center and runs along x.
   */
  static LineSegment buildSegment(Rectangle2D bbBox, byte side, boolean isVertical, 
					     boolean snapToGrid, geom.Point p, int dist) {
    double cAxis = 0.0d;
    boolean axisX = false;
    switch (side) {
      case SIDE_TOP:
        cAxis = Math.ceil(bbBox.getMinY());
        axisX = true;
        break;
      case SIDE_BOTTOM:
        cAxis = Math.floor(bbBox.getMaxY());
        axisX = true;
        break;
      case SIDE_LEFT:
        cAxis = Math.ceil(bbBox.getMinX());
        axisX = false;
        break;
      case SIDE_RIGHT:
        cAxis = Math.floor(bbBox.getMaxX());
        axisX = false;
        break;
      case SIDE_CENTER:
        axisX = isVertical;
        cAxis = isVertical ? Math.ceil(bbBox.getCenterY())
					: Math.ceil(bbBox.getCenterX());
        break;
      default:
        return null;
    }

    double l0 = axisX ? Math.ceil(bbBox.getMinX()) : Math.ceil(bbBox.getMinY());
    double l1 = axisX ? Math.floor(bbBox.getMaxX()) : Math.floor(bbBox.getMaxY());

    // When snapping, p is the grid origin and dist the grid spacing: the fixed coordinate is
    // snapped within the box's cross range and both ends are snapped as well. A NaN from the
    // helpers or ends that cross give null, which addCandidates skips.
    if (snapToGrid) {
      int origin = (int) (axisX ? p.getX() : p.getY());

      cAxis = BusRouterContext.snapInRange(cAxis, (int) (axisX ? p.getY() : p.getX()), dist, 
                                        axisX ? bbBox.getMinY() : bbBox.getMinX(),
				        axisX ? bbBox.getMaxY() : bbBox.getMaxX());

      l0 = BusRouterContext.snapToGrid(l0, origin, dist, true);

      l1 = BusRouterContext.snapToGrid(l1, origin, dist, false);

      if (Double.isNaN(cAxis) || Double.isNaN(l0) || Double.isNaN(l1)
          || l1 < l0) {
        return null;
      }
    }

    return axisX ? new LineSegment(l0, cAxis, l1, cAxis)
				   : new LineSegment(cAxis, l0, cAxis, l1);
  }

  static Rectangle2D toRectangle(layout.NodeBox r) {
    return new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
  }

  /**
   * A null array counts as empty, as does any empty bucket.
   */
  static boolean anyEmpty(Collection[] c) {
    if (c == null) {
	    return true;
    } else for (int i = 0; i < c.length; i++) {
        if (c[i].isEmpty()) {
	        return true;
        }
    }
    return false;
  }




  /**
   * Static accessors for helpers that receive this builder, such as its comparators and its
   * collector.
   */
  static BusRouterContext getContext(BusRouteBuilder bb) {
    return bb.context;
  }

  static boolean isEnabledFlag(BusRouteBuilder bb) {
    return bb.enabled;
  }

}
