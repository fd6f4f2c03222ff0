package com.dorsazo.bbw.bbw_mobile_application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ActivityAccountDeleteBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityBenefitscreenBindingImpl;
import databinding.ActivityBonusPointsSeeDetailBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityCreateAccountBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityCustomerCareBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityDashboardBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityDetailsViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEmailNotificationScreenBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityEnterGcScreenBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityForgotPasswordBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityGeopromptBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityHowRewardsWorkViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityLoginBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMemberStatusInfoViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMessageBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityMyAccountBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityPdpLayoutBindingImpl;
import databinding.ActivityPointsHistoryBinding;
import databinding.ActivityPushNotificationPromptBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityScanBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityScanErrorMessageBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivitySplashscreenBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityStoreDetailsBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityStoreLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityTermsConditionsBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ActivityToolbarViewBindingImpl;
import databinding.ActivityVideoViewBinding;
import databinding.ActivityWebViewBinding;
import databinding.ActivityWhyMyBalanceNegativeBinding;
import databinding.DialogInfoBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.DialogPositiveNegativeBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentHomeLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentLottieBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentMoreLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletGiftcardLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletOffersLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWalletRewardsLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWebViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.FragmentWishlistLayoutBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutActionSheetBindingImpl;
import databinding.LayoutBonusHeaderBinding;
import databinding.LayoutBonusPointsItemBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutBrandMomentBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCommonContentMessagingBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCompleteProfileBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCreateAccountBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutDealDetailItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutDealHeaderBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGiftCardDetailUiBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGoodToKnowScreenBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHeaderContentModuleBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutItemOfferDetailsBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMiddleNavBarBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleAutoPlayVideoViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleBlockImageItemViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleCarouselBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleCountdownTimerViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleDealItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleGcFooterViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleGiftcardItemBindingImpl;
import databinding.LayoutModuleLargeOfferViewBinding;
import databinding.LayoutModuleMosaicBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyRewardsBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleOfferItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleRewardsItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleSidebysideViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleTopImageCarouselBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleTopImageViewBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreItemFingerPrintBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreMenuButtonBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutMoreMenuPrivacyBindingImpl;
import databinding.LayoutOfferHeaderBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutOffersRewardsHeaderBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutOnboardingVeilBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPdpProductDescriptionBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPdpProductReviewItemBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBindingImpl;
import databinding.LayoutPointsHistoryEmptyItemBinding;
import databinding.LayoutPointsHistoryErrorItemBinding;
import databinding.LayoutPointsHistoryItemBinding;
import databinding.LayoutPointsHistoryPagesEndItemBinding;
import databinding.LayoutPointsHistoryPaginationErrorItemBinding;
import databinding.LayoutPointsHistoryPaginationProgressItemBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutRewardsMyCardLoadingStateBindingImpl;
import databinding.LayoutRewardsSummaryBinding;
import databinding.LayoutStoreItemBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTermsConditionsBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBindingImpl;
import com.dorsazo.bbw.bbw_mobile_application.databinding.OnboardingViewBindingImpl;
import databinding.ShopFeaturesLayoutBinding;
import com.dorsazo.bbw.bbw_mobile_application.databinding.ToolbarSharedViewBindingImpl;
import databinding.WishlistShopBannerBinding;

