/*
 * Binds a music-player screen with a LinearLayout root: a status-bar spacer, a content frame, two
 * lyric panels with avatars and titles, a cover frame, and a bottom bar with download, share,
 * ringback and favorite controls. mapBindings gathers 27 mapped views plus the root into a 28-slot
 * array. The private constructor casts each slot to its widget type and passes it to the parent in
 * parameter order. No variables are bound, so the only state is one dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hnzm.freerbtshow.R;

public class FragmentMusicBindingImpl extends FragmentMusicBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Slots 1 to 27 are given out in insertion order, with no repeats; slot 0 is the root. The
        // second lyric panel's views use their own ids and slots (22 to 27), separate from the
        // first panel's (12, 16 and 17).
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.vStatusBar, 1);
        viewIdMap.put(R.id.flContent, 2);
        viewIdMap.put(R.id.cl_bottom, 3);
        viewIdMap.put(R.id.ivDownload, 4);
        viewIdMap.put(com.cssq.ad.R.id.ll_download, 5);
        viewIdMap.put(R.id.ivDownloadAd, 6);
        viewIdMap.put(R.id.ivShare, 7);
        viewIdMap.put(R.id.ll_share, 8);
        viewIdMap.put(R.id.ivCrbt, 9);
        viewIdMap.put(R.id.ll_crbt, 10);
        viewIdMap.put(R.id.ivCrbtAd, 11);
        viewIdMap.put(R.id.clLyrics, 12);
        viewIdMap.put(R.id.ivMore, 13);
        viewIdMap.put(R.id.ivFavorite, 14);
        // The title and scroll view ids come from R classes of other modules, yet they map like
        // any local id.
        viewIdMap.put(com.cssq.base.R.id.tvTitle, 15);
        viewIdMap.put(R.id.tvArtist, 16);
        viewIdMap.put(R.id.tvLyrics, 17);
        viewIdMap.put(R.id.ll100, 18);
        viewIdMap.put(R.id.ivAvatar, 19);
        viewIdMap.put(R.id.flCover, 20);
        viewIdMap.put(R.id.ivCover, 21);
        viewIdMap.put(R.id.clLyrics2, 22);
        viewIdMap.put(R.id.ivAvatar2, 23);
        viewIdMap.put(R.id.tvArtist2, 24);
        viewIdMap.put(R.id.tvTitle2, 25);
        viewIdMap.put(com.cssq.ad.R.id.scrollView, 26);
        viewIdMap.put(R.id.tvLyrics2, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 equals 27 mapped slots plus the root; adding a view means raising this size and
        // inserting its cast at the matching parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }
    private FragmentMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order decides which slot goes where. The first view argument is
        // slot 3 (cl_bottom, a ShapeConstraintLayout), and the last is slot 1 (vStatusBar, a plain
        // View).
        super(bindingComponent, root, 0
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.allen.library.shape.ShapeFrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[20]
            , (com.allen.library.CircleImageView) bindings[19]
            , (com.allen.library.CircleImageView) bindings[23]
            , (com.allen.library.CircleImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[1]
            );
        // Slot 0 holds the root itself, so the layout's outer element must be a LinearLayout or
        // this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the inflation tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole layout, since nothing finer-grained is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the constructor's invalidateAll until the first executeBindings
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing a value, because the screen has no variables to receive
        // it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no field ids reach this method and false is the
        // only answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: the views get their content from fragment code, not from this
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
