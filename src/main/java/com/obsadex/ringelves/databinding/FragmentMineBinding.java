/*
 * Holds typed, final references to every id'd view of the profile screen: avatar and nickname, VIP
 * card, feature tiles for downloads, favorites and recents, settings rows such as logout, account
 * removal, feedback and license, an ad card and a ViewPager2. The only code is the protected
 * constructor that stores each view. A subclass supplies the views by casting entries of an array
 * built from the inflated layout. Callers read the public fields directly, and none of them is
 * ever reassigned.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.view.StatusBarView;

/**
 * Abstract because dirty tracking and binding execution are left to the implementing subclass.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final CardView adFl;

  @NonNull
  public final AppCompatImageButton btAdd;

  @NonNull
  public final AppCompatImageButton btEmail;

  @NonNull
  public final AppCompatImageButton btMenu;

  @NonNull
  public final AppCompatImageButton btSetting;

  @NonNull
  public final ShapeConstraintLayout clFun;

  @NonNull
  public final ShapeConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTeenagerModel;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ShapeConstraintLayout clVip;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * Go by the declared type, not the prefix: this one is a text view despite the iv name.
   */
  @NonNull
  public final AppCompatTextView ivNickName;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llAbout;

  @NonNull
  public final LinearLayoutCompat llDg;

  @NonNull
  public final ShapeLinearLayout llDownload;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final ConstraintLayout llFeedback;

  @NonNull
  public final ShapeLinearLayout llGift;

  @NonNull
  public final ConstraintLayout llKefu;

  @NonNull
  public final LinearLayout llLogoff;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNickName;

  /**
   * Also a text view even though its name starts with ll.
   */
  @NonNull
  public final AppCompatTextView llRecent;

  @NonNull
  public final ConstraintLayout llUserLicense;

  @NonNull
  public final ConstraintLayout llUserPrivate;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final AppCompatTextView tvCurrentRing;

  @NonNull
  public final AppCompatTextView tvDownloadNum;

  @NonNull
  public final AppCompatTextView tvFavoriteNum;

  @NonNull
  public final AppCompatTextView tvLocalRing;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final AppCompatTextView tvRecentNum;

  @NonNull
  public final AppCompatTextView tvRingBill;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView tvVipText;

  @NonNull
  public final AppCompatTextView tvVipTextDesc;

  @NonNull
  public final ShapeTextView tvVipType;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Parameters run in the same order as the fields, and the subclass passes them in that exact
   * order. A swap between two parameters of the same type, such as two AppCompatImageButtons,
   * would still compile but would bind the wrong view to each field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adFl, AppCompatImageButton btAdd, AppCompatImageButton btEmail,
      AppCompatImageButton btMenu, AppCompatImageButton btSetting, ShapeConstraintLayout clFun,
      ShapeConstraintLayout clInfo, ConstraintLayout clTeenagerModel, ConstraintLayout clTitle,
      ShapeConstraintLayout clVip, ImageFilterView ivAvatar, AppCompatTextView ivNickName,
      ImageView ivVipIcon, View line, ConstraintLayout llAbout, LinearLayoutCompat llDg,
      ShapeLinearLayout llDownload, LinearLayout llFavorite, ConstraintLayout llFeedback,
      ShapeLinearLayout llGift, ConstraintLayout llKefu, LinearLayout llLogoff,
      LinearLayout llLogout, LinearLayout llNickName, AppCompatTextView llRecent,
      ConstraintLayout llUserLicense, ConstraintLayout llUserPrivate, StatusBarView statusBarView,
      AppCompatTextView tvCurrentRing, AppCompatTextView tvDownloadNum,
      AppCompatTextView tvFavoriteNum, AppCompatTextView tvLocalRing, TextView tvLv,
      AppCompatTextView tvRecentNum, AppCompatTextView tvRingBill, AppCompatTextView tvTips,
      AppCompatTextView tvTitle, ShapeTextView tvVipText, AppCompatTextView tvVipTextDesc,
      ShapeTextView tvVipType, ViewPager2 vp2) {
    // The local field count is how many observable fields the superclass tracks; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFl = adFl;
    this.btAdd = btAdd;
    this.btEmail = btEmail;
    this.btMenu = btMenu;
    this.btSetting = btSetting;
    this.clFun = clFun;
    this.clInfo = clInfo;
    this.clTeenagerModel = clTeenagerModel;
    this.clTitle = clTitle;
    this.clVip = clVip;
    this.ivAvatar = ivAvatar;
    this.ivNickName = ivNickName;
    this.ivVipIcon = ivVipIcon;
    this.line = line;
    this.llAbout = llAbout;
    this.llDg = llDg;
    this.llDownload = llDownload;
    this.llFavorite = llFavorite;
    this.llFeedback = llFeedback;
    this.llGift = llGift;
    this.llKefu = llKefu;
    this.llLogoff = llLogoff;
    this.llLogout = llLogout;
    this.llNickName = llNickName;
    this.llRecent = llRecent;
    this.llUserLicense = llUserLicense;
    this.llUserPrivate = llUserPrivate;
    this.statusBarView = statusBarView;
    this.tvCurrentRing = tvCurrentRing;
    this.tvDownloadNum = tvDownloadNum;
    this.tvFavoriteNum = tvFavoriteNum;
    this.tvLocalRing = tvLocalRing;
    this.tvLv = tvLv;
    this.tvRecentNum = tvRecentNum;
    this.tvRingBill = tvRingBill;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVipText = tvVipText;
    this.tvVipTextDesc = tvVipTextDesc;
    this.tvVipType = tvVipType;
    this.vp2 = vp2;
  }
}
