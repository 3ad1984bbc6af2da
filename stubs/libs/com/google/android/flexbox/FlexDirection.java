/*
 * Stand-in for Flexbox's FlexDirection (com.google.android.flexbox): ROW, the direction the app
 * lays its items in.
 */
package com.google.android.flexbox;

/**
 * Only ROW is defined here, while Flexbox also defines ROW_REVERSE, COLUMN and COLUMN_REVERSE.
 */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
