/*
 * Holds references to a banner row's view pager and page indicator. There are no variables or
 * expressions, so the binding only finds the views. Each pass just clears the dirty bit.
 */
package com.sellatro.globalretailer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.rd.PageIndicatorView;
import com.sellatro.globalretailer.R;

public class HomeGrpRowBannerBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Nothing is included, so mapBindings gets null.
        includes = null;
        viewIdMap = new SparseIntArray();
        // The pager goes in slot 1 and the indicator in slot 2. The constructor reads them back by
        // these numbers.
        viewIdMap.put(R.id.vwPgrBanner, 1);
        viewIdMap.put(R.id.pagerIndicator, 2);
    }

    private final android.widget.FrameLayout rootLayout;
    public final ViewPager viewPager;
    public final PageIndicatorView pageIndicator;

    public HomeGrpRowBannerBinding(DataBindingComponent bindingComponent, View root) {
        // Nothing is observed, so the observed-object count is 0.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root is slot 0. Its binding tag is cleared once the view is found, as in the other
        // bindings.
        this.rootLayout.setTag(null);
        this.pageIndicator = (PageIndicatorView) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It just makes hasPendingBindings true until the next pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables. Any id is reported as set and its value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared under the lock with nothing to write, since the layout has no
            // expressions.
            this.dirtyFlags = 0;
        }
    }

    public static HomeGrpRowBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view without this exact tag throws RuntimeException.
        if (!"layout/home_grp_row_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGrpRowBannerBinding(bindingComponent, view);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
