/*
 * Stand-in for Groupie's data-binding Item (com.xwray.groupie), written from the app's calls: one
 * row, inflated from getLayout() and bound through its binding class.
 */
package com.xwray.groupie;

import android.databinding.ViewDataBinding;

public abstract class Item<T extends ViewDataBinding> implements Group {
    private Observer observer;

    public abstract int getLayout();

    public abstract void bind(T binding, int position);

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        return this;
    }

    @Override
    public void setGroupDataObserver(Observer observer) {
        this.observer = observer;
    }

    /** Binds this item again. */
    public void notifyChanged() {
        if (observer != null) observer.onItemChanged(this);
    }
}
