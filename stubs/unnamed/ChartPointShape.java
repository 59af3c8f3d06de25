// Replaces the point-style enumeration of a chart library that is not served (see README.md).
package unnamed;

/**
 * How the points of a line are marked: POINT draws a dot the width of the line, CIRCLE a filled
 * circle of the line's point radius.
 */
public enum ChartPointShape {
    POINT, CIRCLE
}
