/*
 * Stand-in for PageIndicatorView's AnimationType (com.rd.animation.type): how the selection moves
 * between dots. The in-tree CoordinatesUtils leaves room for DROP; this stand-in draws NONE.
 */
package com.rd.animation.type;

public enum AnimationType {
    /**
     * The library's enum also has COLOR, SCALE, WORM, SLIDE and other types.
     */
    NONE, DROP
}
