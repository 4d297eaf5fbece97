/* A routed stretch: its side code, its start-to-end interval, the item it routes, a priority. */
package layout.router;

class SimplePathCalculator {
  int priority;
  private final byte side;
  private final double start;
  private final double end;
  private final Object item;

  SimplePathCalculator(byte side, double start, double end, Object item) {
    this.side = side;
    this.start = start;
    this.end = end;
    this.item = item;
  }

  byte getSide() {
    return side;
  }

  Object getItem() {
    return item;
  }

  static double startOf(SimplePathCalculator s) {
    return s.start;
  }

  static double endOf(SimplePathCalculator s) {
    return s.end;
  }
}
