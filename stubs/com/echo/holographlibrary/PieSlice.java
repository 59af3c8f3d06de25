// Replaces a pie slice of a graph library that is not served (see README.md).
package com.echo.holographlibrary;

/**
 * One slice of a PieGraph: a colour, a value (its share of the sum of all slices) and a title.
 */
public class PieSlice {
    int color = 0xff999999;
    float value;
    String title;

    public void setColor(int color) {
        this.color = color;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
