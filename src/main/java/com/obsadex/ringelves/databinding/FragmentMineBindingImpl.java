/*
 * Completes the profile-screen binding: it maps 41 view ids to array slots, lets mapBindings
 * collect the matching views from the NestedScrollView root, and passes each slot, cast to its
 * widget type, to the abstract parent. The layout has no variables or expressions. After
 * construction, invalidateAll schedules a rebind, and executeBindings later only clears the dirty
 * flag. hasPendingBindings reads that same flag under the same lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hnzm.freerbtshow.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slot numbers are unique and run from 1 to 41 with no gaps; slot 0 is reserved for the
        // root. An id that is missing from the inflated layout leaves its slot null, and that null
        // then reaches a field marked @NonNull.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_bar_View, 1);
        viewIdMap.put(R.id.ivAvatar, 2);
        viewIdMap.put(R.id.llNickName, 3);
        viewIdMap.put(R.id.ivNickName, 4);
        viewIdMap.put(R.id.tv_vip_type, 5);
        viewIdMap.put(R.id.cl_vip, 6);
        viewIdMap.put(R.id.iv_vip_icon, 7);
        viewIdMap.put(R.id.tv_vip_text_desc, 8);
        viewIdMap.put(R.id.tv_vip_text, 9);
        viewIdMap.put(R.id.cl_fun, 10);
        // A few ids, such as this one and tvTitle below, come from R classes of other modules.
        // They still get ordinary slots here.
        viewIdMap.put(com.cssq.ad.R.id.line, 11);
        viewIdMap.put(R.id.llRecent, 12);
        viewIdMap.put(R.id.tv_ring_bill, 13);
        viewIdMap.put(R.id.ad_fl, 14);
        viewIdMap.put(R.id.cl_teenager_model, 15);
        viewIdMap.put(R.id.ll_logoff, 16);
        viewIdMap.put(R.id.ll_kefu, 17);
        viewIdMap.put(R.id.ll_feedback, 18);
        viewIdMap.put(R.id.ll_user_private, 19);
        viewIdMap.put(R.id.ll_user_license, 20);
        viewIdMap.put(R.id.ll_about, 21);
        viewIdMap.put(R.id.ll_logout, 22);
        viewIdMap.put(R.id.tv_lv, 23);
        viewIdMap.put(R.id.clTitle, 24);
        viewIdMap.put(com.cssq.base.R.id.tvTitle, 25);
        viewIdMap.put(R.id.llGift, 26);
        viewIdMap.put(R.id.btSetting, 27);
        viewIdMap.put(R.id.cl_info, 28);
        viewIdMap.put(R.id.btEmail, 29);
        viewIdMap.put(R.id.tvTips, 30);
        viewIdMap.put(R.id.ll_dg, 31);
        viewIdMap.put(R.id.llDownload, 32);
        viewIdMap.put(R.id.tvDownloadNum, 33);
        viewIdMap.put(R.id.llFavorite, 34);
        viewIdMap.put(R.id.tvFavoriteNum, 35);
        viewIdMap.put(R.id.tvRecentNum, 36);
        viewIdMap.put(R.id.tv_local_ring, 37);
        viewIdMap.put(R.id.tv_current_ring, 38);
        viewIdMap.put(R.id.btAdd, 39);
        viewIdMap.put(R.id.btMenu, 40);
        viewIdMap.put(R.id.vp2, 41);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 42: 41 mapped slots plus the root at 0, and it must exceed the largest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, includedLayouts, viewIdMap));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which is alphabetical by
        // field name, so slot numbers appear scrambled. For example, adFl comes first and receives
        // slot 14 from R.id.ad_fl, then btAdd receives slot 39 from R.id.btAdd. The 0 before them
        // is the local field count.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[10]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[6]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[31]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.obsadex.ringelves.view.StatusBarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.allen.library.shape.ShapeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[41]
            );
        // The root is slot 0, which mapBindings fills with the root view itself, so this cast
        // requires the layout's outer element to be a NestedScrollView.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole layout. The field starts as all ones, but this
                // assignment runs in the constructor and replaces that value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is done under the lock so it sees writes made by invalidateAll and
            // executeBindings on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is kept, yet true comes back for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field-change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared without touching any view; text and visibility are set by
            // fragment code through the public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
