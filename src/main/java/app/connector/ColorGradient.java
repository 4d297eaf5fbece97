/*
 * Blends linearly between two colors, each stored as red, green, blue and alpha channels at the
 * indices given by the constants. create fills in a missing color with a fully transparent copy of
 * the other, so a gradient can fade in or out, and interpolate mixes each channel by weight.
 */
package app.connector;

import java.awt.Color;

final class ColorGradient {

  static final int RED_INDEX = 0;
  static final int GREEN_INDEX = 1;
  static final int BLUE_INDEX = 2;
  static final int ALPHA_INDEX = 3;

  final int[] startChannels;
  final int[] endChannels;

  /**
   * Creates a new ColorGradient definition with the specified values.
   */
  public ColorGradient(final Color pStartCol, final Color pEndCol) {
    startChannels = new int[] {pStartCol.getRed(), pStartCol.getGreen(), pStartCol.getBlue(), pStartCol.getAlpha()};
    endChannels = new int[] {pEndCol.getRed(), pEndCol.getGreen(), pEndCol.getBlue(), pEndCol.getAlpha()};
  }

  /**
   * Interpolates between the start and end color of this definition and returns the
   * representing color.
   *
   * @param v The interpolant (between 0.0 and 1.0)
   */
  public Color interpolate(double v) {
    // With v = 0.25, start red 200 and end red 0, red is 0.75*200 + 0.25*0 = 150. The int cast
    // truncates, and a v outside 0 to 1 can push a channel outside 0 to 255, where Color throws
    // IllegalArgumentException.
    final double fi = 1.0 - v;
    return new Color( (int)(fi * startChannels[RED_INDEX] + v * endChannels[RED_INDEX]),
                      (int)(fi * startChannels[GREEN_INDEX] + v * endChannels[GREEN_INDEX]),
                      (int)(fi * startChannels[BLUE_INDEX] + v * endChannels[BLUE_INDEX]),
                      (int)(fi * startChannels[ALPHA_INDEX] + v * endChannels[ALPHA_INDEX]) );
  }

  static ColorGradient create(final Color pStartColor, final Color pEndColor) {
    if( null != pStartColor ) {
      if ( null != pEndColor ) {
        return new ColorGradient(pStartColor, pEndColor);
      } else { // transparent end
        final Color endColor = transparentOf(pStartColor);
        return new ColorGradient(pStartColor, endColor);
      }
    } else {
      if ( null != pEndColor ) {  // transparent start
        final Color startColor = transparentOf(pEndColor);
        return new ColorGradient(startColor, pEndColor);
      } else {
        // Both colors null gives no gradient, so callers must handle null.
        return null;
      }
    }
  }

  private static Color transparentOf(final Color color) {
      // Keeps the RGB of the given color, so interpolating toward it changes only alpha and the
      // hue stays the same.
      return new Color(color.getRed(),
                       color.getGreen(),
                       color.getBlue(), 0);
  }


}
