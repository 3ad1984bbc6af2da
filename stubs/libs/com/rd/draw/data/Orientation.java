/*
 * Stand-in for PageIndicatorView's Orientation (com.rd.draw.data): the axis the dots run along.
 */
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
