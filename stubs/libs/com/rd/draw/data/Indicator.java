/*
 * Stand-in for PageIndicatorView's Indicator (com.rd.draw.data): the state of the dots, read by the
 * in-tree com.rd.utils.CoordinatesUtils under the short names it calls (a radius, b padding
 * between dots, c/d left/top padding, g stroke, o/l selected position, r count, s orientation,
 * t animation type). PageIndicatorView sets the fields.
 */
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

public class Indicator {
    public int radius;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public int stroke;
    public int count;
    public int selectedPosition;
    public Orientation orientation = Orientation.HORIZONTAL;
    public AnimationType animationType = AnimationType.NONE;

    public int a() { return radius; }
    public int b() { return padding; }
    public int c() { return paddingLeft; }
    public int d() { return paddingTop; }
    public int g() { return stroke; }
    public void l(int selectedPosition) { this.selectedPosition = selectedPosition; }
    public int o() { return selectedPosition; }
    public int r() { return count; }
    public Orientation s() { return orientation; }
    public AnimationType t() { return animationType; }
}
