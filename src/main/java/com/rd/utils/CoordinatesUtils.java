/*
 * Turns an item position into a pixel coordinate for an Indicator, and maps pager scroll events
 * into a position and progress pair. getCoordinate picks the x or y routine from indicator.s().
 * Along that axis the coordinate comes from getItemOffset, which walks the item slots; across it,
 * the coordinate comes from getItemSize. calculateSelectionAndProgress reads the indicator's
 * selected value and may write a new one back through indicator.l, so its callers share that state
 * with it. A null indicator yields 0 from the coordinate methods.
 */
package com.rd.utils;

import android.util.Pair;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;

/**
 * CoordinatesUtils is utility class, which convert pure animation position to particular x or y
 * coordinates function also takes in count indicator scale - (stroke / 2), padding, current
 * orientation and so on);
 */
public class CoordinatesUtils {

    public static int getCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        if (indicator.s() == Orientation.HORIZONTAL) {
            return getXCoordinate(indicator, position);
        } else {
            return getYCoordinate(indicator, position);
        }
    }

    public static int getXCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int x = indicator.c();

        if (indicator.s() == Orientation.HORIZONTAL) {
            x += getItemOffset(indicator, position);
        } else {
            x += getItemSize(indicator);
        }

        return x;
    }

    public static int getYCoordinate(Indicator indicator, int position) {
        if (indicator == null) {
            return 0;
        }

        int y = indicator.d();

        if (indicator.s() == Orientation.HORIZONTAL) {
            y += getItemSize(indicator);
        } else {
            y += getItemOffset(indicator, position);
        }

        return y;
    }

    /**
     * Each slot adds size plus half the stroke to reach its centre, then size, padding and the
     * other half stroke to reach the next slot's start. For example, size 6, stroke 2, padding 4
     * and position 1 give 7, then 18, then 25, which is returned. A position not below count falls
     * through the loop, and DROP then adds size*2.
     */
    private static int getItemOffset(Indicator indicator, int position) {
        int offset = 0;
        int count = indicator.r();
        int size = indicator.a();
        int stroke = indicator.g();
        int padding = indicator.b();

        for (int i = 0; i < count; i++) {
            offset += size + (stroke / 2);
            if (position == i) {
                return offset;
            }

            offset += size + padding + (stroke / 2);
        }

        if (indicator.t() == AnimationType.DROP) {
            offset += size * 2;
        }

        return offset;
    }

    private static int getItemSize(Indicator indicator) {
        int size = indicator.a();
        if (indicator.t() == AnimationType.DROP) {
            size *= 3;
        }
        return size;
    }

    public static Pair<Integer, Float> calculateSelectionAndProgress(
            Indicator indicator, int position, float positionOffset, boolean isRtl) {

        int count = indicator.r();
        int selected = indicator.o();

        // Right-to-left mirrors the index, so count 5 and position 1 become 3. The clamp that
        // follows keeps the position within 0..count-1.
        if (isRtl) {
            position = (count - 1) - position;
        }

        if (position < 0) {
            position = 0;

        } else if (position > count - 1) {
            position = count - 1;
        }

        // If the position has passed the selected item, or sits more than one item away on the
        // other side, the selection is reset to the position and written back through indicator.l.
        boolean rightOverScrolled = position > selected;
        boolean leftOverSwiped = isRtl ? position - 1 < selected : position + 1 < selected;

        if (rightOverScrolled || leftOverSwiped) {
            selected = position;
            indicator.l(selected);
        }

        // Moving away from the selected item: the neighbouring one is being selected
        if (selected == position && positionOffset != 0.0f) {
            if (isRtl) {
                position--;
            } else {
                position++;
            }
        } else {
            // Otherwise progress is counted from the other end, so offset 0.3 becomes 0.7. In the
            // if branch instead, selected 2, position 2 and offset 0.3 left-to-right return (3,
            // 0.3).
            positionOffset = 1.0f - positionOffset;
        }

        if (positionOffset > 1) {
            positionOffset = 1;
        } else if (positionOffset < 0) {
            positionOffset = 0;
        }

        return new Pair<>(position, positionOffset);
    }
}
