/*
 * Binds a local-music screen with a RelativeLayout root: a scan image, a music list with its
 * RecyclerView, a no-permission scroll area, a start-scanning button and an ad frame. mapBindings
 * reads the inflated tree into nine slots, and the private constructor casts each slot to its
 * widget type in the superclass's parameter order. A single dirty bit is set on invalidation and
 * cleared by an otherwise empty bind pass.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hnzm.freerbtshow.R;

public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The ids get slots 1 to 8 in the order they are added; slot 0 stays the root. For
        // example, R.id.fl_ad takes slot 8.
        viewIdMap.put(R.id.view, 1);
        viewIdMap.put(R.id.iv_scanning, 2);
        viewIdMap.put(R.id.ll_music_list, 3);
        viewIdMap.put(R.id.tv_play_home, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.ll_no_per, 6);
        viewIdMap.put(R.id.ll_start_scanning, 7);
        viewIdMap.put(R.id.fl_ad, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentLocalMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 9 gives the root plus eight mapped views, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private FragmentLocalMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. The first view passed
        // is slot 8 (fl_ad, a FrameLayout), and the last is slot 1 (a plain View).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the dirty field's initializer, so the all-ones start value is replaced by the
        // single flag 0x1 and a first bind is requested.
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
                // Any set bit counts as pending, so this stays true from construction until
                // executeBindings has run once.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because no observable fields are registered: the
        // superclass receives a local field count of 0.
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
