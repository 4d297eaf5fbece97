/* A line from a start to an end point carrying a weight. */
package geom;

public class WeightedLine {
  private final Point start;
  private final Point end;
  private final double weight;

  public WeightedLine(Point start, Point end, double weight) {
    this.start = start;
    this.end = end;
    this.weight = weight;
  }

  public Point getStart() {
    return start;
  }

  public Point getEnd() {
    return end;
  }

  public double getWeight() {
    return weight;
  }
}
