/* The box of a node in a routing graph: its upper-left corner and its size. */
package layout;

public class NodeBox {
  double x;
  double y;
  double width;
  double height;

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