/**
 * Maps layout resource ids and view tags to binding classes for the 100 layouts of this module.
 * Each layout gets a local id from 1 to 100, and that local id decides which factory method builds
 * its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. A
     * result of 0 therefore means "not a layout of this module". The numbering also feeds the
     * grouping in getDataBinder: (id - 1) / 50 has to land each id in the group whose switch holds
     * its case.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTDELETE = 1;

    private static final int LAYOUT_ACTIVITYBENEFITSCREEN = 2;

    private static final int LAYOUT_ACTIVITYBONUSPOINTSSEEDETAIL = 3;

    private static final int LAYOUT_ACTIVITYCREATEACCOUNT = 4;

    private static final int LAYOUT_ACTIVITYCUSTOMERCARE = 5;

    private static final int LAYOUT_ACTIVITYDASHBOARD = 6;

    private static final int LAYOUT_ACTIVITYDETAILSVIEW = 7;

    private static final int LAYOUT_ACTIVITYEMAILNOTIFICATIONSCREEN = 8;

    private static final int LAYOUT_ACTIVITYENTERGCSCREEN = 9;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;

    private static final int LAYOUT_ACTIVITYGEOPROMPT = 11;

    private static final int LAYOUT_ACTIVITYHOWREWARDSWORKVIEW = 12;

    private static final int LAYOUT_ACTIVITYLOGIN = 13;

    private static final int LAYOUT_ACTIVITYMEMBERSTATUSINFOVIEW = 14;

    private static final int LAYOUT_ACTIVITYMESSAGE = 15;

    private static final int LAYOUT_ACTIVITYMYACCOUNT = 16;

    private static final int LAYOUT_ACTIVITYPDPLAYOUT = 17;

    private static final int LAYOUT_ACTIVITYPOINTSHISTORY = 18;

    private static final int LAYOUT_ACTIVITYPUSHNOTIFICATIONPROMPT = 19;

    private static final int LAYOUT_ACTIVITYSCAN = 20;

    private static final int LAYOUT_ACTIVITYSCANERRORMESSAGE = 21;

    private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 22;

    private static final int LAYOUT_ACTIVITYSTOREDETAILS = 23;

    private static final int LAYOUT_ACTIVITYSTORELAYOUT = 24;

    private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 25;

    private static final int LAYOUT_ACTIVITYTOOLBARVIEW = 26;

    private static final int LAYOUT_ACTIVITYVIDEOVIEW = 27;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

    private static final int LAYOUT_ACTIVITYWHYMYBALANCENEGATIVE = 29;

    private static final int LAYOUT_DIALOGINFO = 30;

    private static final int LAYOUT_DIALOGPOSITIVENEGATIVE = 31;

    private static final int LAYOUT_FRAGMENTHOMELAYOUT = 32;

    private static final int LAYOUT_FRAGMENTLOTTIE = 33;

    private static final int LAYOUT_FRAGMENTMORELAYOUT = 34;

    private static final int LAYOUT_FRAGMENTWALLETGIFTCARDLAYOUT = 35;

    private static final int LAYOUT_FRAGMENTWALLETLAYOUT = 36;

    private static final int LAYOUT_FRAGMENTWALLETOFFERSLAYOUT = 37;

    private static final int LAYOUT_FRAGMENTWALLETREWARDSLAYOUT = 38;

    private static final int LAYOUT_FRAGMENTWEBVIEW = 39;

    private static final int LAYOUT_FRAGMENTWISHLISTLAYOUT = 40;

    private static final int LAYOUT_LAYOUTACTIONSHEET = 41;

    private static final int LAYOUT_LAYOUTBONUSHEADER = 42;

    private static final int LAYOUT_LAYOUTBONUSPOINTSITEM = 43;

    private static final int LAYOUT_LAYOUTBRANDMOMENT = 44;

    private static final int LAYOUT_LAYOUTCOMMONCONTENTMESSAGING = 45;

    private static final int LAYOUT_LAYOUTCOMPLETEPROFILE = 46;

    private static final int LAYOUT_LAYOUTCREATEACCOUNT = 47;

    private static final int LAYOUT_LAYOUTDEALDETAILITEM = 48;

    private static final int LAYOUT_LAYOUTDEALHEADER = 49;

    private static final int LAYOUT_LAYOUTGIFTCARDDETAILUI = 50;

    private static final int LAYOUT_LAYOUTGINGHAMHEADER = 51;

    private static final int LAYOUT_LAYOUTGOODTOKNOWSCREEN = 52;

    private static final int LAYOUT_LAYOUTHEADERCONTENTMODULE = 53;

    private static final int LAYOUT_LAYOUTHIGHLEVELERROR = 54;

    private static final int LAYOUT_LAYOUTITEMOFFERDETAILS = 55;

    private static final int LAYOUT_LAYOUTMIDDLENAVBAR = 56;

    private static final int LAYOUT_LAYOUTMODULEAUTOPLAYVIDEOVIEW = 57;

    private static final int LAYOUT_LAYOUTMODULEBLOCKIMAGEITEMVIEW = 58;

    private static final int LAYOUT_LAYOUTMODULECAROUSEL = 59;

    private static final int LAYOUT_LAYOUTMODULECOUNTDOWNTIMERVIEW = 60;

    private static final int LAYOUT_LAYOUTMODULEDEALITEM = 61;

    private static final int LAYOUT_LAYOUTMODULEGCFOOTERVIEW = 62;

    private static final int LAYOUT_LAYOUTMODULEGIFTCARDITEM = 63;

    private static final int LAYOUT_LAYOUTMODULELARGEOFFERVIEW = 64;

    private static final int LAYOUT_LAYOUTMODULEMOSAIC = 65;

    private static final int LAYOUT_LAYOUTMODULEMYCARD = 66;

    private static final int LAYOUT_LAYOUTMODULEMYREWARDS = 67;

    private static final int LAYOUT_LAYOUTMODULEOFFERITEM = 68;

    private static final int LAYOUT_LAYOUTMODULEREWARDSITEM = 69;

    private static final int LAYOUT_LAYOUTMODULESIDEBYSIDEVIEW = 70;

    private static final int LAYOUT_LAYOUTMODULETOPIMAGECAROUSEL = 71;

    private static final int LAYOUT_LAYOUTMODULETOPIMAGEVIEW = 72;

    private static final int LAYOUT_LAYOUTMOREITEM = 73;

    private static final int LAYOUT_LAYOUTMOREITEMFINGERPRINT = 74;

    private static final int LAYOUT_LAYOUTMOREMENUBUTTON = 75;

    private static final int LAYOUT_LAYOUTMOREMENUPRIVACY = 76;

    private static final int LAYOUT_LAYOUTOFFERHEADER = 77;

    private static final int LAYOUT_LAYOUTOFFERSREWARDSHEADER = 78;

    private static final int LAYOUT_LAYOUTONBOARDINGVEIL = 79;

    private static final int LAYOUT_LAYOUTPDPPRODUCTDESCRIPTION = 80;

    private static final int LAYOUT_LAYOUTPDPPRODUCTREVIEWITEM = 81;

    private static final int LAYOUT_LAYOUTPLAYPAUSEAREA = 82;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYEMPTYITEM = 83;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYERRORITEM = 84;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYITEM = 85;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYPAGESENDITEM = 86;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONERRORITEM = 87;

    private static final int LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONPROGRESSITEM = 88;

    private static final int LAYOUT_LAYOUTREWARDSMYCARDLOADINGSTATE = 89;

    private static final int LAYOUT_LAYOUTREWARDSSUMMARY = 90;

    private static final int LAYOUT_LAYOUTSTOREITEM = 91;

    private static final int LAYOUT_LAYOUTTAPTORETRY = 92;

    private static final int LAYOUT_LAYOUTTERMSCONDITIONS = 93;

    private static final int LAYOUT_LAYOUTTOGGLESWITCHLABEL = 94;

    private static final int LAYOUT_LAYOUTTOPBARFIRSTLEVEL = 95;

    private static final int LAYOUT_LAYOUTTOPBARSECONDLEVEL = 96;

    private static final int LAYOUT_ONBOARDINGVIEW = 97;

    private static final int LAYOUT_SHOPFEATURESLAYOUT = 98;

    private static final int LAYOUT_TOOLBARSHAREDVIEW = 99;

    /**
     * This is the highest local id. Ids 51 to 100 are handled by createSecondGroupBinding. A new
     * id of 101 or more would give group index 2, which getDataBinder does not switch on, so it
     * would return null unless a third group were added.
     */
    private static final int LAYOUT_WISHLISTSHOPBANNER = 100;

    /**
     * The capacity of 100 matches the number of layouts put in the static block below. The keys
     * are R.layout resource ids and the values are the local ids above.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(100);

    static {
        // Every layout needs exactly one entry here. A layout left out would make getDataBinder
        // return null for it even though a case exists for it below. If a resource id were put
        // twice, the later value would replace the earlier one.
        layoutIds.put(R.layout.activity_account_delete, LAYOUT_ACTIVITYACCOUNTDELETE);
        layoutIds.put(R.layout.activity_benefitscreen, LAYOUT_ACTIVITYBENEFITSCREEN);
        layoutIds.put(R.layout.activity_bonus_points_see_detail, LAYOUT_ACTIVITYBONUSPOINTSSEEDETAIL);
        layoutIds.put(R.layout.activity_create_account, LAYOUT_ACTIVITYCREATEACCOUNT);
        layoutIds.put(R.layout.activity_customer_care, LAYOUT_ACTIVITYCUSTOMERCARE);
        layoutIds.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
        layoutIds.put(R.layout.activity_details_view, LAYOUT_ACTIVITYDETAILSVIEW);
        layoutIds.put(R.layout.activity_email_notification_screen, LAYOUT_ACTIVITYEMAILNOTIFICATIONSCREEN);
        layoutIds.put(R.layout.activity_enter_gc_screen, LAYOUT_ACTIVITYENTERGCSCREEN);
        layoutIds.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        layoutIds.put(R.layout.activity_geoprompt, LAYOUT_ACTIVITYGEOPROMPT);
        layoutIds.put(R.layout.activity_how_rewards_work_view, LAYOUT_ACTIVITYHOWREWARDSWORKVIEW);
        layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        layoutIds.put(R.layout.activity_member_status_info_view, LAYOUT_ACTIVITYMEMBERSTATUSINFOVIEW);
        layoutIds.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
        layoutIds.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
        layoutIds.put(R.layout.activity_pdp_layout, LAYOUT_ACTIVITYPDPLAYOUT);
        layoutIds.put(R.layout.activity_points_history, LAYOUT_ACTIVITYPOINTSHISTORY);
        layoutIds.put(R.layout.activity_push_notification_prompt, LAYOUT_ACTIVITYPUSHNOTIFICATIONPROMPT);
        layoutIds.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        layoutIds.put(R.layout.activity_scan_error_message, LAYOUT_ACTIVITYSCANERRORMESSAGE);
        layoutIds.put(R.layout.activity_splashscreen, LAYOUT_ACTIVITYSPLASHSCREEN);
        layoutIds.put(R.layout.activity_store_details, LAYOUT_ACTIVITYSTOREDETAILS);
        layoutIds.put(R.layout.activity_store_layout, LAYOUT_ACTIVITYSTORELAYOUT);
        layoutIds.put(R.layout.activity_terms_conditions, LAYOUT_ACTIVITYTERMSCONDITIONS);
        layoutIds.put(R.layout.activity_toolbar_view, LAYOUT_ACTIVITYTOOLBARVIEW);
        layoutIds.put(R.layout.activity_video_view, LAYOUT_ACTIVITYVIDEOVIEW);
        layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.activity_why_my_balance_negative, LAYOUT_ACTIVITYWHYMYBALANCENEGATIVE);
        layoutIds.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
        layoutIds.put(R.layout.dialog_positive_negative, LAYOUT_DIALOGPOSITIVENEGATIVE);
        layoutIds.put(R.layout.fragment_home_layout, LAYOUT_FRAGMENTHOMELAYOUT);
        layoutIds.put(R.layout.fragment_lottie, LAYOUT_FRAGMENTLOTTIE);
        layoutIds.put(R.layout.fragment_more_layout, LAYOUT_FRAGMENTMORELAYOUT);
        layoutIds.put(R.layout.fragment_wallet_giftcard_layout, LAYOUT_FRAGMENTWALLETGIFTCARDLAYOUT);
        layoutIds.put(R.layout.fragment_wallet_layout, LAYOUT_FRAGMENTWALLETLAYOUT);
        layoutIds.put(R.layout.fragment_wallet_offers_layout, LAYOUT_FRAGMENTWALLETOFFERSLAYOUT);
        layoutIds.put(R.layout.fragment_wallet_rewards_layout, LAYOUT_FRAGMENTWALLETREWARDSLAYOUT);
        layoutIds.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        layoutIds.put(R.layout.fragment_wishlist_layout, LAYOUT_FRAGMENTWISHLISTLAYOUT);
        layoutIds.put(R.layout.layout_action_sheet, LAYOUT_LAYOUTACTIONSHEET);
        layoutIds.put(R.layout.layout_bonus_header, LAYOUT_LAYOUTBONUSHEADER);
        layoutIds.put(R.layout.layout_bonus_points_item, LAYOUT_LAYOUTBONUSPOINTSITEM);
        layoutIds.put(R.layout.layout_brand_moment, LAYOUT_LAYOUTBRANDMOMENT);
        layoutIds.put(R.layout.layout_common_content_messaging, LAYOUT_LAYOUTCOMMONCONTENTMESSAGING);
        layoutIds.put(R.layout.layout_complete_profile, LAYOUT_LAYOUTCOMPLETEPROFILE);
        layoutIds.put(R.layout.layout_create_account, LAYOUT_LAYOUTCREATEACCOUNT);
        layoutIds.put(R.layout.layout_deal_detail_item, LAYOUT_LAYOUTDEALDETAILITEM);
        layoutIds.put(R.layout.layout_deal_header, LAYOUT_LAYOUTDEALHEADER);
        layoutIds.put(R.layout.layout_gift_card_detail_ui, LAYOUT_LAYOUTGIFTCARDDETAILUI);
        layoutIds.put(R.layout.layout_gingham_header, LAYOUT_LAYOUTGINGHAMHEADER);
        layoutIds.put(R.layout.layout_good_to_know_screen, LAYOUT_LAYOUTGOODTOKNOWSCREEN);
        layoutIds.put(R.layout.layout_header_content_module, LAYOUT_LAYOUTHEADERCONTENTMODULE);
        layoutIds.put(R.layout.layout_high_level_error, LAYOUT_LAYOUTHIGHLEVELERROR);
        layoutIds.put(R.layout.layout_item_offer_details, LAYOUT_LAYOUTITEMOFFERDETAILS);
        layoutIds.put(R.layout.layout_middle_nav_bar, LAYOUT_LAYOUTMIDDLENAVBAR);
        layoutIds.put(R.layout.layout_module_auto_play_video_view, LAYOUT_LAYOUTMODULEAUTOPLAYVIDEOVIEW);
        layoutIds.put(R.layout.layout_module_block_image_item_view, LAYOUT_LAYOUTMODULEBLOCKIMAGEITEMVIEW);
        layoutIds.put(R.layout.layout_module_carousel, LAYOUT_LAYOUTMODULECAROUSEL);
        layoutIds.put(R.layout.layout_module_countdown_timer_view, LAYOUT_LAYOUTMODULECOUNTDOWNTIMERVIEW);
        layoutIds.put(R.layout.layout_module_deal_item, LAYOUT_LAYOUTMODULEDEALITEM);
        layoutIds.put(R.layout.layout_module_gc_footer_view, LAYOUT_LAYOUTMODULEGCFOOTERVIEW);
        layoutIds.put(R.layout.layout_module_giftcard_item, LAYOUT_LAYOUTMODULEGIFTCARDITEM);
        layoutIds.put(R.layout.layout_module_large_offer_view, LAYOUT_LAYOUTMODULELARGEOFFERVIEW);
        layoutIds.put(R.layout.layout_module_mosaic, LAYOUT_LAYOUTMODULEMOSAIC);
        layoutIds.put(R.layout.layout_module_my_card, LAYOUT_LAYOUTMODULEMYCARD);
        layoutIds.put(R.layout.layout_module_my_rewards, LAYOUT_LAYOUTMODULEMYREWARDS);
        layoutIds.put(R.layout.layout_module_offer_item, LAYOUT_LAYOUTMODULEOFFERITEM);
        layoutIds.put(R.layout.layout_module_rewards_item, LAYOUT_LAYOUTMODULEREWARDSITEM);
        layoutIds.put(R.layout.layout_module_sidebyside_view, LAYOUT_LAYOUTMODULESIDEBYSIDEVIEW);
        layoutIds.put(R.layout.layout_module_top_image_carousel, LAYOUT_LAYOUTMODULETOPIMAGECAROUSEL);
        layoutIds.put(R.layout.layout_module_top_image_view, LAYOUT_LAYOUTMODULETOPIMAGEVIEW);
        layoutIds.put(R.layout.layout_more_item, LAYOUT_LAYOUTMOREITEM);
        layoutIds.put(R.layout.layout_more_item_finger_print, LAYOUT_LAYOUTMOREITEMFINGERPRINT);
        layoutIds.put(R.layout.layout_more_menu_button, LAYOUT_LAYOUTMOREMENUBUTTON);
        layoutIds.put(R.layout.layout_more_menu_privacy, LAYOUT_LAYOUTMOREMENUPRIVACY);
        layoutIds.put(R.layout.layout_offer_header, LAYOUT_LAYOUTOFFERHEADER);
        layoutIds.put(R.layout.layout_offers_rewards_header, LAYOUT_LAYOUTOFFERSREWARDSHEADER);
        layoutIds.put(R.layout.layout_onboarding_veil, LAYOUT_LAYOUTONBOARDINGVEIL);
        layoutIds.put(R.layout.layout_pdp_product_description, LAYOUT_LAYOUTPDPPRODUCTDESCRIPTION);
        layoutIds.put(R.layout.layout_pdp_product_review_item, LAYOUT_LAYOUTPDPPRODUCTREVIEWITEM);
        layoutIds.put(R.layout.layout_play_pause_area, LAYOUT_LAYOUTPLAYPAUSEAREA);
        layoutIds.put(R.layout.layout_points_history_empty_item, LAYOUT_LAYOUTPOINTSHISTORYEMPTYITEM);
        layoutIds.put(R.layout.layout_points_history_error_item, LAYOUT_LAYOUTPOINTSHISTORYERRORITEM);
        layoutIds.put(R.layout.layout_points_history_item, LAYOUT_LAYOUTPOINTSHISTORYITEM);
        layoutIds.put(R.layout.layout_points_history_pages_end_item, LAYOUT_LAYOUTPOINTSHISTORYPAGESENDITEM);
        layoutIds.put(R.layout.layout_points_history_pagination_error_item, LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONERRORITEM);
        layoutIds.put(R.layout.layout_points_history_pagination_progress_item, LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONPROGRESSITEM);
        layoutIds.put(R.layout.layout_rewards_my_card_loading_state, LAYOUT_LAYOUTREWARDSMYCARDLOADINGSTATE);
        layoutIds.put(R.layout.layout_rewards_summary, LAYOUT_LAYOUTREWARDSSUMMARY);
        layoutIds.put(R.layout.layout_store_item, LAYOUT_LAYOUTSTOREITEM);
        layoutIds.put(R.layout.layout_tap_to_retry, LAYOUT_LAYOUTTAPTORETRY);
        layoutIds.put(R.layout.layout_terms_conditions, LAYOUT_LAYOUTTERMSCONDITIONS);
        layoutIds.put(R.layout.layout_toggle_switch_label, LAYOUT_LAYOUTTOGGLESWITCHLABEL);
        layoutIds.put(R.layout.layout_top_bar_first_level, LAYOUT_LAYOUTTOPBARFIRSTLEVEL);
        layoutIds.put(R.layout.layout_top_bar_second_level, LAYOUT_LAYOUTTOPBARSECONDLEVEL);
        layoutIds.put(R.layout.onboarding_view, LAYOUT_ONBOARDINGVIEW);
        layoutIds.put(R.layout.shop_features_layout, LAYOUT_SHOPFEATURESLAYOUT);
        layoutIds.put(R.layout.toolbar_shared_view, LAYOUT_TOOLBARSHAREDVIEW);
        layoutIds.put(R.layout.wishlist_shop_banner, LAYOUT_WISHLISTSHOPBANNER);
    }

    /**
     * Lists the mappers of the libraries this module's layouts depend on, so bindings for their
     * layouts can be found too. This mapper does not handle those layouts itself.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The base adapters mapper from the data binding library itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The mapper of the widgets library in use here. Layouts defined there are resolved by
        // that mapper, not by this one.
        result.add(new com.alvenia.libs.widgets.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view that was inflated from layoutId. It returns null
     * when layoutId does not belong to this module. It throws when the view has no tag, or when
     * its tag does not match the expected layout tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // This lookup yields 0 for any resource id not registered in layoutIds, and that 0 skips
        // straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout and its variant, in the form "layout/<name>_0".
            // The factory methods compare against this exact string.
            final Object tag = view.getTag();
            // A view without a tag cannot be matched against any layout variant. This is reported
            // as a RuntimeException rather than a null return, so a mismatch between the layout
            // and this mapper surfaces at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are created by one factory method per group of 50 local ids.
            switch((localizedLayoutId-1) / 50) {
                // Local ids 1 to 50 give (id - 1) / 50 == 0. For example, id 50 gives 49 / 50 = 0,
                // so LAYOUT_LAYOUTGIFTCARDDETAILUI stays in the first group.
                case 0:
                {
                    return createFirstGroupBinding(component, view, localizedLayoutId, tag);
                }
                // Local ids 51 to 100 give 1. For example, id 51 gives 50 / 50 = 1 and id 100
                // gives 99 / 50 = 1.
                case 1:
                {
                    return createSecondGroupBinding(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for resource ids outside this module, and for any group index without a case.
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case accepts only the single tag "layout/<name>_0" of its
     * layout and throws IllegalArgumentException for any other tag. The constructor receives the
     * component and the tagged root view unchanged.
     */
    private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        // The case labels must be exactly the local ids that fall in group 0. An id routed here
        // without a case falls through to return null.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYACCOUNTDELETE: {
                // The string literal goes first, so equals stays valid for any tag object. A tag
                // that is not a String never matches and ends in the exception.
                if ("layout/activity_account_delete_0".equals(tag)) {
                    return new ActivityAccountDeleteBinding(component, view);
                }
                // The message includes the received tag, so a layout that was inflated from a
                // different file or variant can be told apart when this is thrown.
                throw new IllegalArgumentException("The tag for activity_account_delete is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBENEFITSCREEN: {
                if ("layout/activity_benefitscreen_0".equals(tag)) {
                    return new ActivityBenefitscreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_benefitscreen is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBONUSPOINTSSEEDETAIL: {
                if ("layout/activity_bonus_points_see_detail_0".equals(tag)) {
                    return new ActivityBonusPointsSeeDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_bonus_points_see_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATEACCOUNT: {
                if ("layout/activity_create_account_0".equals(tag)) {
                    return new ActivityCreateAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCUSTOMERCARE: {
                if ("layout/activity_customer_care_0".equals(tag)) {
                    return new ActivityCustomerCareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_customer_care is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDASHBOARD: {
                if ("layout/activity_dashboard_0".equals(tag)) {
                    return new ActivityDashboardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDETAILSVIEW: {
                if ("layout/activity_details_view_0".equals(tag)) {
                    return new ActivityDetailsViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEMAILNOTIFICATIONSCREEN: {
                if ("layout/activity_email_notification_screen_0".equals(tag)) {
                    return new ActivityEmailNotificationScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_email_notification_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYENTERGCSCREEN: {
                if ("layout/activity_enter_gc_screen_0".equals(tag)) {
                    return new ActivityEnterGcScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_enter_gc_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                if ("layout/activity_forgot_password_0".equals(tag)) {
                    return new ActivityForgotPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGEOPROMPT: {
                if ("layout/activity_geoprompt_0".equals(tag)) {
                    return new ActivityGeopromptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_geoprompt is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOWREWARDSWORKVIEW: {
                if ("layout/activity_how_rewards_work_view_0".equals(tag)) {
                    return new ActivityHowRewardsWorkViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_how_rewards_work_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOGIN: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMEMBERSTATUSINFOVIEW: {
                if ("layout/activity_member_status_info_view_0".equals(tag)) {
                    return new ActivityMemberStatusInfoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_member_status_info_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMESSAGE: {
                if ("layout/activity_message_0".equals(tag)) {
                    return new ActivityMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
            }
            // The binding class for activity_my_account is ActivityMyAccountBindingImpl, the Impl of
            // ActivityMyAccountBinding. The tag check uses the activity_my_account tag.
            case  LAYOUT_ACTIVITYMYACCOUNT: {
                if ("layout/activity_my_account_0".equals(tag)) {
                    return new ActivityMyAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPDPLAYOUT: {
                if ("layout/activity_pdp_layout_0".equals(tag)) {
                    return new ActivityPdpLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdp_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPOINTSHISTORY: {
                if ("layout/activity_points_history_0".equals(tag)) {
                    return new ActivityPointsHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_points_history is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPUSHNOTIFICATIONPROMPT: {
                if ("layout/activity_push_notification_prompt_0".equals(tag)) {
                    return new ActivityPushNotificationPromptBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_push_notification_prompt is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCAN: {
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ActivityScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCANERRORMESSAGE: {
                if ("layout/activity_scan_error_message_0".equals(tag)) {
                    return new ActivityScanErrorMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_error_message is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSPLASHSCREEN: {
                if ("layout/activity_splashscreen_0".equals(tag)) {
                    return new ActivitySplashscreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_splashscreen is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTOREDETAILS: {
                if ("layout/activity_store_details_0".equals(tag)) {
                    return new ActivityStoreDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_details is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSTORELAYOUT: {
                if ("layout/activity_store_layout_0".equals(tag)) {
                    return new ActivityStoreLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_store_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
                if ("layout/activity_terms_conditions_0".equals(tag)) {
                    return new ActivityTermsConditionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTOOLBARVIEW: {
                if ("layout/activity_toolbar_view_0".equals(tag)) {
                    return new ActivityToolbarViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_toolbar_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYVIDEOVIEW: {
                if ("layout/activity_video_view_0".equals(tag)) {
                    return new ActivityVideoViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_web_view_0".equals(tag)) {
                    return new ActivityWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWHYMYBALANCENEGATIVE: {
                if ("layout/activity_why_my_balance_negative_0".equals(tag)) {
                    return new ActivityWhyMyBalanceNegativeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_why_my_balance_negative is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGINFO: {
                if ("layout/dialog_info_0".equals(tag)) {
                    return new DialogInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGPOSITIVENEGATIVE: {
                if ("layout/dialog_positive_negative_0".equals(tag)) {
                    return new DialogPositiveNegativeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_positive_negative is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMELAYOUT: {
                if ("layout/fragment_home_layout_0".equals(tag)) {
                    return new FragmentHomeLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOTTIE: {
                if ("layout/fragment_lottie_0".equals(tag)) {
                    return new FragmentLottieBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lottie is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMORELAYOUT: {
                if ("layout/fragment_more_layout_0".equals(tag)) {
                    return new FragmentMoreLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETGIFTCARDLAYOUT: {
                if ("layout/fragment_wallet_giftcard_layout_0".equals(tag)) {
                    return new FragmentWalletGiftcardLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_giftcard_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETLAYOUT: {
                if ("layout/fragment_wallet_layout_0".equals(tag)) {
                    return new FragmentWalletLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETOFFERSLAYOUT: {
                if ("layout/fragment_wallet_offers_layout_0".equals(tag)) {
                    return new FragmentWalletOffersLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_offers_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWALLETREWARDSLAYOUT: {
                if ("layout/fragment_wallet_rewards_layout_0".equals(tag)) {
                    return new FragmentWalletRewardsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wallet_rewards_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWEBVIEW: {
                if ("layout/fragment_web_view_0".equals(tag)) {
                    return new FragmentWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWISHLISTLAYOUT: {
                if ("layout/fragment_wishlist_layout_0".equals(tag)) {
                    return new FragmentWishlistLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wishlist_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTACTIONSHEET: {
                if ("layout/layout_action_sheet_0".equals(tag)) {
                    return new LayoutActionSheetBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_action_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBONUSHEADER: {
                if ("layout/layout_bonus_header_0".equals(tag)) {
                    return new LayoutBonusHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bonus_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBONUSPOINTSITEM: {
                if ("layout/layout_bonus_points_item_0".equals(tag)) {
                    return new LayoutBonusPointsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bonus_points_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBRANDMOMENT: {
                if ("layout/layout_brand_moment_0".equals(tag)) {
                    return new LayoutBrandMomentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_brand_moment is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOMMONCONTENTMESSAGING: {
                if ("layout/layout_common_content_messaging_0".equals(tag)) {
                    return new LayoutCommonContentMessagingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_common_content_messaging is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCOMPLETEPROFILE: {
                if ("layout/layout_complete_profile_0".equals(tag)) {
                    return new LayoutCompleteProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_complete_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCREATEACCOUNT: {
                if ("layout/layout_create_account_0".equals(tag)) {
                    return new LayoutCreateAccountBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_create_account is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDEALDETAILITEM: {
                if ("layout/layout_deal_detail_item_0".equals(tag)) {
                    return new LayoutDealDetailItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_deal_detail_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDEALHEADER: {
                if ("layout/layout_deal_header_0".equals(tag)) {
                    return new LayoutDealHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_deal_header is invalid. Received: " + tag);
            }
            // This is local id 50, the last one that createFirstGroupBinding can receive.
            case  LAYOUT_LAYOUTGIFTCARDDETAILUI: {
                if ("layout/layout_gift_card_detail_ui_0".equals(tag)) {
                    return new LayoutGiftCardDetailUiBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gift_card_detail_ui is invalid. Received: " + tag);
            }
        }
        // Only reached when the local id has no case in this group.
        return null;
    }

    /**
     * Handles local ids 51 to 100, with the same tag rule as createFirstGroupBinding. An id from
     * group 0 passed here would match no case and return null.
     */
    private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // This is local id 51, the first one in this group.
            case  LAYOUT_LAYOUTGINGHAMHEADER: {
                if ("layout/layout_gingham_header_0".equals(tag)) {
                    return new LayoutGinghamHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_gingham_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTGOODTOKNOWSCREEN: {
                if ("layout/layout_good_to_know_screen_0".equals(tag)) {
                    return new LayoutGoodToKnowScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_good_to_know_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERCONTENTMODULE: {
                if ("layout/layout_header_content_module_0".equals(tag)) {
                    return new LayoutHeaderContentModuleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_content_module is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHIGHLEVELERROR: {
                if ("layout/layout_high_level_error_0".equals(tag)) {
                    return new LayoutHighLevelErrorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_high_level_error is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMOFFERDETAILS: {
                if ("layout/layout_item_offer_details_0".equals(tag)) {
                    return new LayoutItemOfferDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_offer_details is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMIDDLENAVBAR: {
                if ("layout/layout_middle_nav_bar_0".equals(tag)) {
                    return new LayoutMiddleNavBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_middle_nav_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEAUTOPLAYVIDEOVIEW: {
                if ("layout/layout_module_auto_play_video_view_0".equals(tag)) {
                    return new LayoutModuleAutoPlayVideoViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_auto_play_video_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEBLOCKIMAGEITEMVIEW: {
                if ("layout/layout_module_block_image_item_view_0".equals(tag)) {
                    return new LayoutModuleBlockImageItemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_block_image_item_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULECAROUSEL: {
                if ("layout/layout_module_carousel_0".equals(tag)) {
                    return new LayoutModuleCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_carousel is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULECOUNTDOWNTIMERVIEW: {
                if ("layout/layout_module_countdown_timer_view_0".equals(tag)) {
                    return new LayoutModuleCountdownTimerViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_countdown_timer_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEDEALITEM: {
                if ("layout/layout_module_deal_item_0".equals(tag)) {
                    return new LayoutModuleDealItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_deal_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEGCFOOTERVIEW: {
                if ("layout/layout_module_gc_footer_view_0".equals(tag)) {
                    return new LayoutModuleGcFooterViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_gc_footer_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEGIFTCARDITEM: {
                if ("layout/layout_module_giftcard_item_0".equals(tag)) {
                    return new LayoutModuleGiftcardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_giftcard_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULELARGEOFFERVIEW: {
                if ("layout/layout_module_large_offer_view_0".equals(tag)) {
                    return new LayoutModuleLargeOfferViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_large_offer_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEMOSAIC: {
                if ("layout/layout_module_mosaic_0".equals(tag)) {
                    return new LayoutModuleMosaicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_mosaic is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEMYCARD: {
                if ("layout/layout_module_my_card_0".equals(tag)) {
                    return new LayoutModuleMyCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_my_card is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEMYREWARDS: {
                if ("layout/layout_module_my_rewards_0".equals(tag)) {
                    return new LayoutModuleMyRewardsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_my_rewards is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEOFFERITEM: {
                if ("layout/layout_module_offer_item_0".equals(tag)) {
                    return new LayoutModuleOfferItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_offer_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULEREWARDSITEM: {
                if ("layout/layout_module_rewards_item_0".equals(tag)) {
                    return new LayoutModuleRewardsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_rewards_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULESIDEBYSIDEVIEW: {
                if ("layout/layout_module_sidebyside_view_0".equals(tag)) {
                    return new LayoutModuleSidebysideViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_sidebyside_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULETOPIMAGECAROUSEL: {
                if ("layout/layout_module_top_image_carousel_0".equals(tag)) {
                    return new LayoutModuleTopImageCarouselBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_top_image_carousel is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMODULETOPIMAGEVIEW: {
                if ("layout/layout_module_top_image_view_0".equals(tag)) {
                    return new LayoutModuleTopImageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_module_top_image_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMOREITEM: {
                if ("layout/layout_more_item_0".equals(tag)) {
                    return new LayoutMoreItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_more_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMOREITEMFINGERPRINT: {
                if ("layout/layout_more_item_finger_print_0".equals(tag)) {
                    return new LayoutMoreItemFingerPrintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_more_item_finger_print is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMOREMENUBUTTON: {
                if ("layout/layout_more_menu_button_0".equals(tag)) {
                    return new LayoutMoreMenuButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_more_menu_button is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTMOREMENUPRIVACY: {
                if ("layout/layout_more_menu_privacy_0".equals(tag)) {
                    return new LayoutMoreMenuPrivacyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_more_menu_privacy is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTOFFERHEADER: {
                if ("layout/layout_offer_header_0".equals(tag)) {
                    return new LayoutOfferHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_offer_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTOFFERSREWARDSHEADER: {
                if ("layout/layout_offers_rewards_header_0".equals(tag)) {
                    return new LayoutOffersRewardsHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_offers_rewards_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTONBOARDINGVEIL: {
                if ("layout/layout_onboarding_veil_0".equals(tag)) {
                    return new LayoutOnboardingVeilBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_onboarding_veil is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPDPPRODUCTDESCRIPTION: {
                if ("layout/layout_pdp_product_description_0".equals(tag)) {
                    return new LayoutPdpProductDescriptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pdp_product_description is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPDPPRODUCTREVIEWITEM: {
                if ("layout/layout_pdp_product_review_item_0".equals(tag)) {
                    return new LayoutPdpProductReviewItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pdp_product_review_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPLAYPAUSEAREA: {
                if ("layout/layout_play_pause_area_0".equals(tag)) {
                    return new LayoutPlayPauseAreaBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_play_pause_area is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYEMPTYITEM: {
                if ("layout/layout_points_history_empty_item_0".equals(tag)) {
                    return new LayoutPointsHistoryEmptyItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_empty_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYERRORITEM: {
                if ("layout/layout_points_history_error_item_0".equals(tag)) {
                    return new LayoutPointsHistoryErrorItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_error_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYITEM: {
                if ("layout/layout_points_history_item_0".equals(tag)) {
                    return new LayoutPointsHistoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYPAGESENDITEM: {
                if ("layout/layout_points_history_pages_end_item_0".equals(tag)) {
                    return new LayoutPointsHistoryPagesEndItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_pages_end_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONERRORITEM: {
                if ("layout/layout_points_history_pagination_error_item_0".equals(tag)) {
                    return new LayoutPointsHistoryPaginationErrorItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_pagination_error_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOINTSHISTORYPAGINATIONPROGRESSITEM: {
                if ("layout/layout_points_history_pagination_progress_item_0".equals(tag)) {
                    return new LayoutPointsHistoryPaginationProgressItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_points_history_pagination_progress_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTREWARDSMYCARDLOADINGSTATE: {
                if ("layout/layout_rewards_my_card_loading_state_0".equals(tag)) {
                    return new LayoutRewardsMyCardLoadingStateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rewards_my_card_loading_state is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTREWARDSSUMMARY: {
                if ("layout/layout_rewards_summary_0".equals(tag)) {
                    return new LayoutRewardsSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_rewards_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSTOREITEM: {
                if ("layout/layout_store_item_0".equals(tag)) {
                    return new LayoutStoreItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_store_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTAPTORETRY: {
                if ("layout/layout_tap_to_retry_0".equals(tag)) {
                    return new LayoutTapToRetryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_tap_to_retry is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTERMSCONDITIONS: {
                if ("layout/layout_terms_conditions_0".equals(tag)) {
                    return new LayoutTermsConditionsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_terms_conditions is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOGGLESWITCHLABEL: {
                if ("layout/layout_toggle_switch_label_0".equals(tag)) {
                    return new LayoutToggleSwitchLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_toggle_switch_label is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOPBARFIRSTLEVEL: {
                if ("layout/layout_top_bar_first_level_0".equals(tag)) {
                    return new LayoutTopBarFirstLevelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_bar_first_level is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTOPBARSECONDLEVEL: {
                if ("layout/layout_top_bar_second_level_0".equals(tag)) {
                    return new LayoutTopBarSecondLevelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_top_bar_second_level is invalid. Received: " + tag);
            }
            case  LAYOUT_ONBOARDINGVIEW: {
                if ("layout/onboarding_view_0".equals(tag)) {
                    return new OnboardingViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_view is invalid. Received: " + tag);
            }
            case  LAYOUT_SHOPFEATURESLAYOUT: {
                if ("layout/shop_features_layout_0".equals(tag)) {
                    return new ShopFeaturesLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shop_features_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARSHAREDVIEW: {
                if ("layout/toolbar_shared_view_0".equals(tag)) {
                    return new ToolbarSharedViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_shared_view is invalid. Received: " + tag);
            }
            // This is local id 100, the last one. Any id added after it needs a new group.
            case  LAYOUT_WISHLISTSHOPBANNER: {
                if ("layout/wishlist_shop_banner_0".equals(tag)) {
                    return new WishlistShopBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for wishlist_shop_banner is invalid. Received: " + tag);
            }
        }
        // Only reached when the local id has no case in this group.
        return null;
    }

    /**
     * Overload for a layout whose root is several views, taking the tag from the first one. A null
     * or empty array returns null. A first view without a tag throws when the layout belongs to
     * this module. In every other case it returns null, because no layout here is matched through
     * this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected, and the other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag to its R.layout id. It returns 0 for a null tag and for any
     * tag not in the map, so callers must treat 0 as "unknown".
     */

    /** The name of a bindable property's id in BR, for the library's messages. */
    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case BR._all: return "_all";
            case BR.cardNumber: return "cardNumber";
            case BR.invalidCardNumber: return "invalidCardNumber";
            case BR.invalidPinNumber: return "invalidPinNumber";
            case BR.pinNumber: return "pinNumber";
            case BR.showCardNumberError: return "showCardNumberError";
            case BR.showPinNumberError: return "showPinNumberError";
            default: return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // HashMap would accept a null key, but a null tag is answered as "unknown" before the
        // lookup is made.
        if (tag == null) {
            return 0;
        }
        // The map is built the first time LayoutTagMap is touched, so the first call pays the cost
        // of filling it.
        Integer tmpVal = LayoutTagMap.layoutTagIds.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned
        // into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A holder class whose static block runs only when getLayoutId first reads layoutTagIds. This
     * keeps the tag strings out of the mapper's own class initialization.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> layoutTagIds;

        static {
            // Holds one entry per layout, with capacity set to the 100 layouts. The tags must
            // match the literals checked in the factory methods character for character. Otherwise
            // getLayoutId and getDataBinder would disagree about which layout a view belongs to.
            layoutTagIds = new HashMap<String, Integer>(100);
            layoutTagIds.put("layout/activity_account_delete_0", R.layout.activity_account_delete);
            layoutTagIds.put("layout/activity_benefitscreen_0", R.layout.activity_benefitscreen);
            layoutTagIds.put("layout/activity_bonus_points_see_detail_0", R.layout.activity_bonus_points_see_detail);
            layoutTagIds.put("layout/activity_create_account_0", R.layout.activity_create_account);
            layoutTagIds.put("layout/activity_customer_care_0", R.layout.activity_customer_care);
            layoutTagIds.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
            layoutTagIds.put("layout/activity_details_view_0", R.layout.activity_details_view);
            layoutTagIds.put("layout/activity_email_notification_screen_0", R.layout.activity_email_notification_screen);
            layoutTagIds.put("layout/activity_enter_gc_screen_0", R.layout.activity_enter_gc_screen);
            layoutTagIds.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            layoutTagIds.put("layout/activity_geoprompt_0", R.layout.activity_geoprompt);
            layoutTagIds.put("layout/activity_how_rewards_work_view_0", R.layout.activity_how_rewards_work_view);
            layoutTagIds.put("layout/activity_login_0", R.layout.activity_login);
            layoutTagIds.put("layout/activity_member_status_info_view_0", R.layout.activity_member_status_info_view);
            layoutTagIds.put("layout/activity_message_0", R.layout.activity_message);
            // This maps to activity_my_account, the layout whose binding class is
            // ActivityMyAccountBindingImpl.
            layoutTagIds.put("layout/activity_my_account_0", R.layout.activity_my_account);
            layoutTagIds.put("layout/activity_pdp_layout_0", R.layout.activity_pdp_layout);
            layoutTagIds.put("layout/activity_points_history_0", R.layout.activity_points_history);
            layoutTagIds.put("layout/activity_push_notification_prompt_0", R.layout.activity_push_notification_prompt);
            layoutTagIds.put("layout/activity_scan_0", R.layout.activity_scan);
            layoutTagIds.put("layout/activity_scan_error_message_0", R.layout.activity_scan_error_message);
            layoutTagIds.put("layout/activity_splashscreen_0", R.layout.activity_splashscreen);
            layoutTagIds.put("layout/activity_store_details_0", R.layout.activity_store_details);
            layoutTagIds.put("layout/activity_store_layout_0", R.layout.activity_store_layout);
            layoutTagIds.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
            layoutTagIds.put("layout/activity_toolbar_view_0", R.layout.activity_toolbar_view);
            layoutTagIds.put("layout/activity_video_view_0", R.layout.activity_video_view);
            layoutTagIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
            layoutTagIds.put("layout/activity_why_my_balance_negative_0", R.layout.activity_why_my_balance_negative);
            layoutTagIds.put("layout/dialog_info_0", R.layout.dialog_info);
            layoutTagIds.put("layout/dialog_positive_negative_0", R.layout.dialog_positive_negative);
            layoutTagIds.put("layout/fragment_home_layout_0", R.layout.fragment_home_layout);
            layoutTagIds.put("layout/fragment_lottie_0", R.layout.fragment_lottie);
            layoutTagIds.put("layout/fragment_more_layout_0", R.layout.fragment_more_layout);
            layoutTagIds.put("layout/fragment_wallet_giftcard_layout_0", R.layout.fragment_wallet_giftcard_layout);
            layoutTagIds.put("layout/fragment_wallet_layout_0", R.layout.fragment_wallet_layout);
            layoutTagIds.put("layout/fragment_wallet_offers_layout_0", R.layout.fragment_wallet_offers_layout);
            layoutTagIds.put("layout/fragment_wallet_rewards_layout_0", R.layout.fragment_wallet_rewards_layout);
            layoutTagIds.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
            layoutTagIds.put("layout/fragment_wishlist_layout_0", R.layout.fragment_wishlist_layout);
            layoutTagIds.put("layout/layout_action_sheet_0", R.layout.layout_action_sheet);
            layoutTagIds.put("layout/layout_bonus_header_0", R.layout.layout_bonus_header);
            layoutTagIds.put("layout/layout_bonus_points_item_0", R.layout.layout_bonus_points_item);
            layoutTagIds.put("layout/layout_brand_moment_0", R.layout.layout_brand_moment);
            layoutTagIds.put("layout/layout_common_content_messaging_0", R.layout.layout_common_content_messaging);
            layoutTagIds.put("layout/layout_complete_profile_0", R.layout.layout_complete_profile);
            layoutTagIds.put("layout/layout_create_account_0", R.layout.layout_create_account);
            layoutTagIds.put("layout/layout_deal_detail_item_0", R.layout.layout_deal_detail_item);
            layoutTagIds.put("layout/layout_deal_header_0", R.layout.layout_deal_header);
            layoutTagIds.put("layout/layout_gift_card_detail_ui_0", R.layout.layout_gift_card_detail_ui);
            layoutTagIds.put("layout/layout_gingham_header_0", R.layout.layout_gingham_header);
            layoutTagIds.put("layout/layout_good_to_know_screen_0", R.layout.layout_good_to_know_screen);
            layoutTagIds.put("layout/layout_header_content_module_0", R.layout.layout_header_content_module);
            layoutTagIds.put("layout/layout_high_level_error_0", R.layout.layout_high_level_error);
            layoutTagIds.put("layout/layout_item_offer_details_0", R.layout.layout_item_offer_details);
            layoutTagIds.put("layout/layout_middle_nav_bar_0", R.layout.layout_middle_nav_bar);
            layoutTagIds.put("layout/layout_module_auto_play_video_view_0", R.layout.layout_module_auto_play_video_view);
            layoutTagIds.put("layout/layout_module_block_image_item_view_0", R.layout.layout_module_block_image_item_view);
            layoutTagIds.put("layout/layout_module_carousel_0", R.layout.layout_module_carousel);
            layoutTagIds.put("layout/layout_module_countdown_timer_view_0", R.layout.layout_module_countdown_timer_view);
            layoutTagIds.put("layout/layout_module_deal_item_0", R.layout.layout_module_deal_item);
            layoutTagIds.put("layout/layout_module_gc_footer_view_0", R.layout.layout_module_gc_footer_view);
            layoutTagIds.put("layout/layout_module_giftcard_item_0", R.layout.layout_module_giftcard_item);
            layoutTagIds.put("layout/layout_module_large_offer_view_0", R.layout.layout_module_large_offer_view);
            layoutTagIds.put("layout/layout_module_mosaic_0", R.layout.layout_module_mosaic);
            layoutTagIds.put("layout/layout_module_my_card_0", R.layout.layout_module_my_card);
            layoutTagIds.put("layout/layout_module_my_rewards_0", R.layout.layout_module_my_rewards);
            layoutTagIds.put("layout/layout_module_offer_item_0", R.layout.layout_module_offer_item);
            layoutTagIds.put("layout/layout_module_rewards_item_0", R.layout.layout_module_rewards_item);
            layoutTagIds.put("layout/layout_module_sidebyside_view_0", R.layout.layout_module_sidebyside_view);
            layoutTagIds.put("layout/layout_module_top_image_carousel_0", R.layout.layout_module_top_image_carousel);
            layoutTagIds.put("layout/layout_module_top_image_view_0", R.layout.layout_module_top_image_view);
            layoutTagIds.put("layout/layout_more_item_0", R.layout.layout_more_item);
            layoutTagIds.put("layout/layout_more_item_finger_print_0", R.layout.layout_more_item_finger_print);
            layoutTagIds.put("layout/layout_more_menu_button_0", R.layout.layout_more_menu_button);
            layoutTagIds.put("layout/layout_more_menu_privacy_0", R.layout.layout_more_menu_privacy);
            layoutTagIds.put("layout/layout_offer_header_0", R.layout.layout_offer_header);
            layoutTagIds.put("layout/layout_offers_rewards_header_0", R.layout.layout_offers_rewards_header);
            layoutTagIds.put("layout/layout_onboarding_veil_0", R.layout.layout_onboarding_veil);
            layoutTagIds.put("layout/layout_pdp_product_description_0", R.layout.layout_pdp_product_description);
            layoutTagIds.put("layout/layout_pdp_product_review_item_0", R.layout.layout_pdp_product_review_item);
            layoutTagIds.put("layout/layout_play_pause_area_0", R.layout.layout_play_pause_area);
            layoutTagIds.put("layout/layout_points_history_empty_item_0", R.layout.layout_points_history_empty_item);
            layoutTagIds.put("layout/layout_points_history_error_item_0", R.layout.layout_points_history_error_item);
            layoutTagIds.put("layout/layout_points_history_item_0", R.layout.layout_points_history_item);
            layoutTagIds.put("layout/layout_points_history_pages_end_item_0", R.layout.layout_points_history_pages_end_item);
            layoutTagIds.put("layout/layout_points_history_pagination_error_item_0", R.layout.layout_points_history_pagination_error_item);
            layoutTagIds.put("layout/layout_points_history_pagination_progress_item_0", R.layout.layout_points_history_pagination_progress_item);
            layoutTagIds.put("layout/layout_rewards_my_card_loading_state_0", R.layout.layout_rewards_my_card_loading_state);
            layoutTagIds.put("layout/layout_rewards_summary_0", R.layout.layout_rewards_summary);
            layoutTagIds.put("layout/layout_store_item_0", R.layout.layout_store_item);
            layoutTagIds.put("layout/layout_tap_to_retry_0", R.layout.layout_tap_to_retry);
            layoutTagIds.put("layout/layout_terms_conditions_0", R.layout.layout_terms_conditions);
            layoutTagIds.put("layout/layout_toggle_switch_label_0", R.layout.layout_toggle_switch_label);
            layoutTagIds.put("layout/layout_top_bar_first_level_0", R.layout.layout_top_bar_first_level);
            layoutTagIds.put("layout/layout_top_bar_second_level_0", R.layout.layout_top_bar_second_level);
            layoutTagIds.put("layout/onboarding_view_0", R.layout.onboarding_view);
            layoutTagIds.put("layout/shop_features_layout_0", R.layout.shop_features_layout);
            layoutTagIds.put("layout/toolbar_shared_view_0", R.layout.toolbar_shared_view);
            layoutTagIds.put("layout/wishlist_shop_banner_0", R.layout.wishlist_shop_banner);
        }
    }
}
