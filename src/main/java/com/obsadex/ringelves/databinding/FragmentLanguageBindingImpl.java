/*
 * Binds a list screen whose ShapeFrameLayout root wraps a SmartRefreshLayout and a RecyclerView.
 * mapBindings fills a three-slot array: the root first, then the two mapped views, which the
 * private constructor casts and passes up. No variables or observable fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one dirty bit.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hnzm.freerbtshow.R;

public class FragmentLanguageBindingImpl extends FragmentLanguageBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slot 0 is kept for the root, so the refresh layout takes slot 1 and the RecyclerView
        // slot 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_smart_refresh, 1);
        viewIdMap.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final com.allen.library.shape.ShapeFrameLayout rootLayout;

    public FragmentLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must cover the highest mapped slot plus one; a smaller size would leave no
        // room for the RecyclerView at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private FragmentLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (com.allen.library.shape.ShapeFrameLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker left by inflation, and setRootTag
        // then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for any variable id, including ones this
            // layout does not use.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
