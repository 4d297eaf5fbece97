/* An entry of a SegmentRouter, holding the stretch it stands for. */
package layout.router;

class SegmentEntry {
  SimplePathCalculator segment;
}
