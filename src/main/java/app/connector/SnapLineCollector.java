/*
 * Builds horizontal spacing snap lines for one node pair handed in by NodePairVisitor and adds
 * them to two caller-owned collections. When the pair is separated horizontally, it records a line
 * at the middle of the gap and lines that repeat the same gap on the far side of each node. When
 * spacing is enabled, it adds lines at equal center-to-center distance and midway between the
 * centers. Each line carries a key built from a node or the pair plus the pinned flag. Each line
 * also spans vertically over both nodes, widened by the route table margin.
 */
package app.connector;

import java.util.Collection;
import A.geom.ConnectorKind;
import A.graph.ContextNode;

class SnapLineCollector extends NodePairVisitor {
    private final RouteTable routeTable;
    private final LayoutInfo layout;
    private final Collection fixedNodeSnapLines;
    private final Collection fixedSegmentSnapLines;
    
    SnapLineCollector(RouteTable routeTable, LayoutInfo layout, Collection fixedNodeSnapLines, Collection fixedSegmentSnapLines) {
        this.routeTable = routeTable;
        this.layout = layout;
        this.fixedNodeSnapLines = fixedNodeSnapLines;
        this.fixedSegmentSnapLines = fixedSegmentSnapLines;
    }
    
    protected void collectSnapLines(ContextNode leftNode, ContextNode rightNode, boolean pinned, double minY, double maxY) {
        boolean enabled = Diagram.enabled;
        // A shared range under 10 units produces no lines.
        if (maxY - minY < 10.0)
            return;
        Diagram leftBox = this.layout.nodeFor(leftNode);
        double leftX = leftBox.getX();
        double leftRight = leftBox.getWidth() + leftX;
        double leftCenter = (leftX + leftRight) * 0.5;
        Diagram rightBox = this.layout.nodeFor(rightNode);
        double rightX = rightBox.getX();
        double rightRight = rightBox.getWidth() + rightX;
        // lineTop and lineBottom bound the lines vertically: the union of both nodes' Y extents
        // widened by the margin. Tops 0 and 20, bottoms 50 and 80 and margin 5 give -5 to 85.
        double lineTop = Math.min(leftBox.getY(), rightBox.getY()) - RouteTable.margin(this.routeTable);
        double lineBottom = Math.max(leftBox.getY() + leftBox.getHeight(), rightBox.getY() + rightBox.getHeight()) + RouteTable.margin(this.routeTable);
        // segMin to segMax is the overlap of the two vertical extents, and centerY is its middle.
        // If the nodes do not overlap, centerY still lands midway between the facing edges.
        double segMin = Math.max(leftBox.getY(), rightBox.getY());
        double segMax = Math.min(leftBox.getY() + leftBox.getHeight(), rightBox.getY() + rightBox.getHeight());
        Object leftKey = A.common.KeyFactory.nodeKey(leftNode, pinned ? Boolean.TRUE : Boolean.FALSE);
        Object rightKey = A.common.KeyFactory.nodeKey(rightNode, pinned ? Boolean.TRUE : Boolean.FALSE);
        Object sharedKey;
        if (leftNode.index() < rightNode.index()) {
            sharedKey = A.common.KeyFactory.pairKey(leftNode, rightNode, pinned ? Boolean.TRUE : Boolean.FALSE);
            if (enabled) {
                sharedKey = A.common.KeyFactory.pairKey(rightNode, leftNode, pinned ? Boolean.TRUE : Boolean.FALSE);
            }
        } else {
            sharedKey = A.common.KeyFactory.pairKey(rightNode, leftNode, pinned ? Boolean.TRUE : Boolean.FALSE);
        }
        double centerY = (segMin + segMax) * 0.5;
        // This branch runs only when the left node ends strictly before the right node starts, so
        // touching or overlapping nodes get no lines here.
        if (leftRight < rightX) {
            if (RouteTable.hasSegments(this.routeTable)) {
                // The gap-middle junction is the only line placed in both collections, and it
                // carries the pair key.
                ConnectorKind center = new ConnectorKind((leftRight + rightX) * 0.5, centerY);
                SpanConnector junction = new SpanConnector((byte) 1, (byte) 16, center, lineTop, lineBottom, sharedKey, 1.0, leftRight, rightX);
                this.fixedNodeSnapLines.add(junction);
                this.fixedSegmentSnapLines.add(junction);
                // With the left node at 0–40 and the right at 60–100, the gap is 20. The junction
                // sits at 50, the repeat beyond the right node at 120, and the repeat beyond the
                // left node at -20.
                center = new ConnectorKind(rightRight + (rightX - leftRight), centerY);
                this.fixedNodeSnapLines.add(new OffsetSpanConnector((byte) 1, (byte) 4, center, lineTop, lineBottom, rightKey, 0.5, rightX, leftRight, rightRight));
                center = new ConnectorKind(leftX - (rightX - leftRight), centerY);
                this.fixedNodeSnapLines.add(new OffsetSpanConnector((byte) 1, (byte) 8, center, lineTop, lineBottom, leftKey, 0.5, rightX, leftRight, leftX));
            }
            // Without spacing, only the gap lines above are kept, and the mirrored case is not
            // checked.
            if (!RouteTable.isSpacingEnabled(this.routeTable))
                return;
            double rightCenter = (rightX + rightRight) * 0.5;
            // With centers 20 and 80, lines go to 140 (right mirrored past), -40 (left mirrored
            // past) and 50 (midway).
            this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind(rightCenter + rightCenter - leftCenter, centerY), lineTop, lineBottom, rightKey, 0.1));
            this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind(leftCenter - (rightCenter - leftCenter), centerY), lineTop, lineBottom, leftKey, 0.1));
            this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind((leftCenter + rightCenter) * 0.5, centerY), lineTop, lineBottom, sharedKey, 0.25));
            if (!enabled)
                return;
        }
        // This is the mirrored case, where the right node lies wholly left of the left node. The
        // same lines are built with the roles swapped.
        if (rightRight < leftX) {
            if (RouteTable.hasSegments(this.routeTable)) {
                ConnectorKind center = new ConnectorKind((rightRight + leftX) * 0.5, centerY);
                SpanConnector junction = new SpanConnector((byte) 1, (byte) 16, center, lineTop, lineBottom, sharedKey, 1.0, rightRight, leftX);
                this.fixedNodeSnapLines.add(junction);
                this.fixedSegmentSnapLines.add(junction);
                center = new ConnectorKind(leftRight + (leftX - rightRight), centerY);
                this.fixedNodeSnapLines.add(new OffsetSpanConnector((byte) 1, (byte) 4, center, lineTop, lineBottom, leftKey, 0.5, leftX, rightRight, leftRight));
                center = new ConnectorKind(rightX - (leftX - rightRight), centerY);
                this.fixedNodeSnapLines.add(new OffsetSpanConnector((byte) 1, (byte) 8, center, lineTop, lineBottom, rightKey, 0.5, leftX, rightRight, rightX));
            }
            // Centers are reflected the other way here, because leftCenter is the larger of the
            // two.
            if (RouteTable.isSpacingEnabled(this.routeTable)) {
                double rightCenter = (rightX + rightRight) * 0.5;
                this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind(leftCenter + leftCenter - rightCenter, centerY), lineTop, lineBottom, leftKey, 0.1));
                this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind(rightCenter - (leftCenter - rightCenter), centerY), lineTop, lineBottom, rightKey, 0.1));
                this.fixedNodeSnapLines.add(new BaseConnector((byte) 1, (byte) 16, new ConnectorKind((leftCenter + rightCenter) * 0.5, centerY), lineTop, lineBottom, sharedKey, 0.25));
            }
        }
    }
}
