/*
 * Stand-in for android.viewbinding.ViewBinding, the interface that data binding 9.3.2's
 * ViewDataBinding implements (its artifact com.android.databinding:viewbinding is not served).
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
