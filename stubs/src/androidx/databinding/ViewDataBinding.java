/* Stand-in for androidx.databinding's ViewDataBinding (the runtime is not served): holds a layout's
 * views, found once by mapBindings; the layouts here declare no variables or expressions. */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    /** Key of the root's tag that holds its binding: an app-range resource id (View.setTag(int, ..)
     * refuses framework ids) of a type aapt never hands out; the library has R.id.dataBinding. */
    static final int BINDING_TAG = 0x7fffffff;

    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Which slots hold an included layout, and that layout's id. */
    protected static class IncludedLayouts {
        final int[] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layoutIds = new int[bindingCount];
        }

        public void setIncludes(int[] indexes, int[] layoutIds) {
            for (int i = 0; i < indexes.length; i++) this.layoutIds[indexes[i]] = layoutIds[i];
        }
    }

    /**
     * Slot 0 holds the root; every view under it whose id viewsWithIds maps to a slot goes there
     * (the first one in document order wins). An included layout's slot gets its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (viewsWithIds != null) mapViews(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapViews(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        int slot = view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
        if (slot > 0 && bindings[slot] == null) {
            int layoutId = includes == null ? 0 : includes.layoutIds[slot];
            if (layoutId != 0) {
                bindings[slot] = DataBindingUtil.bind(component, view, layoutId);
                return;
            }
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(component, group.getChildAt(i), bindings, includes, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /** Runs the pending bindings on the main thread's next turn, as the library does per frame. */
    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        mRoot.post(() -> {
            mPendingRebind = false;
            executePendingBindings();
        });
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();
}
