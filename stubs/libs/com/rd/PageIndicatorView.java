/*
 * Stand-in for PageIndicatorView (com.rd), written from the app's calls: one dot per page of a
 * ViewPager, the current page's dot in the selected colour, the colour moving between dots as the
 * pager scrolls. Dot positions and scroll progress come from the in-tree
 * com.rd.utils.CoordinatesUtils; the piv_* attributes from the in-tree com.rd.pageindicatorview.R.
 */
package com.rd;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.rd.draw.data.Indicator;
import com.rd.draw.data.Orientation;
import com.rd.pageindicatorview.R;
import com.rd.utils.CoordinatesUtils;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Indicator indicator = new Indicator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private final int selectedColor;
    private final int unselectedColor;
    /** The dot the selection is moving to, and how far it has got (0..1). */
    private int selectingPosition;
    private float progress = 1;
    private ViewPager viewPager;
    private PagerAdapter adapter;
    private final DataSetObserver countObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCount(adapter.getCount());
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        indicator.count = a.getInt(R.styleable.PageIndicatorView_piv_count, 0);
        indicator.radius = a.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_radius, Math.round(4 * density));
        indicator.padding = a.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_padding, Math.round(8 * density));
        indicator.stroke = a.getDimensionPixelSize(R.styleable.PageIndicatorView_piv_strokeWidth, 0);
        indicator.orientation = a.getInt(R.styleable.PageIndicatorView_piv_orientation, 0) == 1 ? Orientation.VERTICAL : Orientation.HORIZONTAL;
        indicator.selectedPosition = selectingPosition = a.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        selectedColor = a.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.WHITE);
        unselectedColor = a.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, 0x66FFFFFF);
        a.recycle();
    }

    /** Follows the pager: its page count, its current page and its scrolling. */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        if (adapter != null) adapter.unregisterDataSetObserver(countObserver);
        viewPager = pager;
        adapter = pager.getAdapter();
        pager.addOnPageChangeListener(this);
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
            setCount(adapter.getCount());
        }
        setSelection(pager.getCurrentItem());
    }

    public int getCount() {
        return indicator.count;
    }

    public void setCount(int count) {
        // By default the library hides the view when the count is one or less, while this stub
        // keeps it shown.
        indicator.count = count;
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return indicator.selectedPosition;
    }

    public void setSelection(int position) {
        indicator.l(position);
        selectingPosition = position;
        progress = 1;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Pair<Integer, Float> selection = CoordinatesUtils.calculateSelectionAndProgress(indicator, position, positionOffset, false);
        selectingPosition = selection.first;
        progress = selection.second;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dot = 2 * indicator.radius + indicator.stroke;
        int length = indicator.count * dot + Math.max(0, indicator.count - 1) * indicator.padding;
        boolean horizontal = indicator.orientation == Orientation.HORIZONTAL;
        setMeasuredDimension(
                resolveSize(getPaddingLeft() + getPaddingRight() + (horizontal ? length : dot), widthMeasureSpec),
                resolveSize(getPaddingTop() + getPaddingBottom() + (horizontal ? dot : length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        indicator.paddingLeft = getPaddingLeft();
        indicator.paddingTop = getPaddingTop();
        for (int i = 0; i < indicator.count; i++) {
            // Each dot only blends between the two colours here, while the library also draws the
            // scale, worm, slide, fill and other animations chosen with piv_animationType, which
            // this stub never reads.
            float share = i == selectingPosition ? progress : i == indicator.o() ? 1 - progress : 0;
            paint.setColor((Integer) evaluator.evaluate(share, unselectedColor, selectedColor));
            canvas.drawCircle(CoordinatesUtils.getXCoordinate(indicator, i), CoordinatesUtils.getYCoordinate(indicator, i), indicator.radius, paint);
        }
    }
}
