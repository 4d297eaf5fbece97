/* The router SegmentPriorityComparator orders entries for. */
package layout.router;

class SegmentRouter {
}
