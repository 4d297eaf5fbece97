/*
 * Yields segment and node iterators for a LayoutInfo chosen by edgeMode. The flags below are
 * distinct bits, and ANY (-1) has every bit set.
 */
package app.connector;

import java.util.Iterator;

public interface EdgeIteratorSource {
    int ANY = -1;
    int LEFT = 1;
    int RIGHT = 2;
    int TOP = 4;
    int BOTTOM = 8;
    int CENTER = 16;
    int MIDDLE = 32;
    int EXTRA = 64;
    
    Iterator iterateSegments(LayoutInfo context, int edgeMode);
    
    Iterator iterateNodes(LayoutInfo context, int edgeMode);
}
