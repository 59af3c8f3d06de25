// Replaces a bar of a graph library that is not served (see README.md).
package com.echo.holographlibrary;

/**
 * One bar of a BarGraph: a label below it, a colour and a value (its height).
 */
public class BarValue {
    String label = "";
    int color = 0xff0099cc;
    float value;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
