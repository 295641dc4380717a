/*
 * Turns layout resource IDs and root-view tags into the binding objects for 249 layouts, and lists
 * the other mappers that cover layouts not named here. Two tables drive it. The first maps each
 * layout resource ID to a code from 1 to 249, and both getDataBinder overloads read it. The second
 * maps each tag string back to a resource ID; it is built on first use, and getLayoutId reads it.
 * For a single root view, getDataBinder turns the ID into a code, switches on it, checks that the
 * view's tag is the exact "layout/<name>_0" string for that layout, and constructs the matching
 * binding, throwing on a missing or wrong tag. The array overload never builds a binding and
 * returns null after at most a tag check, and convertBrIdToString knows only id 0; all tables are
 * static and filled once.
 */
package com.obsadex.ringelves;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.databinding.ActivityAboutBindingImpl;
import com.obsadex.ringelves.databinding.ActivityAccountSetBindingImpl;
import com.obsadex.ringelves.databinding.ActivityBindMobileBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCallPreviewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCheckMobileBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCheckPermissionBindingImpl;
import com.obsadex.ringelves.databinding.ActivityClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityClassifyNewDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCtRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityCurrentRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityDistrictSceneDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivityDownloadRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityEditorSongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFavoriteBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFeedbackBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFindRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFragmentContainerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeRingtonesRankListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFreeTodayGasPriceBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFrontSplashBindingImpl;
import com.obsadex.ringelves.databinding.ActivityFtClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHomeBannerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHomeRankingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotSingerBindingImpl;
import com.obsadex.ringelves.databinding.ActivityHotSingerListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityKnowledgeDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoanBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoanNewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLocalityBillBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLogOffBindingImpl;
import com.obsadex.ringelves.databinding.ActivityLoginBindingImpl;
import com.obsadex.ringelves.databinding.ActivityMainBindingImpl;
import com.obsadex.ringelves.databinding.ActivityMyBillBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPermissionGuideBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPermissionGuideNewBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPersonBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPlayLocalMusicBindingImpl;
import com.obsadex.ringelves.databinding.ActivityPlayMusicBindingImpl;
import com.obsadex.ringelves.databinding.ActivityQwClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ActivityQwVideoDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankDetailBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankXreeBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRedPacketBindingImpl;
import com.obsadex.ringelves.databinding.ActivityRedPacketRuleBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySceneDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySearchBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetPasswordBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetVideoRingelvesBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySetWallpagerBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySingerDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySingerWorksBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySmsLoginBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySongListBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ActivitySplashBindingImpl;
import com.obsadex.ringelves.databinding.ActivityStubBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageFilmBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenageLockScreenBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTeenagePasswordBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTikTokBindingImpl;
import com.obsadex.ringelves.databinding.ActivityTopRankingListBindingImpl;
import com.obsadex.ringelves.databinding.ActivityUsuallyRingBindingImpl;
import com.obsadex.ringelves.databinding.ActivityVipBindingImpl;
import com.obsadex.ringelves.databinding.ActivityWebviewBindingImpl;
import com.obsadex.ringelves.databinding.BannerImageNumBindingImpl;
import com.obsadex.ringelves.databinding.BannerImageThemeBindingImpl;
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBindingImpl;
import com.obsadex.ringelves.databinding.DialogAboutUsBindingImpl;
import com.obsadex.ringelves.databinding.DialogAgreementMemberBindingImpl;
import com.obsadex.ringelves.databinding.DialogAgreementStrictModeBindingImpl;
import com.obsadex.ringelves.databinding.DialogAvatarBindingImpl;
import com.obsadex.ringelves.databinding.DialogCommonListBindingImpl;
import com.obsadex.ringelves.databinding.DialogCommonUpdateInfoBindingImpl;
import com.obsadex.ringelves.databinding.DialogContactUsBindingImpl;
import com.obsadex.ringelves.databinding.DialogCreateRingBellBindingImpl;
import com.obsadex.ringelves.databinding.DialogDeleteRingBillBindingImpl;
import com.obsadex.ringelves.databinding.DialogDeleteSearchHistoryBindingImpl;
import com.obsadex.ringelves.databinding.DialogDownloadSuccessBindingImpl;
import com.obsadex.ringelves.databinding.DialogFeedbackSuccessBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoffBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoffNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoutBindingImpl;
import com.obsadex.ringelves.databinding.DialogLogoutNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyBirthdayBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyConstellationBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyGenderBottomBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifyRingBillNameBindingImpl;
import com.obsadex.ringelves.databinding.DialogModifySexBindingImpl;
import com.obsadex.ringelves.databinding.DialogNicknameBindingImpl;
import com.obsadex.ringelves.databinding.DialogPermissionTipsBindingImpl;
import com.obsadex.ringelves.databinding.DialogRejectPermissionTipsBindingImpl;
import com.obsadex.ringelves.databinding.DialogSexBindingImpl;
import com.obsadex.ringelves.databinding.DialogShareBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiConfirmBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiNewBindingImpl;
import com.obsadex.ringelves.databinding.DialogYinsiNewDiffBindingImpl;
import com.obsadex.ringelves.databinding.FlowItemLayoutBindingImpl;
import com.obsadex.ringelves.databinding.FragmentBottomBarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentBottomDiffBarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCallVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCallVideoVpBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassFrtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentClassifyNewBindingImpl;
import com.obsadex.ringelves.databinding.FragmentContactUsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCountdownBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCrbtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentCtRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDemoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogContactPermissionsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogRingBillBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogRingListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingSuccessBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetMoreBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictSceneBindingImpl;
import com.obsadex.ringelves.databinding.FragmentDistrictSingerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFavoriteRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFavoriteVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFindBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingCalendarBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesMineBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeTabRankingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFreeringCrbtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtBellSheetBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentFtThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeBannerDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeCtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeDiffBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeFreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeFrtBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomePopularBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeVpBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHomeXreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentHotFeatureBindingImpl;
import com.obsadex.ringelves.databinding.FragmentKnowledgeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLanguageBindingImpl;
import com.obsadex.ringelves.databinding.FragmentLocalMusicBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMineBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMusicBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMyRingtoneBindingImpl;
import com.obsadex.ringelves.databinding.FragmentMyToolBindingImpl;
import com.obsadex.ringelves.databinding.FragmentQwBellSheetBindingImpl;
import com.obsadex.ringelves.databinding.FragmentQwHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingFreeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRankingFreeThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRecyclerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingBillBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingSearchHomeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentRingSheetPopularBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchRecommendBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchResultBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchRingBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSearchVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSettingsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentShowRankBindingImpl;
import com.obsadex.ringelves.databinding.FragmentSingerBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTabToolsBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTabWeatherBindingImpl;
import com.obsadex.ringelves.databinding.FragmentThemeBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTiktokBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTopClassifyBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTrendDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentTrendListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListBindingImpl;
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListDetailBindingImpl;
import com.obsadex.ringelves.databinding.FragmentXreeRingBindingImpl;
import com.obsadex.ringelves.databinding.HeadViewHomeFragmentBindingImpl;
import com.obsadex.ringelves.databinding.HomeTabLayoutBindingImpl;
import com.obsadex.ringelves.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.obsadex.ringelves.databinding.IncludeTitleBarBindingImpl;
import com.obsadex.ringelves.databinding.IncludeTitleBarWhiteBindingImpl;
import com.obsadex.ringelves.databinding.ItemAgreementBindingImpl;
import com.obsadex.ringelves.databinding.ItemBellListBindingImpl;
import com.obsadex.ringelves.databinding.ItemCallVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemCurrentRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemFavoriteVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemFeatureClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindMusicBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindRankingBindingImpl;
import com.obsadex.ringelves.databinding.ItemFindRankingLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHomeVpLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHotBindingImpl;
import com.obsadex.ringelves.databinding.ItemFreeHotTabBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeBannerDetailBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeFragmentBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeItemTagLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeTopLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemHomeVpLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemLanguageBindingImpl;
import com.obsadex.ringelves.databinding.ItemLocalLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemLocalRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemMineVipBindingImpl;
import com.obsadex.ringelves.databinding.ItemMoreSheetBindingImpl;
import com.obsadex.ringelves.databinding.ItemMusicTemplateBindingImpl;
import com.obsadex.ringelves.databinding.ItemQwRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemQwVideoDetailsBindingImpl;
import com.obsadex.ringelves.databinding.ItemRankingMusicBindingImpl;
import com.obsadex.ringelves.databinding.ItemRankingTypeBindingImpl;
import com.obsadex.ringelves.databinding.ItemRecentlyRing2BindingImpl;
import com.obsadex.ringelves.databinding.ItemRecentlyRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingBellBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingListBindingImpl;
import com.obsadex.ringelves.databinding.ItemRingSearchHomeBindingImpl;
import com.obsadex.ringelves.databinding.ItemSceneLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchDiscoveredBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchRingBindingImpl;
import com.obsadex.ringelves.databinding.ItemSearchVideoBindingImpl;
import com.obsadex.ringelves.databinding.ItemSetChargeSingBindingImpl;
import com.obsadex.ringelves.databinding.ItemSetTimerBindingImpl;
import com.obsadex.ringelves.databinding.ItemSimpleListTextBindingImpl;
import com.obsadex.ringelves.databinding.ItemSinger2BindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerBindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerLabelBindingImpl;
import com.obsadex.ringelves.databinding.ItemSingerLayoutBindingImpl;
import com.obsadex.ringelves.databinding.ItemSongSheetBindingImpl;
import com.obsadex.ringelves.databinding.ItemTagBindingImpl;
import com.obsadex.ringelves.databinding.ItemThemeBindingImpl;
import com.obsadex.ringelves.databinding.ItemThemeSelectSecondBindingImpl;
import com.obsadex.ringelves.databinding.ItemTopClassifyBindingImpl;
import com.obsadex.ringelves.databinding.ItemTrendDetailBindingImpl;
import com.obsadex.ringelves.databinding.ItemVipBindingImpl;
import com.obsadex.ringelves.databinding.LayoutListEmptyViewBindingImpl;
import com.obsadex.ringelves.databinding.LocalRingtoneEmptyLayoutBindingImpl;
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.PlayBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.PopupwindowEditRingBillBindingImpl;
import com.obsadex.ringelves.databinding.PopupwindowEditRingSheetBindingImpl;
import com.obsadex.ringelves.databinding.SetIncomeCallVideoBottomSheetDialogBindingImpl;
import com.obsadex.ringelves.databinding.TabHomeTitleBindingImpl;
import com.hnzm.freerbtshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields, so every instance behaves the same and each lookup reads one of three
 * static tables. layoutCodes is filled when this class initializes. The tag table and the
 * property-name table live in nested holder classes and are filled only when getLayoutId or
 * convertBrIdToString first touches them. Adding or removing a layout means editing four places in
 * step: the binding import, layoutCodes, the matching case in getDataBinder and the LayoutIdHolder
 * entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs; values are the case labels used in getDataBinder, numbered 1 to
   * 249 without gaps. Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does
   * not hold, so in both getDataBinder overloads 0 means the ID is not one of these layouts. The
   * constructor argument 249 equals the number of put calls in the static block below, so the
   * backing arrays are sized for the whole table from the start.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(249);

  static {
    // Codes rise with the alphabetical order of the layout names, and activity_about, first in
    // that order, takes 1. Whatever numbering is used, code n here and case n in getDataBinder
    // must name the same layout. If they drift apart, a correctly tagged view reaches the wrong
    // case and is rejected with IllegalArgumentException, even though its tag is valid.
    layoutCodes.put(R.layout.activity_about, 1);
    layoutCodes.put(R.layout.activity_account_set, 2);
    layoutCodes.put(R.layout.activity_bind_mobile, 3);
    layoutCodes.put(R.layout.activity_call_preview, 4);
    layoutCodes.put(R.layout.activity_check_mobile, 5);
    layoutCodes.put(R.layout.activity_check_permission, 6);
    // activity_classify takes 7 and activity_classify_new_detail takes 8, because a name sorts
    // before any longer name it is a prefix of. Case 7 accepts only the tag
    // layout/activity_classify_0. A root tagged layout/activity_classify_new_detail_0 that arrives
    // with this ID therefore throws rather than being built as the other binding.
    layoutCodes.put(R.layout.activity_classify, 7);
    layoutCodes.put(R.layout.activity_classify_new_detail, 8);
    layoutCodes.put(R.layout.activity_ct_ring, 9);
    layoutCodes.put(R.layout.activity_current_ring, 10);
    layoutCodes.put(R.layout.activity_district_scene_details, 11);
    layoutCodes.put(R.layout.activity_download_ring, 12);
    layoutCodes.put(R.layout.activity_editor_song_sheet, 13);
    layoutCodes.put(R.layout.activity_favorite, 14);
    layoutCodes.put(R.layout.activity_feedback, 15);
    layoutCodes.put(R.layout.activity_find_ranking_list, 16);
    layoutCodes.put(R.layout.activity_fragment_container, 17);
    layoutCodes.put(R.layout.activity_free_ranking_list, 18);
    layoutCodes.put(R.layout.activity_free_ringtones_rank_list, 19);
    layoutCodes.put(R.layout.activity_free_today_gas_price, 20);
    layoutCodes.put(R.layout.activity_front_splash, 21);
    layoutCodes.put(R.layout.activity_ft_classify, 22);
    layoutCodes.put(R.layout.activity_home_banner, 23);
    layoutCodes.put(R.layout.activity_home_ranking, 24);
    layoutCodes.put(R.layout.activity_hot, 25);
    layoutCodes.put(R.layout.activity_hot_singer, 26);
    layoutCodes.put(R.layout.activity_hot_singer_list, 27);
    layoutCodes.put(R.layout.activity_knowledge_detail, 28);
    layoutCodes.put(R.layout.activity_loan, 29);
    layoutCodes.put(R.layout.activity_loan_new, 30);
    layoutCodes.put(R.layout.activity_locality_bill, 31);
    layoutCodes.put(R.layout.activity_log_off, 32);
    layoutCodes.put(R.layout.activity_login, 33);
    // activity_main's ID comes from another package's R class, not from the R imported at the top.
    // Only the stored key differs, so case 34 and its tag check run exactly as for the
    // neighbouring entries. The LayoutIdHolder entry for layout/activity_main_0 must read the same
    // R class, or getLayoutId would return an ID that this table does not hold.
    layoutCodes.put(com.cssq.base.R.layout.activity_main, 34);
    layoutCodes.put(R.layout.activity_my_bill, 35);
    layoutCodes.put(R.layout.activity_permission_guide, 36);
    layoutCodes.put(R.layout.activity_permission_guide_new, 37);
    layoutCodes.put(R.layout.activity_person, 38);
    layoutCodes.put(R.layout.activity_play_local_music, 39);
    layoutCodes.put(R.layout.activity_play_music, 40);
    layoutCodes.put(R.layout.activity_qw_classify, 41);
    layoutCodes.put(R.layout.activity_qw_video_details, 42);
    layoutCodes.put(R.layout.activity_rank_detail, 43);
    layoutCodes.put(R.layout.activity_rank_xree, 44);
    layoutCodes.put(R.layout.activity_ranking_list, 45);
    layoutCodes.put(R.layout.activity_recently_ring, 46);
    // activity_red_packet and, on the next line, activity_red_packet_rule also take their IDs from
    // that other package's R class. Their LayoutIdHolder entries use the same class, so a tag
    // looked up through getLayoutId and then passed to getDataBinder still lands on code 47 or 48.
    layoutCodes.put(com.cssq.base.R.layout.activity_red_packet, 47);
    layoutCodes.put(com.cssq.base.R.layout.activity_red_packet_rule, 48);
    layoutCodes.put(R.layout.activity_scene_details, 49);
    layoutCodes.put(R.layout.activity_search, 50);
    layoutCodes.put(R.layout.activity_set, 51);
    layoutCodes.put(R.layout.activity_set_password, 52);
    layoutCodes.put(R.layout.activity_set_video_ringelves, 53);
    layoutCodes.put(R.layout.activity_set_wallpager, 54);
    layoutCodes.put(R.layout.activity_singer_details, 55);
    layoutCodes.put(R.layout.activity_singer_works, 56);
    layoutCodes.put(R.layout.activity_sms_login, 57);
    layoutCodes.put(R.layout.activity_song_list, 58);
    layoutCodes.put(R.layout.activity_song_sheet, 59);
    layoutCodes.put(R.layout.activity_splash, 60);
    layoutCodes.put(R.layout.activity_stub, 61);
    layoutCodes.put(R.layout.activity_teenage, 62);
    layoutCodes.put(R.layout.activity_teenage_film, 63);
    layoutCodes.put(R.layout.activity_teenage_lock_screen, 64);
    layoutCodes.put(R.layout.activity_teenage_password, 65);
    layoutCodes.put(R.layout.activity_tik_tok, 66);
    layoutCodes.put(R.layout.activity_top_ranking_list, 67);
    layoutCodes.put(R.layout.activity_usually_ring, 68);
    layoutCodes.put(R.layout.activity_vip, 69);
    layoutCodes.put(R.layout.activity_webview, 70);
    // The activity_ layouts end at activity_webview with 70. Codes keep counting without
    // restarting, so banner_image_num takes 71 and each later group continues from the last number
    // of the group before it.
    layoutCodes.put(R.layout.banner_image_num, 71);
    layoutCodes.put(R.layout.banner_image_theme, 72);
    layoutCodes.put(R.layout.common_empty_layout, 73);
    // The dialog_ layouts take codes 74 through 102, matching cases 74 through 102 in
    // getDataBinder. dialog_about_us is first because "about_us" sorts before every other dialog
    // name.
    layoutCodes.put(R.layout.dialog_about_us, 74);
    layoutCodes.put(R.layout.dialog_agreement_member, 75);
    layoutCodes.put(R.layout.dialog_agreement_strict_mode, 76);
    layoutCodes.put(R.layout.dialog_avatar, 77);
    layoutCodes.put(R.layout.dialog_common_list, 78);
    layoutCodes.put(R.layout.dialog_common_update_info, 79);
    layoutCodes.put(R.layout.dialog_contact_us, 80);
    layoutCodes.put(R.layout.dialog_create_ring_bell, 81);
    layoutCodes.put(R.layout.dialog_delete_ring_bill, 82);
    layoutCodes.put(R.layout.dialog_delete_search_history, 83);
    layoutCodes.put(R.layout.dialog_download_success, 84);
    layoutCodes.put(R.layout.dialog_feedback_success, 85);
    layoutCodes.put(R.layout.dialog_logoff, 86);
    layoutCodes.put(R.layout.dialog_logoff_new, 87);
    layoutCodes.put(R.layout.dialog_logout, 88);
    layoutCodes.put(R.layout.dialog_logout_new, 89);
    layoutCodes.put(R.layout.dialog_modify_birthday, 90);
    layoutCodes.put(R.layout.dialog_modify_constellation, 91);
    layoutCodes.put(R.layout.dialog_modify_gender_bottom, 92);
    layoutCodes.put(R.layout.dialog_modify_ring_bill_name, 93);
    layoutCodes.put(R.layout.dialog_modify_sex, 94);
    layoutCodes.put(R.layout.dialog_nickname, 95);
    layoutCodes.put(R.layout.dialog_permission_tips, 96);
    layoutCodes.put(R.layout.dialog_reject_permission_tips, 97);
    layoutCodes.put(R.layout.dialog_sex, 98);
    layoutCodes.put(R.layout.dialog_share, 99);
    layoutCodes.put(R.layout.dialog_yinsi_confirm, 100);
    layoutCodes.put(R.layout.dialog_yinsi_new, 101);
    layoutCodes.put(R.layout.dialog_yinsi_new_diff, 102);
    // flow_item_layout sits alone at 103, between the last dialog layout and the first fragment
    // layout, because "flow" sorts between "dialog" and "fragment".
    layoutCodes.put(R.layout.flow_item_layout, 103);
    // The fragment_ layouts run from 104 to 186, the largest block in the table. fragment_dialog_
    // names sort inside this block at 116 to 123, so they belong with the fragments here rather
    // than with the dialog_ layouts above.
    layoutCodes.put(R.layout.fragment_bottom_bar, 104);
    layoutCodes.put(R.layout.fragment_bottom_diff_bar, 105);
    layoutCodes.put(R.layout.fragment_call_video, 106);
    layoutCodes.put(R.layout.fragment_call_video_vp, 107);
    layoutCodes.put(R.layout.fragment_class_frt, 108);
    layoutCodes.put(R.layout.fragment_classify, 109);
    layoutCodes.put(R.layout.fragment_classify_new, 110);
    layoutCodes.put(R.layout.fragment_contact_us, 111);
    layoutCodes.put(R.layout.fragment_countdown, 112);
    layoutCodes.put(R.layout.fragment_crbt, 113);
    layoutCodes.put(R.layout.fragment_ct_ring, 114);
    layoutCodes.put(R.layout.fragment_demo, 115);
    layoutCodes.put(R.layout.fragment_dialog_contact_permissions, 116);
    layoutCodes.put(R.layout.fragment_dialog_ring_bill, 117);
    layoutCodes.put(R.layout.fragment_dialog_ring_list, 118);
    layoutCodes.put(R.layout.fragment_dialog_set_charge_sing, 119);
    layoutCodes.put(R.layout.fragment_dialog_set_charge_sing_success, 120);
    layoutCodes.put(R.layout.fragment_dialog_set_more, 121);
    layoutCodes.put(R.layout.fragment_dialog_set_ring, 122);
    layoutCodes.put(R.layout.fragment_dialog_set_timer, 123);
    layoutCodes.put(R.layout.fragment_district, 124);
    layoutCodes.put(R.layout.fragment_district_scene, 125);
    layoutCodes.put(R.layout.fragment_district_singer, 126);
    layoutCodes.put(R.layout.fragment_favorite_ring, 127);
    layoutCodes.put(R.layout.fragment_favorite_video, 128);
    layoutCodes.put(R.layout.fragment_find, 129);
    layoutCodes.put(R.layout.fragment_free_ring_calendar, 130);
    layoutCodes.put(R.layout.fragment_free_ringtones_home, 131);
    layoutCodes.put(R.layout.fragment_free_ringtones_mine, 132);
    layoutCodes.put(R.layout.fragment_free_ringtones_rank, 133);
    layoutCodes.put(R.layout.fragment_free_tab_ranking, 134);
    layoutCodes.put(R.layout.fragment_freering_crbt, 135);
    layoutCodes.put(R.layout.fragment_ft_bell_sheet, 136);
    layoutCodes.put(R.layout.fragment_ft_classify, 137);
    layoutCodes.put(R.layout.fragment_ft_home, 138);
    layoutCodes.put(R.layout.fragment_ft_theme, 139);
    layoutCodes.put(R.layout.fragment_home, 140);
    layoutCodes.put(R.layout.fragment_home_banner_detail, 141);
    layoutCodes.put(R.layout.fragment_home_ct, 142);
    layoutCodes.put(R.layout.fragment_home_diff, 143);
    layoutCodes.put(R.layout.fragment_home_free, 144);
    layoutCodes.put(R.layout.fragment_home_frt, 145);
    layoutCodes.put(R.layout.fragment_home_popular, 146);
    layoutCodes.put(R.layout.fragment_home_vp, 147);
    layoutCodes.put(R.layout.fragment_home_xree, 148);
    layoutCodes.put(R.layout.fragment_hot_feature, 149);
    layoutCodes.put(R.layout.fragment_knowledge, 150);
    layoutCodes.put(R.layout.fragment_language, 151);
    layoutCodes.put(R.layout.fragment_local_music, 152);
    layoutCodes.put(R.layout.fragment_mine, 153);
    layoutCodes.put(R.layout.fragment_music, 154);
    layoutCodes.put(R.layout.fragment_my_ringtone, 155);
    layoutCodes.put(R.layout.fragment_my_tool, 156);
    layoutCodes.put(R.layout.fragment_qw_bell_sheet, 157);
    layoutCodes.put(R.layout.fragment_qw_home, 158);
    layoutCodes.put(R.layout.fragment_rank, 159);
    layoutCodes.put(R.layout.fragment_rank_list, 160);
    layoutCodes.put(R.layout.fragment_ranking, 161);
    layoutCodes.put(R.layout.fragment_ranking_free, 162);
    layoutCodes.put(R.layout.fragment_ranking_free_theme, 163);
    layoutCodes.put(R.layout.fragment_recycler, 164);
    layoutCodes.put(R.layout.fragment_ring_bill, 165);
    layoutCodes.put(R.layout.fragment_ring_search_home, 166);
    layoutCodes.put(R.layout.fragment_ring_sheet_popular, 167);
    layoutCodes.put(R.layout.fragment_search, 168);
    layoutCodes.put(R.layout.fragment_search_recommend, 169);
    layoutCodes.put(R.layout.fragment_search_result, 170);
    layoutCodes.put(R.layout.fragment_search_ring, 171);
    layoutCodes.put(R.layout.fragment_search_video, 172);
    layoutCodes.put(R.layout.fragment_settings, 173);
    layoutCodes.put(R.layout.fragment_show_rank, 174);
    layoutCodes.put(R.layout.fragment_singer, 175);
    layoutCodes.put(R.layout.fragment_tab_tools, 176);
    layoutCodes.put(R.layout.fragment_tab_weather, 177);
    layoutCodes.put(R.layout.fragment_theme, 178);
    layoutCodes.put(R.layout.fragment_tiktok, 179);
    layoutCodes.put(R.layout.fragment_top_classify, 180);
    layoutCodes.put(R.layout.fragment_trend_detail, 181);
    layoutCodes.put(R.layout.fragment_trend_list, 182);
    layoutCodes.put(R.layout.fragment_video, 183);
    layoutCodes.put(R.layout.fragment_video_ringtone_list, 184);
    layoutCodes.put(R.layout.fragment_video_ringtone_list_detail, 185);
    layoutCodes.put(R.layout.fragment_xree_ring, 186);
    // head_view_home_fragment, home_tab_layout and the three include_ layouts take 187 to 191.
    // Each is checked against its own tag in the switch, so include_title_bar and
    // include_title_bar_white, at 190 and 191, are never interchangeable.
    layoutCodes.put(R.layout.head_view_home_fragment, 187);
    layoutCodes.put(R.layout.home_tab_layout, 188);
    layoutCodes.put(R.layout.include_splash_layout_loading, 189);
    layoutCodes.put(R.layout.include_title_bar, 190);
    layoutCodes.put(R.layout.include_title_bar_white, 191);
    // The item_ layouts take 192 through 241, fifty codes in all. item_agreement is first and
    // item_vip last in alphabetical order.
    layoutCodes.put(R.layout.item_agreement, 192);
    layoutCodes.put(R.layout.item_bell_list, 193);
    layoutCodes.put(R.layout.item_call_video, 194);
    layoutCodes.put(R.layout.item_current_ring, 195);
    layoutCodes.put(R.layout.item_favorite_video, 196);
    layoutCodes.put(R.layout.item_feature_classify, 197);
    layoutCodes.put(R.layout.item_find_music, 198);
    layoutCodes.put(R.layout.item_find_ranking, 199);
    layoutCodes.put(R.layout.item_find_ranking_layout, 200);
    layoutCodes.put(R.layout.item_free_home_vp_layout, 201);
    layoutCodes.put(R.layout.item_free_hot, 202);
    layoutCodes.put(R.layout.item_free_hot_tab, 203);
    layoutCodes.put(R.layout.item_home_banner_detail, 204);
    layoutCodes.put(R.layout.item_home_fragment, 205);
    layoutCodes.put(R.layout.item_home_item_tag_layout, 206);
    layoutCodes.put(R.layout.item_home_top_layout, 207);
    layoutCodes.put(R.layout.item_home_vp_layout, 208);
    layoutCodes.put(R.layout.item_language, 209);
    layoutCodes.put(R.layout.item_local_layout, 210);
    layoutCodes.put(R.layout.item_local_ring, 211);
    layoutCodes.put(R.layout.item_mine_vip, 212);
    layoutCodes.put(R.layout.item_more_sheet, 213);
    layoutCodes.put(R.layout.item_music_template, 214);
    layoutCodes.put(R.layout.item_qw_recently_ring, 215);
    layoutCodes.put(R.layout.item_qw_video_details, 216);
    layoutCodes.put(R.layout.item_ranking_music, 217);
    layoutCodes.put(R.layout.item_ranking_type, 218);
    layoutCodes.put(R.layout.item_recently_ring, 219);
    // item_recently_ring2 sorts after item_recently_ring, so the longer name takes 220 and the
    // shorter takes 219. Cases 219 and 220 keep the same pairing with ItemRecentlyRingBindingImpl
    // and ItemRecentlyRing2BindingImpl. The import list at the top orders them the other way, but
    // that order has no effect on the codes.
    layoutCodes.put(R.layout.item_recently_ring2, 220);
    layoutCodes.put(R.layout.item_ring_bell, 221);
    layoutCodes.put(R.layout.item_ring_list, 222);
    layoutCodes.put(R.layout.item_ring_search_home, 223);
    layoutCodes.put(R.layout.item_scene_layout, 224);
    layoutCodes.put(R.layout.item_search_discovered, 225);
    layoutCodes.put(R.layout.item_search_ring, 226);
    layoutCodes.put(R.layout.item_search_video, 227);
    layoutCodes.put(R.layout.item_set_charge_sing, 228);
    layoutCodes.put(R.layout.item_set_timer, 229);
    layoutCodes.put(R.layout.item_simple_list_text, 230);
    layoutCodes.put(R.layout.item_singer, 231);
    // The digit 2 sorts before the underscore, so item_singer2 takes 232, between item_singer at
    // 231 and item_singer_label at 233. Case 232 tests for layout/item_singer2_0, in which the 2
    // belongs to the name and _0 is the common tag suffix.
    layoutCodes.put(R.layout.item_singer2, 232);
    layoutCodes.put(R.layout.item_singer_label, 233);
    layoutCodes.put(R.layout.item_singer_layout, 234);
    layoutCodes.put(R.layout.item_song_sheet, 235);
    layoutCodes.put(R.layout.item_tag, 236);
    layoutCodes.put(R.layout.item_theme, 237);
    layoutCodes.put(R.layout.item_theme_select_second, 238);
    layoutCodes.put(R.layout.item_top_classify, 239);
    layoutCodes.put(R.layout.item_trend_detail, 240);
    layoutCodes.put(R.layout.item_vip, 241);
    // layout_list_empty_view and local_ringtone_empty_layout take 242 and 243. Like every layout
    // here, they only produce a binding when the inflated root carries the matching tag.
    layoutCodes.put(R.layout.layout_list_empty_view, 242);
    layoutCodes.put(R.layout.local_ringtone_empty_layout, 243);
    // more_bottom_sheet_dialog and play_bottom_sheet_dialog take 244 and 245. They do not sort
    // among the dialog_ names because their names do not start with "dialog".
    layoutCodes.put(R.layout.more_bottom_sheet_dialog, 244);
    layoutCodes.put(R.layout.play_bottom_sheet_dialog, 245);
    layoutCodes.put(R.layout.popupwindow_edit_ring_bill, 246);
    layoutCodes.put(R.layout.popupwindow_edit_ring_sheet, 247);
    layoutCodes.put(R.layout.set_income_call_video_bottom_sheet_dialog, 248);
    // This is the last entry. 249 is also the highest case label and the size passed to both table
    // constructors. A layout added after it would take 250 and would need a case 250, a
    // LayoutIdHolder key and an import of its binding class.
    layoutCodes.put(R.layout.tab_home_title, 249);
  }

  /**
   * Returns a new list on every call, holding one newly constructed mapper for each of three
   * dependencies: the androidx base-adapters mapper and the mappers of two other library packages.
   * Those mappers answer for layouts and tags that this class does not list, the cases in which it
   * returns null or 0. Nothing is cached, so repeated calls yield distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the three add calls below, so the list never grows while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first. The order of the list is the only order the
    // returned mappers carry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cssq.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. The layout ID is translated to a code and the code
   * selects a case. The case checks the view's tag against the one string that layout's root
   * carries and returns a new binding on a match. Outcomes: an unknown ID returns null, a null tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException. Example:
   * R.layout.item_tag with a view tagged layout/item_tag_0 gives code 236 and returns a new
   * ItemTagBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID that is not a key yields 0. Example: R.layout.dialog_share yields 99, while
    // the ID of a layout owned by a dependency yields 0. In that case the method goes straight to
    // the final null without reading the view's tag at all.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the layouts listed here are checked. An unknown ID must come back as null rather than
    // an exception, so that another mapper can still be asked for it.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case. For these layouts the expected value is a
      // String of the form layout/<name>_0; any other type or text fails the comparison in the
      // selected case.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch with its own message. Without this check, equals
      // would return false and the case would throw IllegalArgumentException reporting "Received:
      // null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 249 has the same shape: compare the tag, construct on a match,
      // otherwise throw. There is no default branch, but every code stored in layoutCodes has a
      // case and every case ends in return or throw. So for a code above 0 control never falls out
      // of the switch.
      switch(localizedLayoutId) {
        case 1: {
          // The comparison calls equals on the literal, not on the tag. A tag of another type,
          // such as an Integer, simply compares false and leads to the throw below rather than a
          // ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is constructed on every call; nothing here remembers it. Two
            // calls with the same view therefore return two distinct binding instances.
            return new ActivityAboutBindingImpl(component, view);
          }
          // String concatenation renders the tag through its toString. Example: a view tagged
          // layout/activity_account_set_0 passed together with R.layout.activity_about's ID gets
          // code 1 and fails this comparison. The message then ends "Received:
          // layout/activity_account_set_0", which points to the mismatch between ID and view.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_account_set → code 2 → this case. Only the tag
        // layout/activity_account_set_0 builds ActivityAccountSetBindingImpl; the tag of any other
        // layout, even a similar one, throws on the line after the test.
        case 2: {
          if ("layout/activity_account_set_0".equals(tag)) {
            return new ActivityAccountSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_set is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_call_preview_0".equals(tag)) {
            return new ActivityCallPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_preview is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_check_mobile_0".equals(tag)) {
            return new ActivityCheckMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_check_permission_0".equals(tag)) {
            return new ActivityCheckPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        // Exact equality stops prefixes from matching. layout/activity_classify_0 fails here and
        // layout/activity_classify_new_detail_0 fails in case 7, so each code accepts only its own
        // layout's tag.
        case 8: {
          if ("layout/activity_classify_new_detail_0".equals(tag)) {
            return new ActivityClassifyNewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_new_detail is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_ct_ring_0".equals(tag)) {
            return new ActivityCtRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ct_ring is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_current_ring_0".equals(tag)) {
            return new ActivityCurrentRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_current_ring is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_district_scene_details_0".equals(tag)) {
            return new ActivityDistrictSceneDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_district_scene_details is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_download_ring_0".equals(tag)) {
            return new ActivityDownloadRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_ring is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_editor_song_sheet_0".equals(tag)) {
            return new ActivityEditorSongSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editor_song_sheet is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_find_ranking_list_0".equals(tag)) {
            return new ActivityFindRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_ranking_list is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_fragment_container_0".equals(tag)) {
            return new ActivityFragmentContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_free_ranking_list_0".equals(tag)) {
            return new ActivityFreeRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_ranking_list is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/activity_free_ringtones_rank_list_0".equals(tag)) {
            return new ActivityFreeRingtonesRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_ringtones_rank_list is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_free_today_gas_price_0".equals(tag)) {
            return new ActivityFreeTodayGasPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_today_gas_price is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            return new ActivityFrontSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_ft_classify_0".equals(tag)) {
            return new ActivityFtClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ft_classify is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_home_banner_0".equals(tag)) {
            return new ActivityHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_banner is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_home_ranking_0".equals(tag)) {
            return new ActivityHomeRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_ranking is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_hot_0".equals(tag)) {
            return new ActivityHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/activity_hot_singer_0".equals(tag)) {
            return new ActivityHotSingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_singer is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/activity_hot_singer_list_0".equals(tag)) {
            return new ActivityHotSingerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_singer_list is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/activity_knowledge_detail_0".equals(tag)) {
            return new ActivityKnowledgeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_detail is invalid. Received: " + tag);
        }
        // activity_loan and activity_loan_new, cases 29 and 30, differ only by the _new suffix.
        // Because each case tests one literal, a root inflated from one of them cannot be bound
        // with the other's ID.
        case 29: {
          if ("layout/activity_loan_0".equals(tag)) {
            return new ActivityLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/activity_loan_new_0".equals(tag)) {
            return new ActivityLoanNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_new is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/activity_locality_bill_0".equals(tag)) {
            return new ActivityLocalityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_locality_bill is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/activity_log_off_0".equals(tag)) {
            return new ActivityLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Case 34 serves activity_main, whose resource ID came from another package's R class in
        // layoutCodes. The tag carries no package part, so layout/activity_main_0 is all this case
        // needs to see.
        case 34: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/activity_my_bill_0".equals(tag)) {
            return new ActivityMyBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bill is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/activity_permission_guide_new_0".equals(tag)) {
            return new ActivityPermissionGuideNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide_new is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/activity_play_local_music_0".equals(tag)) {
            return new ActivityPlayLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_local_music is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/activity_play_music_0".equals(tag)) {
            return new ActivityPlayMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/activity_qw_classify_0".equals(tag)) {
            return new ActivityQwClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qw_classify is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/activity_qw_video_details_0".equals(tag)) {
            return new ActivityQwVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qw_video_details is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/activity_rank_detail_0".equals(tag)) {
            return new ActivityRankDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank_detail is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/activity_rank_xree_0".equals(tag)) {
            return new ActivityRankXreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank_xree is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/activity_ranking_list_0".equals(tag)) {
            return new ActivityRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/activity_recently_ring_0".equals(tag)) {
            return new ActivityRecentlyRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_ring is invalid. Received: " + tag);
        }
        // Cases 47 and 48 also belong to layouts whose IDs came from the other R class. Reaching
        // them therefore depends on being passed that class's ID; the ID of an unrelated layout
        // that happens to share the name would not be a key in layoutCodes.
        case 47: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/activity_red_packet_rule_0".equals(tag)) {
            return new ActivityRedPacketRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/activity_scene_details_0".equals(tag)) {
            return new ActivitySceneDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scene_details is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_set_video_ringelves → code 53. A root tagged
        // layout/activity_set_video_ringelves_0 yields ActivitySetVideoRingelvesBindingImpl. A tag
        // of layout/activity_set_0, the name of case 51, throws here even though it is a prefix of
        // this layout's name.
        case 53: {
          if ("layout/activity_set_video_ringelves_0".equals(tag)) {
            return new ActivitySetVideoRingelvesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_video_ringelves is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_set_wallpager_0".equals(tag)) {
            return new ActivitySetWallpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_wallpager is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_singer_details_0".equals(tag)) {
            return new ActivitySingerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singer_details is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_singer_works_0".equals(tag)) {
            return new ActivitySingerWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_singer_works is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_song_list_0".equals(tag)) {
            return new ActivitySongListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_list is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_song_sheet_0".equals(tag)) {
            return new ActivitySongSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_song_sheet is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_stub gets the same tag check as every other layout. A view tagged
        // layout/activity_stub_0 returns ActivityStubBindingImpl, and any other tag throws.
        case 61: {
          if ("layout/activity_stub_0".equals(tag)) {
            return new ActivityStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stub is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/activity_teenage_0".equals(tag)) {
            return new ActivityTeenageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/activity_teenage_film_0".equals(tag)) {
            return new ActivityTeenageFilmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_film is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
            return new ActivityTeenageLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/activity_teenage_password_0".equals(tag)) {
            return new ActivityTeenagePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/activity_top_ranking_list_0".equals(tag)) {
            return new ActivityTopRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_top_ranking_list is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_usually_ring_0".equals(tag)) {
            return new ActivityUsuallyRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usually_ring is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Case 71 is the first non-activity layout. The switch makes no distinction between kinds
        // of layout: activities, dialogs, fragments and list items all go through the same
        // compare, construct or throw step.
        case 71: {
          if ("layout/banner_image_num_0".equals(tag)) {
            return new BannerImageNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image_num is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/banner_image_theme_0".equals(tag)) {
            return new BannerImageThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image_theme is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/common_empty_layout_0".equals(tag)) {
            return new CommonEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_layout is invalid. Received: " + tag);
        }
        // The dialog_ cases run from 74 to 102. Example: R.layout.dialog_about_us → 74, and only
        // layout/dialog_about_us_0 builds DialogAboutUsBindingImpl.
        case 74: {
          if ("layout/dialog_about_us_0".equals(tag)) {
            return new DialogAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_about_us is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/dialog_agreement_member_0".equals(tag)) {
            return new DialogAgreementMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_member is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/dialog_avatar_0".equals(tag)) {
            return new DialogAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/dialog_common_list_0".equals(tag)) {
            return new DialogCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/dialog_common_update_info_0".equals(tag)) {
            return new DialogCommonUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/dialog_contact_us_0".equals(tag)) {
            return new DialogContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contact_us is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/dialog_create_ring_bell_0".equals(tag)) {
            return new DialogCreateRingBellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_ring_bell is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/dialog_delete_ring_bill_0".equals(tag)) {
            return new DialogDeleteRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_ring_bill is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/dialog_delete_search_history_0".equals(tag)) {
            return new DialogDeleteSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_search_history is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/dialog_download_success_0".equals(tag)) {
            return new DialogDownloadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_success is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/dialog_feedback_success_0".equals(tag)) {
            return new DialogFeedbackSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback_success is invalid. Received: " + tag);
        }
        // dialog_logoff at 86 and dialog_logoff_new at 87 each accept only their own tag. The same
        // holds one pair later for dialog_logout and dialog_logout_new at 88 and 89.
        case 86: {
          if ("layout/dialog_logoff_0".equals(tag)) {
            return new DialogLogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logoff is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/dialog_logoff_new_0".equals(tag)) {
            return new DialogLogoffNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logoff_new is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/dialog_logout_new_0".equals(tag)) {
            return new DialogLogoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout_new is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/dialog_modify_birthday_0".equals(tag)) {
            return new DialogModifyBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_birthday is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/dialog_modify_constellation_0".equals(tag)) {
            return new DialogModifyConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_constellation is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/dialog_modify_gender_bottom_0".equals(tag)) {
            return new DialogModifyGenderBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_gender_bottom is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/dialog_modify_ring_bill_name_0".equals(tag)) {
            return new DialogModifyRingBillNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_ring_bill_name is invalid. Received: " + tag);
        }
        // dialog_modify_sex at 94 and dialog_sex at 98 are separate layouts with separate tags. A
        // root tagged layout/dialog_sex_0 passed with R.layout.dialog_modify_sex therefore lands
        // on this case's throw.
        case 94: {
          if ("layout/dialog_modify_sex_0".equals(tag)) {
            return new DialogModifySexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_modify_sex is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/dialog_nickname_0".equals(tag)) {
            return new DialogNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/dialog_permission_tips_0".equals(tag)) {
            return new DialogPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tips is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/dialog_reject_permission_tips_0".equals(tag)) {
            return new DialogRejectPermissionTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reject_permission_tips is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/dialog_sex_0".equals(tag)) {
            return new DialogSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case 100: {
          if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
            return new DialogYinsiConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
        }
        case 101: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/dialog_yinsi_new_diff_0".equals(tag)) {
            return new DialogYinsiNewDiffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new_diff is invalid. Received: " + tag);
        }
        // Case 103, flow_item_layout, is the only entry between the dialogs and the fragments. Its
        // check and construction follow the common pattern.
        case 103: {
          if ("layout/flow_item_layout_0".equals(tag)) {
            return new FlowItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
        }
        // The fragment_ cases start here at 104 and run to 186. Example:
        // R.layout.fragment_bottom_bar → 104, and only layout/fragment_bottom_bar_0 builds
        // FragmentBottomBarBindingImpl.
        case 104: {
          if ("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/fragment_bottom_diff_bar_0".equals(tag)) {
            return new FragmentBottomDiffBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_diff_bar is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/fragment_call_video_0".equals(tag)) {
            return new FragmentCallVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_video is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/fragment_call_video_vp_0".equals(tag)) {
            return new FragmentCallVideoVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_video_vp is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/fragment_class_frt_0".equals(tag)) {
            return new FragmentClassFrtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_frt is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/fragment_classify_new_0".equals(tag)) {
            return new FragmentClassifyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_new is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/fragment_countdown_0".equals(tag)) {
            return new FragmentCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_countdown is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/fragment_crbt_0".equals(tag)) {
            return new FragmentCrbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crbt is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/fragment_ct_ring_0".equals(tag)) {
            return new FragmentCtRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ct_ring is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/fragment_demo_0".equals(tag)) {
            return new FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
        }
        // Cases 116 to 123 hold the fragment_dialog_ layouts. Their tags start with
        // layout/fragment_dialog_, not layout/dialog_, so a tag from the dialog_ block never
        // matches one of these cases.
        case 116: {
          if ("layout/fragment_dialog_contact_permissions_0".equals(tag)) {
            return new FragmentDialogContactPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_contact_permissions is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/fragment_dialog_ring_bill_0".equals(tag)) {
            return new FragmentDialogRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ring_bill is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/fragment_dialog_ring_list_0".equals(tag)) {
            return new FragmentDialogRingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ring_list is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/fragment_dialog_set_charge_sing_0".equals(tag)) {
            return new FragmentDialogSetChargeSingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/fragment_dialog_set_charge_sing_success_0".equals(tag)) {
            return new FragmentDialogSetChargeSingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_charge_sing_success is invalid. Received: " + tag);
        }
        case 121: {
          if ("layout/fragment_dialog_set_more_0".equals(tag)) {
            return new FragmentDialogSetMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_more is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/fragment_dialog_set_ring_0".equals(tag)) {
            return new FragmentDialogSetRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_ring is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/fragment_dialog_set_timer_0".equals(tag)) {
            return new FragmentDialogSetTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_timer is invalid. Received: " + tag);
        }
        case 124: {
          if ("layout/fragment_district_0".equals(tag)) {
            return new FragmentDistrictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_district is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/fragment_district_scene_0".equals(tag)) {
            return new FragmentDistrictSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_district_scene is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/fragment_district_singer_0".equals(tag)) {
            return new FragmentDistrictSingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_district_singer is invalid. Received: " + tag);
        }
        case 127: {
          if ("layout/fragment_favorite_ring_0".equals(tag)) {
            return new FragmentFavoriteRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_ring is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/fragment_favorite_video_0".equals(tag)) {
            return new FragmentFavoriteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_video is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case 130: {
          if ("layout/fragment_free_ring_calendar_0".equals(tag)) {
            return new FragmentFreeRingCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_ring_calendar is invalid. Received: " + tag);
        }
        case 131: {
          if ("layout/fragment_free_ringtones_home_0".equals(tag)) {
            return new FragmentFreeRingtonesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_ringtones_home is invalid. Received: " + tag);
        }
        case 132: {
          if ("layout/fragment_free_ringtones_mine_0".equals(tag)) {
            return new FragmentFreeRingtonesMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_ringtones_mine is invalid. Received: " + tag);
        }
        case 133: {
          if ("layout/fragment_free_ringtones_rank_0".equals(tag)) {
            return new FragmentFreeRingtonesRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_ringtones_rank is invalid. Received: " + tag);
        }
        case 134: {
          if ("layout/fragment_free_tab_ranking_0".equals(tag)) {
            return new FragmentFreeTabRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_tab_ranking is invalid. Received: " + tag);
        }
        case 135: {
          if ("layout/fragment_freering_crbt_0".equals(tag)) {
            return new FragmentFreeringCrbtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_freering_crbt is invalid. Received: " + tag);
        }
        case 136: {
          if ("layout/fragment_ft_bell_sheet_0".equals(tag)) {
            return new FragmentFtBellSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_bell_sheet is invalid. Received: " + tag);
        }
        case 137: {
          if ("layout/fragment_ft_classify_0".equals(tag)) {
            return new FragmentFtClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_classify is invalid. Received: " + tag);
        }
        case 138: {
          if ("layout/fragment_ft_home_0".equals(tag)) {
            return new FragmentFtHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_home is invalid. Received: " + tag);
        }
        case 139: {
          if ("layout/fragment_ft_theme_0".equals(tag)) {
            return new FragmentFtThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ft_theme is invalid. Received: " + tag);
        }
        // fragment_home at 140 accepts only layout/fragment_home_0. The longer tags of
        // fragment_home_banner_detail through fragment_home_xree, cases 141 to 148, fail this
        // comparison and throw if they arrive with this ID.
        case 140: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 141: {
          if ("layout/fragment_home_banner_detail_0".equals(tag)) {
            return new FragmentHomeBannerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_banner_detail is invalid. Received: " + tag);
        }
        case 142: {
          if ("layout/fragment_home_ct_0".equals(tag)) {
            return new FragmentHomeCtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_ct is invalid. Received: " + tag);
        }
        case 143: {
          if ("layout/fragment_home_diff_0".equals(tag)) {
            return new FragmentHomeDiffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_diff is invalid. Received: " + tag);
        }
        case 144: {
          if ("layout/fragment_home_free_0".equals(tag)) {
            return new FragmentHomeFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free is invalid. Received: " + tag);
        }
        case 145: {
          if ("layout/fragment_home_frt_0".equals(tag)) {
            return new FragmentHomeFrtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_frt is invalid. Received: " + tag);
        }
        case 146: {
          if ("layout/fragment_home_popular_0".equals(tag)) {
            return new FragmentHomePopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_popular is invalid. Received: " + tag);
        }
        case 147: {
          if ("layout/fragment_home_vp_0".equals(tag)) {
            return new FragmentHomeVpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_vp is invalid. Received: " + tag);
        }
        case 148: {
          if ("layout/fragment_home_xree_0".equals(tag)) {
            return new FragmentHomeXreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_xree is invalid. Received: " + tag);
        }
        case 149: {
          if ("layout/fragment_hot_feature_0".equals(tag)) {
            return new FragmentHotFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_feature is invalid. Received: " + tag);
        }
        case 150: {
          if ("layout/fragment_knowledge_0".equals(tag)) {
            return new FragmentKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_knowledge is invalid. Received: " + tag);
        }
        case 151: {
          if ("layout/fragment_language_0".equals(tag)) {
            return new FragmentLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
        }
        case 152: {
          if ("layout/fragment_local_music_0".equals(tag)) {
            return new FragmentLocalMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
        }
        case 153: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case 154: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case 155: {
          if ("layout/fragment_my_ringtone_0".equals(tag)) {
            return new FragmentMyRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ringtone is invalid. Received: " + tag);
        }
        case 156: {
          if ("layout/fragment_my_tool_0".equals(tag)) {
            return new FragmentMyToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_tool is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/fragment_qw_bell_sheet_0".equals(tag)) {
            return new FragmentQwBellSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qw_bell_sheet is invalid. Received: " + tag);
        }
        case 158: {
          if ("layout/fragment_qw_home_0".equals(tag)) {
            return new FragmentQwHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qw_home is invalid. Received: " + tag);
        }
        // fragment_rank, fragment_rank_list and fragment_ranking take 159, 160 and 161. Each
        // checks its own literal, so the similar names never match one another.
        case 159: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case 160: {
          if ("layout/fragment_rank_list_0".equals(tag)) {
            return new FragmentRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/fragment_ranking_free_0".equals(tag)) {
            return new FragmentRankingFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_free is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/fragment_ranking_free_theme_0".equals(tag)) {
            return new FragmentRankingFreeThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_free_theme is invalid. Received: " + tag);
        }
        case 164: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case 165: {
          if ("layout/fragment_ring_bill_0".equals(tag)) {
            return new FragmentRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_bill is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/fragment_ring_search_home_0".equals(tag)) {
            return new FragmentRingSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_search_home is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/fragment_ring_sheet_popular_0".equals(tag)) {
            return new FragmentRingSheetPopularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_sheet_popular is invalid. Received: " + tag);
        }
        // fragment_search at 168 is followed by four longer fragment_search_ names at 169 to 172.
        // The trailing _0 on each literal keeps layout/fragment_search_0 from matching any of
        // them.
        case 168: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case 169: {
          if ("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
        }
        case 170: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case 171: {
          if ("layout/fragment_search_ring_0".equals(tag)) {
            return new FragmentSearchRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_ring is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/fragment_search_video_0".equals(tag)) {
            return new FragmentSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_video is invalid. Received: " + tag);
        }
        case 173: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case 174: {
          if ("layout/fragment_show_rank_0".equals(tag)) {
            return new FragmentShowRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_rank is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/fragment_singer_0".equals(tag)) {
            return new FragmentSingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_singer is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/fragment_tab_tools_0".equals(tag)) {
            return new FragmentTabToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_tools is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/fragment_tab_weather_0".equals(tag)) {
            return new FragmentTabWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_weather is invalid. Received: " + tag);
        }
        case 178: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new FragmentThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case 179: {
          if ("layout/fragment_tiktok_0".equals(tag)) {
            return new FragmentTiktokBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/fragment_top_classify_0".equals(tag)) {
            return new FragmentTopClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_classify is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/fragment_trend_detail_0".equals(tag)) {
            return new FragmentTrendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
        }
        case 182: {
          if ("layout/fragment_trend_list_0".equals(tag)) {
            return new FragmentTrendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trend_list is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/fragment_video_ringtone_list_0".equals(tag)) {
            return new FragmentVideoRingtoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_ringtone_list is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/fragment_video_ringtone_list_detail_0".equals(tag)) {
            return new FragmentVideoRingtoneListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_ringtone_list_detail is invalid. Received: " + tag);
        }
        case 186: {
          if ("layout/fragment_xree_ring_0".equals(tag)) {
            return new FragmentXreeRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xree_ring is invalid. Received: " + tag);
        }
        // Trace: R.layout.head_view_home_fragment → 187. A view tagged
        // layout/head_view_home_fragment_0 returns HeadViewHomeFragmentBindingImpl; any other tag
        // throws.
        case 187: {
          if ("layout/head_view_home_fragment_0".equals(tag)) {
            return new HeadViewHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_home_fragment is invalid. Received: " + tag);
        }
        case 188: {
          if ("layout/home_tab_layout_0".equals(tag)) {
            return new HomeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        // include_title_bar at 190 and include_title_bar_white at 191 differ only in the _white
        // suffix. A view tagged layout/include_title_bar_white_0 passed with
        // R.layout.include_title_bar reaches this case's throw; it is not built as the other
        // binding.
        case 190: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case 191: {
          if ("layout/include_title_bar_white_0".equals(tag)) {
            return new IncludeTitleBarWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar_white is invalid. Received: " + tag);
        }
        // The item_ cases run from 192 to 241. Example: R.layout.item_agreement → 192, and only
        // layout/item_agreement_0 builds ItemAgreementBindingImpl.
        case 192: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case 193: {
          if ("layout/item_bell_list_0".equals(tag)) {
            return new ItemBellListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bell_list is invalid. Received: " + tag);
        }
        case 194: {
          if ("layout/item_call_video_0".equals(tag)) {
            return new ItemCallVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_video is invalid. Received: " + tag);
        }
        case 195: {
          if ("layout/item_current_ring_0".equals(tag)) {
            return new ItemCurrentRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_ring is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/item_favorite_video_0".equals(tag)) {
            return new ItemFavoriteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_favorite_video is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/item_feature_classify_0".equals(tag)) {
            return new ItemFeatureClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature_classify is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/item_find_music_0".equals(tag)) {
            return new ItemFindMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_music is invalid. Received: " + tag);
        }
        case 199: {
          if ("layout/item_find_ranking_0".equals(tag)) {
            return new ItemFindRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_ranking is invalid. Received: " + tag);
        }
        case 200: {
          if ("layout/item_find_ranking_layout_0".equals(tag)) {
            return new ItemFindRankingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_find_ranking_layout is invalid. Received: " + tag);
        }
        case 201: {
          if ("layout/item_free_home_vp_layout_0".equals(tag)) {
            return new ItemFreeHomeVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_home_vp_layout is invalid. Received: " + tag);
        }
        case 202: {
          if ("layout/item_free_hot_0".equals(tag)) {
            return new ItemFreeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_hot is invalid. Received: " + tag);
        }
        case 203: {
          if ("layout/item_free_hot_tab_0".equals(tag)) {
            return new ItemFreeHotTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_hot_tab is invalid. Received: " + tag);
        }
        case 204: {
          if ("layout/item_home_banner_detail_0".equals(tag)) {
            return new ItemHomeBannerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner_detail is invalid. Received: " + tag);
        }
        case 205: {
          if ("layout/item_home_fragment_0".equals(tag)) {
            return new ItemHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
        }
        case 206: {
          if ("layout/item_home_item_tag_layout_0".equals(tag)) {
            return new ItemHomeItemTagLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_item_tag_layout is invalid. Received: " + tag);
        }
        case 207: {
          if ("layout/item_home_top_layout_0".equals(tag)) {
            return new ItemHomeTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_top_layout is invalid. Received: " + tag);
        }
        case 208: {
          if ("layout/item_home_vp_layout_0".equals(tag)) {
            return new ItemHomeVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_vp_layout is invalid. Received: " + tag);
        }
        case 209: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case 210: {
          if ("layout/item_local_layout_0".equals(tag)) {
            return new ItemLocalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_layout is invalid. Received: " + tag);
        }
        case 211: {
          if ("layout/item_local_ring_0".equals(tag)) {
            return new ItemLocalRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_ring is invalid. Received: " + tag);
        }
        case 212: {
          if ("layout/item_mine_vip_0".equals(tag)) {
            return new ItemMineVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_vip is invalid. Received: " + tag);
        }
        case 213: {
          if ("layout/item_more_sheet_0".equals(tag)) {
            return new ItemMoreSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_sheet is invalid. Received: " + tag);
        }
        case 214: {
          if ("layout/item_music_template_0".equals(tag)) {
            return new ItemMusicTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_template is invalid. Received: " + tag);
        }
        case 215: {
          if ("layout/item_qw_recently_ring_0".equals(tag)) {
            return new ItemQwRecentlyRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qw_recently_ring is invalid. Received: " + tag);
        }
        case 216: {
          if ("layout/item_qw_video_details_0".equals(tag)) {
            return new ItemQwVideoDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qw_video_details is invalid. Received: " + tag);
        }
        case 217: {
          if ("layout/item_ranking_music_0".equals(tag)) {
            return new ItemRankingMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_music is invalid. Received: " + tag);
        }
        case 218: {
          if ("layout/item_ranking_type_0".equals(tag)) {
            return new ItemRankingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_type is invalid. Received: " + tag);
        }
        // Case 219 pairs item_recently_ring with ItemRecentlyRingBindingImpl, and case 220 below
        // pairs the name ending in 2 with ItemRecentlyRing2BindingImpl. Swapping the two codes in
        // layoutCodes without swapping these cases would make both layouts throw.
        case 219: {
          if ("layout/item_recently_ring_0".equals(tag)) {
            return new ItemRecentlyRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_ring is invalid. Received: " + tag);
        }
        case 220: {
          if ("layout/item_recently_ring2_0".equals(tag)) {
            return new ItemRecentlyRing2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_ring2 is invalid. Received: " + tag);
        }
        case 221: {
          if ("layout/item_ring_bell_0".equals(tag)) {
            return new ItemRingBellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_bell is invalid. Received: " + tag);
        }
        case 222: {
          if ("layout/item_ring_list_0".equals(tag)) {
            return new ItemRingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_list is invalid. Received: " + tag);
        }
        case 223: {
          if ("layout/item_ring_search_home_0".equals(tag)) {
            return new ItemRingSearchHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_search_home is invalid. Received: " + tag);
        }
        case 224: {
          if ("layout/item_scene_layout_0".equals(tag)) {
            return new ItemSceneLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_layout is invalid. Received: " + tag);
        }
        case 225: {
          if ("layout/item_search_discovered_0".equals(tag)) {
            return new ItemSearchDiscoveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_discovered is invalid. Received: " + tag);
        }
        case 226: {
          if ("layout/item_search_ring_0".equals(tag)) {
            return new ItemSearchRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_ring is invalid. Received: " + tag);
        }
        case 227: {
          if ("layout/item_search_video_0".equals(tag)) {
            return new ItemSearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_video is invalid. Received: " + tag);
        }
        case 228: {
          if ("layout/item_set_charge_sing_0".equals(tag)) {
            return new ItemSetChargeSingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_charge_sing is invalid. Received: " + tag);
        }
        case 229: {
          if ("layout/item_set_timer_0".equals(tag)) {
            return new ItemSetTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_timer is invalid. Received: " + tag);
        }
        case 230: {
          if ("layout/item_simple_list_text_0".equals(tag)) {
            return new ItemSimpleListTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_list_text is invalid. Received: " + tag);
        }
        // item_singer (231), item_singer2 (232), item_singer_label (233) and item_singer_layout
        // (234) share a prefix but each accepts only its complete tag.
        case 231: {
          if ("layout/item_singer_0".equals(tag)) {
            return new ItemSingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer is invalid. Received: " + tag);
        }
        case 232: {
          if ("layout/item_singer2_0".equals(tag)) {
            return new ItemSinger2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer2 is invalid. Received: " + tag);
        }
        case 233: {
          if ("layout/item_singer_label_0".equals(tag)) {
            return new ItemSingerLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_label is invalid. Received: " + tag);
        }
        case 234: {
          if ("layout/item_singer_layout_0".equals(tag)) {
            return new ItemSingerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_singer_layout is invalid. Received: " + tag);
        }
        case 235: {
          if ("layout/item_song_sheet_0".equals(tag)) {
            return new ItemSongSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_song_sheet is invalid. Received: " + tag);
        }
        case 236: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case 237: {
          if ("layout/item_theme_0".equals(tag)) {
            return new ItemThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme is invalid. Received: " + tag);
        }
        case 238: {
          if ("layout/item_theme_select_second_0".equals(tag)) {
            return new ItemThemeSelectSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_select_second is invalid. Received: " + tag);
        }
        case 239: {
          if ("layout/item_top_classify_0".equals(tag)) {
            return new ItemTopClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_classify is invalid. Received: " + tag);
        }
        case 240: {
          if ("layout/item_trend_detail_0".equals(tag)) {
            return new ItemTrendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trend_detail is invalid. Received: " + tag);
        }
        case 241: {
          if ("layout/item_vip_0".equals(tag)) {
            return new ItemVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
        // Cases 242 and 243 are the two empty-view layouts. Each one, when properly tagged,
        // returns its own binding class, and no fallback between the two exists.
        case 242: {
          if ("layout/layout_list_empty_view_0".equals(tag)) {
            return new LayoutListEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_list_empty_view is invalid. Received: " + tag);
        }
        case 243: {
          if ("layout/local_ringtone_empty_layout_0".equals(tag)) {
            return new LocalRingtoneEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_ringtone_empty_layout is invalid. Received: " + tag);
        }
        // Cases 244 and 245 cover the two bottom-sheet layouts whose names do not begin with
        // dialog. Trace: R.layout.more_bottom_sheet_dialog → 244 →
        // MoreBottomSheetDialogBindingImpl, provided the tag is layout/more_bottom_sheet_dialog_0.
        case 244: {
          if ("layout/more_bottom_sheet_dialog_0".equals(tag)) {
            return new MoreBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case 245: {
          if ("layout/play_bottom_sheet_dialog_0".equals(tag)) {
            return new PlayBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // popupwindow_edit_ring_bill at 246 and popupwindow_edit_ring_sheet at 247 differ only in
        // their final word. Each case accepts only its own tag, so the two cannot be confused.
        case 246: {
          if ("layout/popupwindow_edit_ring_bill_0".equals(tag)) {
            return new PopupwindowEditRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_edit_ring_bill is invalid. Received: " + tag);
        }
        case 247: {
          if ("layout/popupwindow_edit_ring_sheet_0".equals(tag)) {
            return new PopupwindowEditRingSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popupwindow_edit_ring_sheet is invalid. Received: " + tag);
        }
        // set_income_call_video_bottom_sheet_dialog has the longest tag in the table, but it is
        // compared the same way as the rest: exact equality with
        // layout/set_income_call_video_bottom_sheet_dialog_0.
        case 248: {
          if ("layout/set_income_call_video_bottom_sheet_dialog_0".equals(tag)) {
            return new SetIncomeCallVideoBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_income_call_video_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Case 249 is the last label and equals the highest code in layoutCodes. A new layout
        // given code 250 needs a matching case 250 here.
        case 249: {
          if ("layout/tab_home_title_0".equals(tag)) {
            return new TabHomeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_home_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutCodes returned 0 for the ID, since every case above either returns
    // or throws. The caller receives null with no exception and no tag check.
    return null;
  }

  /**
   * Receives several root views at once for one layout. No layout here has a case in this
   * overload, so it never constructs a binding. For a known ID it still requires a tag on the
   * first view, as the single-view overload does, and then returns null. For an unknown ID, a null
   * array or an empty array it returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is indexed. A null array would throw NullPointerException and an
    // empty one ArrayIndexOutOfBoundsException at that read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: a result of 0 means the ID is not in this table,
    // and the tag is then not examined.
    if(layoutCodes.get(layoutId) > 0) {
      // Only the first view's tag is read; views[1] onward are never touched. A null element at
      // index 0 would throw NullPointerException on the getTag call.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike come back as null once the tag check passes, because none of
    // the 249 layouts is handled by this overload.
    return null;
  }

  /**
   * Works in the opposite direction to layoutCodes: turns a root tag back into its layout resource
   * ID. Example: "layout/item_vip_0" gives R.layout.item_vip. "layout/item_vip_1", any other
   * unlisted string and null all give 0, the same "not found" value layoutCodes uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here before the map is touched means a null tag never causes LayoutIdHolder to be
    // initialized. HashMap.get(null) would give null in any case, because no null key is ever
    // stored.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdHolder.layoutIds initializes that class and runs its static
    // block, which fills all 249 entries once; later calls only read the map. Java class
    // initialization runs at most once and completes before any thread can see the field.
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
    // explicitly instead of being returned directly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable-property id. Only id 0, mapped to "_all", is present;
   * SparseArray.get returns null for any other id, and this method passes that null on unchanged.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first call initializes BrNameHolder and runs its one-entry static block; later calls
    // read the filled array.
    String tmpVal = BrNameHolder.brNames.get(id);
    return tmpVal;
  }

  /**
   * The static block of this holder class runs on the first access to layoutIds, not when
   * DataBinderMapperImpl itself loads. A process that never calls getLayoutId therefore never
   * builds the 249-entry map.
   */
  private static class LayoutIdHolder {
    /**
     * Keys are the exact tag strings the switch compares against; values are the layout IDs that
     * layoutCodes uses as keys. Keeping both tables in step lets a tag go from getLayoutId into
     * getDataBinder and land on the case that expects that same tag. The constructor argument 249
     * is the number of puts below.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(249);

    static {
      // Full trace: "layout/activity_about_0" → R.layout.activity_about here → code 1 in
      // layoutCodes → case 1, whose literal is this same string, so the round trip ends in
      // ActivityAboutBindingImpl.
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_account_set_0", R.layout.activity_account_set);
      layoutIds.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      layoutIds.put("layout/activity_call_preview_0", R.layout.activity_call_preview);
      layoutIds.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      layoutIds.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      layoutIds.put("layout/activity_classify_0", R.layout.activity_classify);
      layoutIds.put("layout/activity_classify_new_detail_0", R.layout.activity_classify_new_detail);
      layoutIds.put("layout/activity_ct_ring_0", R.layout.activity_ct_ring);
      layoutIds.put("layout/activity_current_ring_0", R.layout.activity_current_ring);
      layoutIds.put("layout/activity_district_scene_details_0", R.layout.activity_district_scene_details);
      layoutIds.put("layout/activity_download_ring_0", R.layout.activity_download_ring);
      layoutIds.put("layout/activity_editor_song_sheet_0", R.layout.activity_editor_song_sheet);
      layoutIds.put("layout/activity_favorite_0", R.layout.activity_favorite);
      layoutIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutIds.put("layout/activity_find_ranking_list_0", R.layout.activity_find_ranking_list);
      layoutIds.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      layoutIds.put("layout/activity_free_ranking_list_0", R.layout.activity_free_ranking_list);
      layoutIds.put("layout/activity_free_ringtones_rank_list_0", R.layout.activity_free_ringtones_rank_list);
      layoutIds.put("layout/activity_free_today_gas_price_0", R.layout.activity_free_today_gas_price);
      layoutIds.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      layoutIds.put("layout/activity_ft_classify_0", R.layout.activity_ft_classify);
      layoutIds.put("layout/activity_home_banner_0", R.layout.activity_home_banner);
      layoutIds.put("layout/activity_home_ranking_0", R.layout.activity_home_ranking);
      layoutIds.put("layout/activity_hot_0", R.layout.activity_hot);
      layoutIds.put("layout/activity_hot_singer_0", R.layout.activity_hot_singer);
      layoutIds.put("layout/activity_hot_singer_list_0", R.layout.activity_hot_singer_list);
      layoutIds.put("layout/activity_knowledge_detail_0", R.layout.activity_knowledge_detail);
      layoutIds.put("layout/activity_loan_0", R.layout.activity_loan);
      layoutIds.put("layout/activity_loan_new_0", R.layout.activity_loan_new);
      layoutIds.put("layout/activity_locality_bill_0", R.layout.activity_locality_bill);
      layoutIds.put("layout/activity_log_off_0", R.layout.activity_log_off);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      // This value comes from the same other R class as the layoutCodes entry for code 34. If the
      // two lines used different R classes, getLayoutId would return an ID that getDataBinder
      // reports as unknown by returning null.
      layoutIds.put("layout/activity_main_0", com.cssq.base.R.layout.activity_main);
      layoutIds.put("layout/activity_my_bill_0", R.layout.activity_my_bill);
      layoutIds.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      layoutIds.put("layout/activity_permission_guide_new_0", R.layout.activity_permission_guide_new);
      layoutIds.put("layout/activity_person_0", R.layout.activity_person);
      layoutIds.put("layout/activity_play_local_music_0", R.layout.activity_play_local_music);
      layoutIds.put("layout/activity_play_music_0", R.layout.activity_play_music);
      layoutIds.put("layout/activity_qw_classify_0", R.layout.activity_qw_classify);
      layoutIds.put("layout/activity_qw_video_details_0", R.layout.activity_qw_video_details);
      layoutIds.put("layout/activity_rank_detail_0", R.layout.activity_rank_detail);
      layoutIds.put("layout/activity_rank_xree_0", R.layout.activity_rank_xree);
      layoutIds.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      layoutIds.put("layout/activity_recently_ring_0", R.layout.activity_recently_ring);
      // activity_red_packet and activity_red_packet_rule, on this line and the next, also read the
      // other package's R class. That keeps their round trip through getLayoutId and layoutCodes
      // on codes 47 and 48.
      layoutIds.put("layout/activity_red_packet_0", com.cssq.base.R.layout.activity_red_packet);
      layoutIds.put("layout/activity_red_packet_rule_0", com.cssq.base.R.layout.activity_red_packet_rule);
      layoutIds.put("layout/activity_scene_details_0", R.layout.activity_scene_details);
      layoutIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutIds.put("layout/activity_set_0", R.layout.activity_set);
      layoutIds.put("layout/activity_set_password_0", R.layout.activity_set_password);
      layoutIds.put("layout/activity_set_video_ringelves_0", R.layout.activity_set_video_ringelves);
      layoutIds.put("layout/activity_set_wallpager_0", R.layout.activity_set_wallpager);
      layoutIds.put("layout/activity_singer_details_0", R.layout.activity_singer_details);
      layoutIds.put("layout/activity_singer_works_0", R.layout.activity_singer_works);
      layoutIds.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      layoutIds.put("layout/activity_song_list_0", R.layout.activity_song_list);
      layoutIds.put("layout/activity_song_sheet_0", R.layout.activity_song_sheet);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_stub_0", R.layout.activity_stub);
      layoutIds.put("layout/activity_teenage_0", R.layout.activity_teenage);
      layoutIds.put("layout/activity_teenage_film_0", R.layout.activity_teenage_film);
      layoutIds.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
      layoutIds.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
      layoutIds.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      layoutIds.put("layout/activity_top_ranking_list_0", R.layout.activity_top_ranking_list);
      layoutIds.put("layout/activity_usually_ring_0", R.layout.activity_usually_ring);
      layoutIds.put("layout/activity_vip_0", R.layout.activity_vip);
      layoutIds.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutIds.put("layout/banner_image_num_0", R.layout.banner_image_num);
      layoutIds.put("layout/banner_image_theme_0", R.layout.banner_image_theme);
      layoutIds.put("layout/common_empty_layout_0", R.layout.common_empty_layout);
      layoutIds.put("layout/dialog_about_us_0", R.layout.dialog_about_us);
      layoutIds.put("layout/dialog_agreement_member_0", R.layout.dialog_agreement_member);
      layoutIds.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      layoutIds.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      layoutIds.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      layoutIds.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      layoutIds.put("layout/dialog_contact_us_0", R.layout.dialog_contact_us);
      layoutIds.put("layout/dialog_create_ring_bell_0", R.layout.dialog_create_ring_bell);
      layoutIds.put("layout/dialog_delete_ring_bill_0", R.layout.dialog_delete_ring_bill);
      layoutIds.put("layout/dialog_delete_search_history_0", R.layout.dialog_delete_search_history);
      layoutIds.put("layout/dialog_download_success_0", R.layout.dialog_download_success);
      layoutIds.put("layout/dialog_feedback_success_0", R.layout.dialog_feedback_success);
      layoutIds.put("layout/dialog_logoff_0", R.layout.dialog_logoff);
      layoutIds.put("layout/dialog_logoff_new_0", R.layout.dialog_logoff_new);
      layoutIds.put("layout/dialog_logout_0", R.layout.dialog_logout);
      layoutIds.put("layout/dialog_logout_new_0", R.layout.dialog_logout_new);
      layoutIds.put("layout/dialog_modify_birthday_0", R.layout.dialog_modify_birthday);
      layoutIds.put("layout/dialog_modify_constellation_0", R.layout.dialog_modify_constellation);
      layoutIds.put("layout/dialog_modify_gender_bottom_0", R.layout.dialog_modify_gender_bottom);
      layoutIds.put("layout/dialog_modify_ring_bill_name_0", R.layout.dialog_modify_ring_bill_name);
      layoutIds.put("layout/dialog_modify_sex_0", R.layout.dialog_modify_sex);
      layoutIds.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      layoutIds.put("layout/dialog_permission_tips_0", R.layout.dialog_permission_tips);
      layoutIds.put("layout/dialog_reject_permission_tips_0", R.layout.dialog_reject_permission_tips);
      layoutIds.put("layout/dialog_sex_0", R.layout.dialog_sex);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      layoutIds.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      layoutIds.put("layout/dialog_yinsi_new_diff_0", R.layout.dialog_yinsi_new_diff);
      // flow_item_layout's tag follows the common form layout/<name>_0. Here it maps to the ID
      // that layoutCodes turns into 103.
      layoutIds.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      layoutIds.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
      layoutIds.put("layout/fragment_bottom_diff_bar_0", R.layout.fragment_bottom_diff_bar);
      layoutIds.put("layout/fragment_call_video_0", R.layout.fragment_call_video);
      layoutIds.put("layout/fragment_call_video_vp_0", R.layout.fragment_call_video_vp);
      layoutIds.put("layout/fragment_class_frt_0", R.layout.fragment_class_frt);
      layoutIds.put("layout/fragment_classify_0", R.layout.fragment_classify);
      layoutIds.put("layout/fragment_classify_new_0", R.layout.fragment_classify_new);
      layoutIds.put("layout/fragment_contact_us_0", R.layout.fragment_contact_us);
      layoutIds.put("layout/fragment_countdown_0", R.layout.fragment_countdown);
      layoutIds.put("layout/fragment_crbt_0", R.layout.fragment_crbt);
      layoutIds.put("layout/fragment_ct_ring_0", R.layout.fragment_ct_ring);
      layoutIds.put("layout/fragment_demo_0", R.layout.fragment_demo);
      // The fragment_dialog_ tags, on this line through the one for fragment_dialog_set_timer, map
      // to the IDs that layoutCodes turns into 116 to 123, the block of cases that test these same
      // strings.
      layoutIds.put("layout/fragment_dialog_contact_permissions_0", R.layout.fragment_dialog_contact_permissions);
      layoutIds.put("layout/fragment_dialog_ring_bill_0", R.layout.fragment_dialog_ring_bill);
      layoutIds.put("layout/fragment_dialog_ring_list_0", R.layout.fragment_dialog_ring_list);
      layoutIds.put("layout/fragment_dialog_set_charge_sing_0", R.layout.fragment_dialog_set_charge_sing);
      layoutIds.put("layout/fragment_dialog_set_charge_sing_success_0", R.layout.fragment_dialog_set_charge_sing_success);
      layoutIds.put("layout/fragment_dialog_set_more_0", R.layout.fragment_dialog_set_more);
      layoutIds.put("layout/fragment_dialog_set_ring_0", R.layout.fragment_dialog_set_ring);
      layoutIds.put("layout/fragment_dialog_set_timer_0", R.layout.fragment_dialog_set_timer);
      layoutIds.put("layout/fragment_district_0", R.layout.fragment_district);
      layoutIds.put("layout/fragment_district_scene_0", R.layout.fragment_district_scene);
      layoutIds.put("layout/fragment_district_singer_0", R.layout.fragment_district_singer);
      layoutIds.put("layout/fragment_favorite_ring_0", R.layout.fragment_favorite_ring);
      layoutIds.put("layout/fragment_favorite_video_0", R.layout.fragment_favorite_video);
      layoutIds.put("layout/fragment_find_0", R.layout.fragment_find);
      layoutIds.put("layout/fragment_free_ring_calendar_0", R.layout.fragment_free_ring_calendar);
      layoutIds.put("layout/fragment_free_ringtones_home_0", R.layout.fragment_free_ringtones_home);
      layoutIds.put("layout/fragment_free_ringtones_mine_0", R.layout.fragment_free_ringtones_mine);
      layoutIds.put("layout/fragment_free_ringtones_rank_0", R.layout.fragment_free_ringtones_rank);
      layoutIds.put("layout/fragment_free_tab_ranking_0", R.layout.fragment_free_tab_ranking);
      layoutIds.put("layout/fragment_freering_crbt_0", R.layout.fragment_freering_crbt);
      layoutIds.put("layout/fragment_ft_bell_sheet_0", R.layout.fragment_ft_bell_sheet);
      layoutIds.put("layout/fragment_ft_classify_0", R.layout.fragment_ft_classify);
      layoutIds.put("layout/fragment_ft_home_0", R.layout.fragment_ft_home);
      layoutIds.put("layout/fragment_ft_theme_0", R.layout.fragment_ft_theme);
      // "layout/fragment_home_0" is a distinct key from the fragment_home_* keys that follow.
      // HashMap matches whole strings, so a lookup never returns a prefix's ID.
      layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIds.put("layout/fragment_home_banner_detail_0", R.layout.fragment_home_banner_detail);
      layoutIds.put("layout/fragment_home_ct_0", R.layout.fragment_home_ct);
      layoutIds.put("layout/fragment_home_diff_0", R.layout.fragment_home_diff);
      layoutIds.put("layout/fragment_home_free_0", R.layout.fragment_home_free);
      layoutIds.put("layout/fragment_home_frt_0", R.layout.fragment_home_frt);
      layoutIds.put("layout/fragment_home_popular_0", R.layout.fragment_home_popular);
      layoutIds.put("layout/fragment_home_vp_0", R.layout.fragment_home_vp);
      layoutIds.put("layout/fragment_home_xree_0", R.layout.fragment_home_xree);
      layoutIds.put("layout/fragment_hot_feature_0", R.layout.fragment_hot_feature);
      layoutIds.put("layout/fragment_knowledge_0", R.layout.fragment_knowledge);
      layoutIds.put("layout/fragment_language_0", R.layout.fragment_language);
      layoutIds.put("layout/fragment_local_music_0", R.layout.fragment_local_music);
      layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
      layoutIds.put("layout/fragment_music_0", R.layout.fragment_music);
      layoutIds.put("layout/fragment_my_ringtone_0", R.layout.fragment_my_ringtone);
      layoutIds.put("layout/fragment_my_tool_0", R.layout.fragment_my_tool);
      layoutIds.put("layout/fragment_qw_bell_sheet_0", R.layout.fragment_qw_bell_sheet);
      layoutIds.put("layout/fragment_qw_home_0", R.layout.fragment_qw_home);
      layoutIds.put("layout/fragment_rank_0", R.layout.fragment_rank);
      layoutIds.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      layoutIds.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      layoutIds.put("layout/fragment_ranking_free_0", R.layout.fragment_ranking_free);
      layoutIds.put("layout/fragment_ranking_free_theme_0", R.layout.fragment_ranking_free_theme);
      layoutIds.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      layoutIds.put("layout/fragment_ring_bill_0", R.layout.fragment_ring_bill);
      layoutIds.put("layout/fragment_ring_search_home_0", R.layout.fragment_ring_search_home);
      layoutIds.put("layout/fragment_ring_sheet_popular_0", R.layout.fragment_ring_sheet_popular);
      layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIds.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      layoutIds.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      layoutIds.put("layout/fragment_search_ring_0", R.layout.fragment_search_ring);
      layoutIds.put("layout/fragment_search_video_0", R.layout.fragment_search_video);
      layoutIds.put("layout/fragment_settings_0", R.layout.fragment_settings);
      layoutIds.put("layout/fragment_show_rank_0", R.layout.fragment_show_rank);
      layoutIds.put("layout/fragment_singer_0", R.layout.fragment_singer);
      layoutIds.put("layout/fragment_tab_tools_0", R.layout.fragment_tab_tools);
      layoutIds.put("layout/fragment_tab_weather_0", R.layout.fragment_tab_weather);
      layoutIds.put("layout/fragment_theme_0", R.layout.fragment_theme);
      layoutIds.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      layoutIds.put("layout/fragment_top_classify_0", R.layout.fragment_top_classify);
      layoutIds.put("layout/fragment_trend_detail_0", R.layout.fragment_trend_detail);
      layoutIds.put("layout/fragment_trend_list_0", R.layout.fragment_trend_list);
      layoutIds.put("layout/fragment_video_0", R.layout.fragment_video);
      layoutIds.put("layout/fragment_video_ringtone_list_0", R.layout.fragment_video_ringtone_list);
      layoutIds.put("layout/fragment_video_ringtone_list_detail_0", R.layout.fragment_video_ringtone_list_detail);
      layoutIds.put("layout/fragment_xree_ring_0", R.layout.fragment_xree_ring);
      layoutIds.put("layout/head_view_home_fragment_0", R.layout.head_view_home_fragment);
      layoutIds.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      layoutIds.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      layoutIds.put("layout/include_title_bar_0", R.layout.include_title_bar);
      layoutIds.put("layout/include_title_bar_white_0", R.layout.include_title_bar_white);
      layoutIds.put("layout/item_agreement_0", R.layout.item_agreement);
      layoutIds.put("layout/item_bell_list_0", R.layout.item_bell_list);
      layoutIds.put("layout/item_call_video_0", R.layout.item_call_video);
      layoutIds.put("layout/item_current_ring_0", R.layout.item_current_ring);
      layoutIds.put("layout/item_favorite_video_0", R.layout.item_favorite_video);
      layoutIds.put("layout/item_feature_classify_0", R.layout.item_feature_classify);
      layoutIds.put("layout/item_find_music_0", R.layout.item_find_music);
      layoutIds.put("layout/item_find_ranking_0", R.layout.item_find_ranking);
      layoutIds.put("layout/item_find_ranking_layout_0", R.layout.item_find_ranking_layout);
      layoutIds.put("layout/item_free_home_vp_layout_0", R.layout.item_free_home_vp_layout);
      layoutIds.put("layout/item_free_hot_0", R.layout.item_free_hot);
      layoutIds.put("layout/item_free_hot_tab_0", R.layout.item_free_hot_tab);
      layoutIds.put("layout/item_home_banner_detail_0", R.layout.item_home_banner_detail);
      layoutIds.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      layoutIds.put("layout/item_home_item_tag_layout_0", R.layout.item_home_item_tag_layout);
      layoutIds.put("layout/item_home_top_layout_0", R.layout.item_home_top_layout);
      layoutIds.put("layout/item_home_vp_layout_0", R.layout.item_home_vp_layout);
      layoutIds.put("layout/item_language_0", R.layout.item_language);
      layoutIds.put("layout/item_local_layout_0", R.layout.item_local_layout);
      layoutIds.put("layout/item_local_ring_0", R.layout.item_local_ring);
      layoutIds.put("layout/item_mine_vip_0", R.layout.item_mine_vip);
      layoutIds.put("layout/item_more_sheet_0", R.layout.item_more_sheet);
      layoutIds.put("layout/item_music_template_0", R.layout.item_music_template);
      layoutIds.put("layout/item_qw_recently_ring_0", R.layout.item_qw_recently_ring);
      layoutIds.put("layout/item_qw_video_details_0", R.layout.item_qw_video_details);
      layoutIds.put("layout/item_ranking_music_0", R.layout.item_ranking_music);
      layoutIds.put("layout/item_ranking_type_0", R.layout.item_ranking_type);
      layoutIds.put("layout/item_recently_ring_0", R.layout.item_recently_ring);
      // The key ends in 2_0: the 2 belongs to the layout name and _0 is the suffix every tag here
      // shares. It maps to the ID that layoutCodes turns into 220.
      layoutIds.put("layout/item_recently_ring2_0", R.layout.item_recently_ring2);
      layoutIds.put("layout/item_ring_bell_0", R.layout.item_ring_bell);
      layoutIds.put("layout/item_ring_list_0", R.layout.item_ring_list);
      layoutIds.put("layout/item_ring_search_home_0", R.layout.item_ring_search_home);
      layoutIds.put("layout/item_scene_layout_0", R.layout.item_scene_layout);
      layoutIds.put("layout/item_search_discovered_0", R.layout.item_search_discovered);
      layoutIds.put("layout/item_search_ring_0", R.layout.item_search_ring);
      layoutIds.put("layout/item_search_video_0", R.layout.item_search_video);
      layoutIds.put("layout/item_set_charge_sing_0", R.layout.item_set_charge_sing);
      layoutIds.put("layout/item_set_timer_0", R.layout.item_set_timer);
      layoutIds.put("layout/item_simple_list_text_0", R.layout.item_simple_list_text);
      layoutIds.put("layout/item_singer_0", R.layout.item_singer);
      // Like item_recently_ring2, item_singer2 has a digit in its name before the shared _0
      // suffix. Its ID maps to code 232 in layoutCodes.
      layoutIds.put("layout/item_singer2_0", R.layout.item_singer2);
      layoutIds.put("layout/item_singer_label_0", R.layout.item_singer_label);
      layoutIds.put("layout/item_singer_layout_0", R.layout.item_singer_layout);
      layoutIds.put("layout/item_song_sheet_0", R.layout.item_song_sheet);
      layoutIds.put("layout/item_tag_0", R.layout.item_tag);
      layoutIds.put("layout/item_theme_0", R.layout.item_theme);
      layoutIds.put("layout/item_theme_select_second_0", R.layout.item_theme_select_second);
      layoutIds.put("layout/item_top_classify_0", R.layout.item_top_classify);
      layoutIds.put("layout/item_trend_detail_0", R.layout.item_trend_detail);
      layoutIds.put("layout/item_vip_0", R.layout.item_vip);
      layoutIds.put("layout/layout_list_empty_view_0", R.layout.layout_list_empty_view);
      layoutIds.put("layout/local_ringtone_empty_layout_0", R.layout.local_ringtone_empty_layout);
      layoutIds.put("layout/more_bottom_sheet_dialog_0", R.layout.more_bottom_sheet_dialog);
      layoutIds.put("layout/play_bottom_sheet_dialog_0", R.layout.play_bottom_sheet_dialog);
      layoutIds.put("layout/popupwindow_edit_ring_bill_0", R.layout.popupwindow_edit_ring_bill);
      layoutIds.put("layout/popupwindow_edit_ring_sheet_0", R.layout.popupwindow_edit_ring_sheet);
      layoutIds.put("layout/set_income_call_video_bottom_sheet_dialog_0", R.layout.set_income_call_video_bottom_sheet_dialog);
      // This is the last of the 249 keys. A new layout needs a key here as well as a code and a
      // case; without it getLayoutId returns 0 for that layout's tag.
      layoutIds.put("layout/tab_home_title_0", R.layout.tab_home_title);
    }
  }

  /**
   * A holder with the same deferred initialization as LayoutIdHolder; its table is built only when
   * convertBrIdToString is first called.
   */
  private static class BrNameHolder {
    /**
     * The capacity of 1 matches the single put below; ids are bindable-property ids, and the
     * values are their names.
     */
    static final SparseArray<String> brNames = new SparseArray<>(1);

    static {
      // Id 0 is the only registered name, "_all". convertBrIdToString returns it for 0 and null
      // for every other id.
      brNames.put(0, "_all");
    }
  }
}
