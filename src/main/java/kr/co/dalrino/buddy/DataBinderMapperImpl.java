/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and
 * answers the reverse lookups that DataBinderMapper declares. getDataBinder first maps the
 * R.layout id to a dense local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view
 * carries a tag and picks one of three helper methods by dividing the local id into blocks of 50.
 * The chosen helper's switch compares the tag with the expected layout string before it constructs
 * the binding. getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric id into a name through
 * InnerBrLookup. All three tables are static, filled in static initializers and only read
 * afterwards, so the mapper keeps no per-instance state.
 */
package kr.co.dalrino.buddy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.dalrino.buddy.databinding.ActivityAgreementBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityAttendanceBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityBlockBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityBlockFriendsBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityBusinessBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityChatDetailBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityDeactivatedBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityEditKeywordBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityEditLocationBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityEditMyProfileBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFaqBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFaqSearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFeedWriteBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFreeStoreBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFreeStoreEventBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityFriendSearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityInquiryBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityIntroBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityJoinBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityMainBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityMultiMessageBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityMyProfileBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityNoticeBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityPhotoGalleryBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityProfileBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityReportDeactivatedBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivitySearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityServiceBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivitySettingsBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivitySmsBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivitySmsSearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityStoreBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityTermBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityVipStoreBindingImpl;
import kr.co.dalrino.buddy.databinding.ActivityWebBindingImpl;
import kr.co.dalrino.buddy.databinding.DialogExitBindingImpl;
import kr.co.dalrino.buddy.databinding.FragmentChatListBindingImpl;
import kr.co.dalrino.buddy.databinding.FragmentEtcBindingImpl;
import kr.co.dalrino.buddy.databinding.FragmentFeedBindingImpl;
import kr.co.dalrino.buddy.databinding.FragmentFriendBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemAppBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemAttendanceStampBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemBusinessBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemButtonBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemChatBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemChatLoseBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemChatNativeAdBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemChatReceivedBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemChatSendBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemCheckedDescriptionBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemDefaultDescriptionBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFaqCategoryBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFaqChildBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFaqParentBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFeedBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFriendListBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFriendPhotoBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemFriendSearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemIconBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemInputBoxBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemJoinBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemLoadingBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemMyProfilePhotoBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemNativeAdChatBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemNoticeContentsBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemNoticeTitleBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemPhotoGalleryBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemProfilePhotoBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemRangeSliderBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemSelectedBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemServiceBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemSettingsBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemSmsSearchBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemStoreBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemStoreDescBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemStoreHeaderBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemStoreMystarBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemStoreVipBindingImpl;
import kr.co.dalrino.buddy.databinding.ItemSwitchBoxBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutAlarmSwitchBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutAppBarDefaultBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutBottomNavigationBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutDotTextInfoBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutDropdownBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutEditKeywordBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutFriendLoadingBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutLoadingBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutPhotoBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutToastBindingImpl;
import kr.co.dalrino.buddy.databinding.LayoutViewAdBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupBannerBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupChatBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupChatMoreBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupChatReportPopupBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupDefaultBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupIntroductionBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupLeaveOtherBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupMoreBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupMoreFeedBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupNicknameBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupPhotoBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupReportBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupReportSavedChatBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupSelectedBindingImpl;
import kr.co.dalrino.buddy.databinding.PopupVipBenefitsBindingImpl;
import kr.co.dalrino.buddy.databinding.RowBlockFriendsBindingImpl;
import kr.co.dalrino.buddy.databinding.RowFreeStoreBindingImpl;

/**
 * Overrides five methods of DataBinderMapper and has no instance fields, so any two instances
 * answer every call identically. The mapping lives in three forms that must agree: the LAYOUT_
 * constants, INTERNAL_LAYOUT_ID_LOOKUP together with the helper switches, and the tag strings that
 * appear both in the switches and in InnerLayoutIdLookup. A mismatch among them is not caught when
 * the class loads. It shows up only when a call runs, as a null binding, a 0 layout id or an
 * IllegalArgumentException.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids for the bindable layouts run from 1 to 107 without gaps, in the same order as the
   * helper switches. The dispatch in getDataBinder computes (id - 1) / 50 to pick a helper, so
   * these numbers decide which helper owns each layout. Adding a layout needs four matching edits:
   * a constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that the formula
   * selects, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  /**
   * These numbers exist only inside this class, as switch labels and as the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP; they are not resource ids. Mixing the two number spaces fails
   * quietly. For example, passing 2 as layoutId to getDataBinder looks 2 up as an R.layout key,
   * finds no entry, gets 0 back and returns null instead of an ActivityBlockBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYBLOCK = 2;

  private static final int LAYOUT_ACTIVITYBLOCKFRIENDS = 3;

  private static final int LAYOUT_ACTIVITYBUSINESS = 4;

  private static final int LAYOUT_ACTIVITYCHATDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDEACTIVATED = 6;

  private static final int LAYOUT_ACTIVITYEDITKEYWORD = 7;

  private static final int LAYOUT_ACTIVITYEDITLOCATION = 8;

  private static final int LAYOUT_ACTIVITYEDITMYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYFAQ = 10;

  private static final int LAYOUT_ACTIVITYFAQSEARCH = 11;

  private static final int LAYOUT_ACTIVITYFEEDWRITE = 12;

  private static final int LAYOUT_ACTIVITYFREESTORE = 13;

  private static final int LAYOUT_ACTIVITYFREESTOREEVENT = 14;

  private static final int LAYOUT_ACTIVITYFRIENDSEARCH = 15;

  private static final int LAYOUT_ACTIVITYINQUIRY = 16;

  private static final int LAYOUT_ACTIVITYINTRO = 17;

  private static final int LAYOUT_ACTIVITYJOIN = 18;

  /**
   * Local id 19 decides the path for activity_main. getDataBinder computes (19 - 1) / 50 = 0 and
   * calls internalGetViewDataBinding0, which is where its case sits. Moving this constant to a
   * number above 50 would need its case moved as well. Otherwise the helper the division picks
   * would have no label for it and would return null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMULTIMESSAGE = 20;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYNOTICE = 22;

  private static final int LAYOUT_ACTIVITYPHOTOGALLERY = 23;

  private static final int LAYOUT_ACTIVITYPROFILE = 24;

  private static final int LAYOUT_ACTIVITYREPORTDEACTIVATED = 25;

  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  private static final int LAYOUT_ACTIVITYSERVICE = 27;

  private static final int LAYOUT_ACTIVITYSETTINGS = 28;

  private static final int LAYOUT_ACTIVITYSMS = 29;

  private static final int LAYOUT_ACTIVITYSMSSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSTORE = 31;

  private static final int LAYOUT_ACTIVITYTERM = 32;

  private static final int LAYOUT_ACTIVITYVIPSTORE = 33;

  private static final int LAYOUT_ACTIVITYWEB = 34;

  /**
   * dialog_exit sits well inside the first block: (35 - 1) / 50 = 34 / 50 = 0 in integer division.
   * If it were renumbered to, say, 60 and its case stayed in internalGetViewDataBinding0, the
   * dispatch would call internalGetViewDataBinding1 instead. That switch has no case for 60, so it
   * would return null with no exception.
   */
  private static final int LAYOUT_DIALOGEXIT = 35;

  private static final int LAYOUT_FRAGMENTCHATLIST = 36;

  private static final int LAYOUT_FRAGMENTETC = 37;

  private static final int LAYOUT_FRAGMENTFEED = 38;

  private static final int LAYOUT_FRAGMENTFRIEND = 39;

  /**
   * item_app shares the first block with the activity_, dialog_ and fragment_ layouts, because
   * blocks are cut by number and not by resource prefix. (40 - 1) / 50 = 0, so this item_ layout
   * is handled by helper 0, while most other item_ layouts, from 51 upward, are handled by helper
   * 1.
   */
  private static final int LAYOUT_ITEMAPP = 40;

  private static final int LAYOUT_ITEMBUSINESS = 41;

  private static final int LAYOUT_ITEMBUTTON = 42;

  private static final int LAYOUT_ITEMCHAT = 43;

  private static final int LAYOUT_ITEMCHATLOSE = 44;

  private static final int LAYOUT_ITEMCHATNATIVEAD = 45;

  private static final int LAYOUT_ITEMCHATRECEIVED = 46;

  private static final int LAYOUT_ITEMCHATSEND = 47;

  private static final int LAYOUT_ITEMCHECKEDDESCRIPTION = 48;

  private static final int LAYOUT_ITEMDEFAULTDESCRIPTION = 49;

  /**
   * 50 is the highest number the first block can hold, and internalGetViewDataBinding0's switch
   * ends with this case. Every id from 1 to 50 already has a case there, so the first helper has
   * no free number. A new layout has to take a number after 107, or shift later numbers, and
   * either way its case belongs in the helper that the division in getDataBinder picks for that
   * number.
   */
  private static final int LAYOUT_ITEMFAQCATEGORY = 50;

  private static final int LAYOUT_ITEMFAQCHILD = 51;

  private static final int LAYOUT_ITEMFAQPARENT = 52;

  private static final int LAYOUT_ITEMFEED = 53;

  private static final int LAYOUT_ITEMFRIENDLIST = 54;

  private static final int LAYOUT_ITEMFRIENDPHOTO = 55;

  private static final int LAYOUT_ITEMFRIENDSEARCH = 56;

  private static final int LAYOUT_ITEMICON = 57;

  private static final int LAYOUT_ITEMINPUTBOX = 58;

  private static final int LAYOUT_ITEMJOIN = 59;

  private static final int LAYOUT_ITEMLOADING = 60;

  private static final int LAYOUT_ITEMMYPROFILEPHOTO = 61;

  private static final int LAYOUT_ITEMNATIVEADCHAT = 62;

  private static final int LAYOUT_ITEMNOTICECONTENTS = 63;

  private static final int LAYOUT_ITEMNOTICETITLE = 64;

  private static final int LAYOUT_ITEMPHOTOGALLERY = 65;

  private static final int LAYOUT_ITEMPROFILEPHOTO = 66;

  private static final int LAYOUT_ITEMRANGESLIDER = 67;

  private static final int LAYOUT_ITEMSELECTED = 68;

  private static final int LAYOUT_ITEMSERVICE = 69;

  private static final int LAYOUT_ITEMSETTINGS = 70;

  private static final int LAYOUT_ITEMSMSSEARCH = 71;

  private static final int LAYOUT_ITEMSTORE = 72;

  private static final int LAYOUT_ITEMSTOREDESC = 73;

  private static final int LAYOUT_ITEMSTOREHEADER = 74;

  private static final int LAYOUT_ITEMSTOREMYSTAR = 75;

  private static final int LAYOUT_ITEMSTOREVIP = 76;

  private static final int LAYOUT_ITEMSWITCHBOX = 77;

  /**
   * Worked through the dispatch: (78 - 1) / 50 = 77 / 50 = 1, with the remainder 27 dropped, so
   * layout_alarm_switch is served by internalGetViewDataBinding1. The same arithmetic gives
   * quotient 1 for every constant from 51 to 100, which is exactly the range of cases in that
   * helper's switch.
   */
  private static final int LAYOUT_LAYOUTALARMSWITCH = 78;

  private static final int LAYOUT_LAYOUTAPPBARDEFAULT = 79;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATION = 80;

  private static final int LAYOUT_LAYOUTDOTTEXTINFO = 81;

  private static final int LAYOUT_LAYOUTDROPDOWN = 82;

  private static final int LAYOUT_LAYOUTEDITKEYWORD = 83;

  private static final int LAYOUT_LAYOUTFRIENDLOADING = 84;

  /**
   * layout_loading (85) and layout_friend_loading (84) are separate layouts with separate binding
   * classes, each with its own local id and its own case. A second constant with the same value as
   * this one would not compile as a switch label, because Java rejects duplicate case labels in
   * one switch.
   */
  private static final int LAYOUT_LAYOUTLOADING = 85;

  private static final int LAYOUT_LAYOUTPHOTO = 86;

  private static final int LAYOUT_LAYOUTTOAST = 87;

  private static final int LAYOUT_LAYOUTVIEWAD = 88;

  private static final int LAYOUT_POPUPBANNER = 89;

  private static final int LAYOUT_POPUPCHAT = 90;

  private static final int LAYOUT_POPUPCHATMORE = 91;

  private static final int LAYOUT_POPUPCHATREPORTPOPUP = 92;

  private static final int LAYOUT_POPUPDEFAULT = 93;

  private static final int LAYOUT_POPUPINTRODUCTION = 94;

  private static final int LAYOUT_POPUPLEAVEOTHER = 95;

  private static final int LAYOUT_POPUPMORE = 96;

  private static final int LAYOUT_POPUPMOREFEED = 97;

  private static final int LAYOUT_POPUPNICKNAME = 98;

  private static final int LAYOUT_POPUPPHOTO = 99;

  /**
   * 100 is the upper edge of the second block: (100 - 1) / 50 = 1, so popup_report is the last
   * case of internalGetViewDataBinding1, while the next constant, 101, already divides to 2.
   * Swapping this number with its neighbour's without also swapping their cases would send each
   * layout to a helper that has no case for it.
   */
  private static final int LAYOUT_POPUPREPORT = 100;

  private static final int LAYOUT_POPUPREPORTSAVEDCHAT = 101;

  /**
   * For popup_selected the dispatch computes (102 - 1) / 50 = 101 / 50 = 2, and for row_free_store
   * at 105 it computes 104 / 50 = 2, so both land in internalGetViewDataBinding2. Quotient 2
   * covers every id from 101 to 150, so 43 more layouts, numbered 108 to 150, could be added to
   * that helper before the dispatch would need a case 3.
   */
  private static final int LAYOUT_POPUPSELECTED = 102;

  private static final int LAYOUT_POPUPVIPBENEFITS = 103;

  private static final int LAYOUT_ROWBLOCKFRIENDS = 104;

  private static final int LAYOUT_ROWFREESTORE = 105;

  /**
   * activity_attendance and item_attendance_stamp take the two highest numbers instead of their
   * alphabetical places among the other activity_ and item_ constants. Appending at the end leaves
   * ids 1 to 105 and their helper assignments unchanged. Slotting a layout in alphabetically would
   * shift every later id by one and change which helper the division picks for boundary layouts
   * such as item_faq_category (50) and popup_report (100).
   */
  private static final int LAYOUT_ACTIVITYATTENDANCE = 106;

  /**
   * 107 is the highest local id. It is the same figure given as the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and of the HashMap in InnerLayoutIdLookup. A layout added after it
   * would take 108, and those two capacities would no longer match the entry count.
   */
  private static final int LAYOUT_ITEMATTENDANCESTAMP = 107;

  /**
   * This table maps a resource id from R.layout to the dense local id used by the switches. Its
   * capacity of 107 is one slot per layout, so the puts below never make it grow. The table is
   * filled once, in the static initializer, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(107);

  static {
    // SparseIntArray.get returns 0 for a key that was never put, which is why local ids start at
    // 1: getDataBinder treats 0 as meaning the layout is not mapped here. The keys are R.layout
    // values whose relative order is not known in this class. SparseIntArray keeps its keys sorted
    // and finds them by binary search, so the order of these puts does not affect lookups. A
    // second put with the same key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_block, LAYOUT_ACTIVITYBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_block_friends, LAYOUT_ACTIVITYBLOCKFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_business, LAYOUT_ACTIVITYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_chat_detail, LAYOUT_ACTIVITYCHATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_deactivated, LAYOUT_ACTIVITYDEACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_edit_keyword, LAYOUT_ACTIVITYEDITKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_edit_location, LAYOUT_ACTIVITYEDITLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_edit_my_profile, LAYOUT_ACTIVITYEDITMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_faq_search, LAYOUT_ACTIVITYFAQSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_feed_write, LAYOUT_ACTIVITYFEEDWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_free_store, LAYOUT_ACTIVITYFREESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_free_store_event, LAYOUT_ACTIVITYFREESTOREEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_friend_search, LAYOUT_ACTIVITYFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_inquiry, LAYOUT_ACTIVITYINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_join, LAYOUT_ACTIVITYJOIN);
    // Trace for one entry: getDataBinder(component, v, R.layout.activity_main) reads 19 from this
    // table and computes 18 / 50 = 0. internalGetViewDataBinding0 then returns a new
    // ActivityMainBindingImpl if v's tag equals the expected activity_main string, and throws
    // IllegalArgumentException otherwise.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_multi_message, LAYOUT_ACTIVITYMULTIMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_photo_gallery, LAYOUT_ACTIVITYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_report_deactivated, LAYOUT_ACTIVITYREPORTDEACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_sms, LAYOUT_ACTIVITYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_sms_search, LAYOUT_ACTIVITYSMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_term, LAYOUT_ACTIVITYTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_vip_store, LAYOUT_ACTIVITYVIPSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    // The prefix of a resource name (activity_, dialog_, fragment_, item_, layout_, popup_, row_)
    // plays no part in lookup or dispatch. Only the local id on the right of each put decides
    // which helper and which case handle the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.fragment_etc, LAYOUT_FRAGMENTETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_app, LAYOUT_ITEMAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_business, LAYOUT_ITEMBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_button, LAYOUT_ITEMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_chat_lose, LAYOUT_ITEMCHATLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_chat_native_ad, LAYOUT_ITEMCHATNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_chat_received, LAYOUT_ITEMCHATRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_chat_send, LAYOUT_ITEMCHATSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_checked_description, LAYOUT_ITEMCHECKEDDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_default_description, LAYOUT_ITEMDEFAULTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_faq_category, LAYOUT_ITEMFAQCATEGORY);
    // item_faq_child maps to 51 and item_faq_category, one line up, maps to 50, so two
    // neighbouring entries in this table are served by different helpers. The split between
    // helpers follows these values exactly. Editing the value here without moving the matching
    // case breaks only this one layout, and nothing fails until that layout is bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_faq_child, LAYOUT_ITEMFAQCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_faq_parent, LAYOUT_ITEMFAQPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_feed, LAYOUT_ITEMFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_friend_list, LAYOUT_ITEMFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_friend_photo, LAYOUT_ITEMFRIENDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_friend_search, LAYOUT_ITEMFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_icon, LAYOUT_ITEMICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_input_box, LAYOUT_ITEMINPUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_join, LAYOUT_ITEMJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_my_profile_photo, LAYOUT_ITEMMYPROFILEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_native_ad_chat, LAYOUT_ITEMNATIVEADCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_notice_contents, LAYOUT_ITEMNOTICECONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_notice_title, LAYOUT_ITEMNOTICETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_photo_gallery, LAYOUT_ITEMPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_profile_photo, LAYOUT_ITEMPROFILEPHOTO);
    // item_range_slider gets 67, and (67 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
    // The value here must equal the constant used as the case label in that helper, because the
    // switch compares localizedLayoutId with the label and nothing else.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_range_slider, LAYOUT_ITEMRANGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_selected, LAYOUT_ITEMSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_service, LAYOUT_ITEMSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_sms_search, LAYOUT_ITEMSMSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_store, LAYOUT_ITEMSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_store_desc, LAYOUT_ITEMSTOREDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_store_header, LAYOUT_ITEMSTOREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_store_mystar, LAYOUT_ITEMSTOREMYSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_store_vip, LAYOUT_ITEMSTOREVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_switch_box, LAYOUT_ITEMSWITCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_alarm_switch, LAYOUT_LAYOUTALARMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_app_bar_default, LAYOUT_LAYOUTAPPBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_bottom_navigation, LAYOUT_LAYOUTBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_dot_text_info, LAYOUT_LAYOUTDOTTEXTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_dropdown, LAYOUT_LAYOUTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_edit_keyword, LAYOUT_LAYOUTEDITKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_friend_loading, LAYOUT_LAYOUTFRIENDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_photo, LAYOUT_LAYOUTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_toast, LAYOUT_LAYOUTTOAST);
    // layout_view_ad maps to 88. Its binding is built only when the view's tag equals the exact
    // layout_view_ad string in the helper case. A view inflated from some other layout but passed
    // with R.layout.layout_view_ad would carry a different tag and be rejected with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.layout_view_ad, LAYOUT_LAYOUTVIEWAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_banner, LAYOUT_POPUPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_chat, LAYOUT_POPUPCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_chat_more, LAYOUT_POPUPCHATMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_chat_report_popup, LAYOUT_POPUPCHATREPORTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_default, LAYOUT_POPUPDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_introduction, LAYOUT_POPUPINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_leave_other, LAYOUT_POPUPLEAVEOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_more, LAYOUT_POPUPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_more_feed, LAYOUT_POPUPMOREFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_nickname, LAYOUT_POPUPNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_photo, LAYOUT_POPUPPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_report, LAYOUT_POPUPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_report_saved_chat, LAYOUT_POPUPREPORTSAVEDCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_selected, LAYOUT_POPUPSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.popup_vip_benefits, LAYOUT_POPUPVIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.row_block_friends, LAYOUT_ROWBLOCKFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.row_free_store, LAYOUT_ROWFREESTORE);
    // The two attendance layouts are put last, matching their constants 106 and 107. The order of
    // puts in this block does not have to follow the local ids. Here it does, which lets the table
    // be checked against the constants line by line.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.dalrino.buddy.R.layout.item_attendance_stamp, LAYOUT_ITEMATTENDANCESTAMP);
  }

  /**
   * Builds the binding for a single root view, with three possible outcomes. When layoutId is
   * mapped and the view's tag names that same layout, the result is a new binding object. When the
   * layout is mapped but the tag is missing (RuntimeException) or different
   * (IllegalArgumentException from a helper), the call throws. When layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, the result is null. Each successful call constructs a new binding;
   * nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into this class's dense numbering. Any value not put in the
    // static block, including 0 and negative numbers, comes back as 0, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unmapped layout skips the whole block and returns null without touching view. So a null
    // view with an unmapped layoutId returns null instead of throwing, while a null view with a
    // mapped layoutId throws NullPointerException on the next line.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed down, so the helper compares the same object that was
      // null-checked here. It is typed Object because View.getTag can hold any object. A
      // non-String tag passes this check and is rejected later by the string comparison in the
      // helper.
      final Object tag = view.getTag();
      // A missing tag is reported here, before dispatch, with a plain RuntimeException. A tag that
      // is present but wrong is reported by the helper with an IllegalArgumentException naming the
      // layout. A caller that catches only IllegalArgumentException will therefore not see the
      // missing-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles 50 layouts; ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // The helper chosen here must be the one whose switch holds the case for this local id.
      // Worked example: local id 50 gives (50 - 1) / 50 = 0, the last id of helper 0; 51 gives 1,
      // the first of helper 1; 101 gives 2; 107 gives (106) / 50 = 2. If a constant is renumbered
      // or a case is moved into a different helper, the call lands in a helper with no matching
      // case and quietly returns null instead of a binding.
      switch(methodIndex) {
        // Ids 1 to 50 come here. Example: activity_web has local id 34, and (34 - 1) / 50 = 33 /
        // 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 come here. Example: layout_view_ad has local id 88, and (88 - 1) / 50 = 87
        // / 50 = 1, since integer division drops the remainder 37.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // The quotient is 2 for any id from 101 to 150, so this branch would also route ids 108 to
        // 150 if such constants existed, and each would need its own case in that helper.
        case 2: {
          // Helper 2 holds only seven cases, ids 101 to 107.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null is also returned if methodIndex is outside 0..2. With ids capped at 107 that cannot
    // happen.
    return null;
  }

  /**
   * Overload that receives an array of views. It checks its input like the single-view overload,
   * but it calls no helper and constructs nothing. Every path through it that does not throw
   * returns null, for mapped and unmapped layout ids alike.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before layoutId is looked up, so neither input
    // can throw whatever layoutId holds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the resource id is not one of the 107
    // mapped layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; views[1] onward are never examined. A null first
      // element combined with a mapped layout id throws NullPointerException here.
      final Object tag = views[0].getTag();
      // Apart from a null first element, this is the only way the method fails: a mapped layout id
      // whose first view has no tag. A tag that is present is not compared with anything, so it
      // passes whatever its value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unmapped layout id, and for a mapped one whose first view has a tag; in both
    // cases no binding object is created.
    return null;
  }

  /**
   * Holds the cases for local ids 1 to 50, and every case follows one pattern. If the tag equals
   * that layout's expected string, it constructs and returns that layout's BindingImpl with the
   * caller's component and view; otherwise it throws. The method is reached only through
   * methodIndex 0 in getDataBinder, and the tag it receives there has already been checked for
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
      // Cases match on the local id, not on the R.layout value. R.layout fields cannot serve as
      // case labels here, while the LAYOUT_ constants are compile-time int constants, which Java
      // requires for switch labels.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // The literal is the receiver of equals, so the comparison works for any tag object. A
          // String with other text, or a tag of another type, gives false and goes on to the
          // throw. The expected text is the same string used as the key for this layout in
          // InnerLayoutIdLookup, so getLayoutId and this check accept the same tag.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          // String concatenation converts the tag with String.valueOf, so for a non-String tag the
          // message shows whatever its toString returns. The tag cannot be null at this point
          // because getDataBinder has already thrown for that case.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCK: {
          if ("layout/activity_block_0".equals(tag)) {
            return new ActivityBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKFRIENDS: {
          if ("layout/activity_block_friends_0".equals(tag)) {
            return new ActivityBlockFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESS: {
          if ("layout/activity_business_0".equals(tag)) {
            return new ActivityBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATDETAIL: {
          if ("layout/activity_chat_detail_0".equals(tag)) {
            return new ActivityChatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEACTIVATED: {
          if ("layout/activity_deactivated_0".equals(tag)) {
            return new ActivityDeactivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deactivated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITKEYWORD: {
          if ("layout/activity_edit_keyword_0".equals(tag)) {
            return new ActivityEditKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITLOCATION: {
          if ("layout/activity_edit_location_0".equals(tag)) {
            return new ActivityEditLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITMYPROFILE: {
          if ("layout/activity_edit_my_profile_0".equals(tag)) {
            return new ActivityEditMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new ActivityFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQSEARCH: {
          if ("layout/activity_faq_search_0".equals(tag)) {
            return new ActivityFaqSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDWRITE: {
          if ("layout/activity_feed_write_0".equals(tag)) {
            return new ActivityFeedWriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_write is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTORE: {
          if ("layout/activity_free_store_0".equals(tag)) {
            return new ActivityFreeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTOREEVENT: {
          if ("layout/activity_free_store_event_0".equals(tag)) {
            return new ActivityFreeStoreEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_store_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRIENDSEARCH: {
          if ("layout/activity_friend_search_0".equals(tag)) {
            return new ActivityFriendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINQUIRY: {
          if ("layout/activity_inquiry_0".equals(tag)) {
            return new ActivityInquiryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOIN: {
          if ("layout/activity_join_0".equals(tag)) {
            return new ActivityJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join is invalid. Received: " + tag);
        }
        // activity_main is handled exactly like its neighbours. Every case ends in either return
        // or throw, so no case can fall through into the next label, and the order of cases inside
        // the switch has no effect on which one runs.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMESSAGE: {
          if ("layout/activity_multi_message_0".equals(tag)) {
            return new ActivityMultiMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOGALLERY: {
          if ("layout/activity_photo_gallery_0".equals(tag)) {
            return new ActivityPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTDEACTIVATED: {
          if ("layout/activity_report_deactivated_0".equals(tag)) {
            return new ActivityReportDeactivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_deactivated is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMS: {
          if ("layout/activity_sms_0".equals(tag)) {
            return new ActivitySmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSSEARCH: {
          if ("layout/activity_sms_search_0".equals(tag)) {
            return new ActivitySmsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        // activity_term, local id 32: (32 - 1) / 50 = 0 brings the call here. A view tagged for
        // any other layout, even another activity_ one, is rejected by the equals test and
        // produces an IllegalArgumentException whose message names activity_term and shows the tag
        // received.
        case  LAYOUT_ACTIVITYTERM: {
          if ("layout/activity_term_0".equals(tag)) {
            return new ActivityTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSTORE: {
          if ("layout/activity_vip_store_0".equals(tag)) {
            return new ActivityVipStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, v, R.layout.dialog_exit) finds 35 in the table, computes
        // 34 / 50 = 0 and arrives at this case. It returns a new DialogExitBindingImpl if v's tag
        // equals the string shown, and throws otherwise.
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATLIST: {
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTETC: {
          if ("layout/fragment_etc_0".equals(tag)) {
            return new FragmentEtcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEED: {
          if ("layout/fragment_feed_0".equals(tag)) {
            return new FragmentFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIEND: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FragmentFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        // item_app (40) is handled in this helper even though most item_ cases are in the next
        // one. The split follows the numbers, not the kind of layout, which is also why
        // item_faq_category stays here while item_faq_child moves to internalGetViewDataBinding1.
        case  LAYOUT_ITEMAPP: {
          if ("layout/item_app_0".equals(tag)) {
            return new ItemAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSINESS: {
          if ("layout/item_business_0".equals(tag)) {
            return new ItemBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUTTON: {
          if ("layout/item_button_0".equals(tag)) {
            return new ItemButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLOSE: {
          if ("layout/item_chat_lose_0".equals(tag)) {
            return new ItemChatLoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_lose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATNATIVEAD: {
          if ("layout/item_chat_native_ad_0".equals(tag)) {
            return new ItemChatNativeAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRECEIVED: {
          if ("layout/item_chat_received_0".equals(tag)) {
            return new ItemChatReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_received is invalid. Received: " + tag);
        }
        // item_chat_send and item_chat_received, at 47 and 46, are separate cases with separate
        // expected tags. Swapping their binding classes between the two cases would still compile,
        // but each would then construct the other layout's binding for a view inflated from its
        // own layout.
        case  LAYOUT_ITEMCHATSEND: {
          if ("layout/item_chat_send_0".equals(tag)) {
            return new ItemChatSendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKEDDESCRIPTION: {
          if ("layout/item_checked_description_0".equals(tag)) {
            return new ItemCheckedDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_checked_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTDESCRIPTION: {
          if ("layout/item_default_description_0".equals(tag)) {
            return new ItemDefaultDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_description is invalid. Received: " + tag);
        }
        // Last case of this switch, for local id 50, the largest value whose quotient (id - 1) /
        // 50 is 0.
        case  LAYOUT_ITEMFAQCATEGORY: {
          if ("layout/item_faq_category_0".equals(tag)) {
            return new ItemFaqCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_category is invalid. Received: " + tag);
        }
      }
      // Reached when localizedLayoutId has no case here, which the division in getDataBinder rules
      // out for ids 1 to 50. The caller returns this null unchanged.
      return null;
  }

  /**
   * Serves local ids 51 to 100 with the same tag check and construction pattern as
   * internalGetViewDataBinding0. If a layout in this range had no case here, the call would end at
   * the null below instead of reaching another helper, because getDataBinder calls exactly one
   * helper per call.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMFAQCHILD: {
          if ("layout/item_faq_child_0".equals(tag)) {
            return new ItemFaqChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQPARENT: {
          if ("layout/item_faq_parent_0".equals(tag)) {
            return new ItemFaqParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_faq_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEED: {
          if ("layout/item_feed_0".equals(tag)) {
            return new ItemFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDLIST: {
          if ("layout/item_friend_list_0".equals(tag)) {
            return new ItemFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDPHOTO: {
          if ("layout/item_friend_photo_0".equals(tag)) {
            return new ItemFriendPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSEARCH: {
          if ("layout/item_friend_search_0".equals(tag)) {
            return new ItemFriendSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        // item_input_box, local id 58: (58 - 1) / 50 = 1. Its expected tag follows the same shape
        // as every other case, the resource name between the layout/ prefix and the _0 suffix.
        case  LAYOUT_ITEMINPUTBOX: {
          if ("layout/item_input_box_0".equals(tag)) {
            return new ItemInputBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOIN: {
          if ("layout/item_join_0".equals(tag)) {
            return new ItemJoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_join is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYPROFILEPHOTO: {
          if ("layout/item_my_profile_photo_0".equals(tag)) {
            return new ItemMyProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_profile_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADCHAT: {
          if ("layout/item_native_ad_chat_0".equals(tag)) {
            return new ItemNativeAdChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICECONTENTS: {
          if ("layout/item_notice_contents_0".equals(tag)) {
            return new ItemNoticeContentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_contents is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICETITLE: {
          if ("layout/item_notice_title_0".equals(tag)) {
            return new ItemNoticeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOGALLERY: {
          if ("layout/item_photo_gallery_0".equals(tag)) {
            return new ItemPhotoGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEPHOTO: {
          if ("layout/item_profile_photo_0".equals(tag)) {
            return new ItemProfilePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANGESLIDER: {
          if ("layout/item_range_slider_0".equals(tag)) {
            return new ItemRangeSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_range_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTED: {
          if ("layout/item_selected_0".equals(tag)) {
            return new ItemSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICE: {
          if ("layout/item_service_0".equals(tag)) {
            return new ItemServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMSSEARCH: {
          if ("layout/item_sms_search_0".equals(tag)) {
            return new ItemSmsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sms_search is invalid. Received: " + tag);
        }
        // item_store, item_store_desc, item_store_header, item_store_mystar and item_store_vip
        // take 72 to 76 and are five separate layouts. A view tagged for item_store_desc that is
        // passed with R.layout.item_store reaches this case and fails the equals test, because the
        // tag text must match exactly, not just share a prefix.
        case  LAYOUT_ITEMSTORE: {
          if ("layout/item_store_0".equals(tag)) {
            return new ItemStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREDESC: {
          if ("layout/item_store_desc_0".equals(tag)) {
            return new ItemStoreDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREHEADER: {
          if ("layout/item_store_header_0".equals(tag)) {
            return new ItemStoreHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREMYSTAR: {
          if ("layout/item_store_mystar_0".equals(tag)) {
            return new ItemStoreMystarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_mystar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOREVIP: {
          if ("layout/item_store_vip_0".equals(tag)) {
            return new ItemStoreVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHBOX: {
          if ("layout/item_switch_box_0".equals(tag)) {
            return new ItemSwitchBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_box is invalid. Received: " + tag);
        }
        // Trace for R.layout.layout_alarm_switch: the table gives 78, 77 / 50 = 1 selects this
        // helper, and this case matches. A view tagged with the layout_alarm_switch string yields
        // a LayoutAlarmSwitchBindingImpl.
        case  LAYOUT_LAYOUTALARMSWITCH: {
          if ("layout/layout_alarm_switch_0".equals(tag)) {
            return new LayoutAlarmSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBARDEFAULT: {
          if ("layout/layout_app_bar_default_0".equals(tag)) {
            return new LayoutAppBarDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar_default is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMNAVIGATION: {
          if ("layout/layout_bottom_navigation_0".equals(tag)) {
            return new LayoutBottomNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOTTEXTINFO: {
          if ("layout/layout_dot_text_info_0".equals(tag)) {
            return new LayoutDotTextInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dot_text_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDROPDOWN: {
          if ("layout/layout_dropdown_0".equals(tag)) {
            return new LayoutDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dropdown is invalid. Received: " + tag);
        }
        // layout_edit_keyword (83) and activity_edit_keyword (7) have similar names but different
        // local ids, different helpers and different expected tags. The resource passed in decides
        // which one is built, and the view's tag must agree with it.
        case  LAYOUT_LAYOUTEDITKEYWORD: {
          if ("layout/layout_edit_keyword_0".equals(tag)) {
            return new LayoutEditKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_edit_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRIENDLOADING: {
          if ("layout/layout_friend_loading_0".equals(tag)) {
            return new LayoutFriendLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_friend_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADING: {
          if ("layout/layout_loading_0".equals(tag)) {
            return new LayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTO: {
          if ("layout/layout_photo_0".equals(tag)) {
            return new LayoutPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOAST: {
          if ("layout/layout_toast_0".equals(tag)) {
            return new LayoutToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWAD: {
          if ("layout/layout_view_ad_0".equals(tag)) {
            return new LayoutViewAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_ad is invalid. Received: " + tag);
        }
        // popup_ cases occupy 89 to 100 in this helper and continue at 101 to 103 in the next. A
        // popup inserted among them in alphabetical order would push popup_report out of this
        // block unless its case moved too.
        case  LAYOUT_POPUPBANNER: {
          if ("layout/popup_banner_0".equals(tag)) {
            return new PopupBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHAT: {
          if ("layout/popup_chat_0".equals(tag)) {
            return new PopupChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHATMORE: {
          if ("layout/popup_chat_more_0".equals(tag)) {
            return new PopupChatMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_chat_more is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHATREPORTPOPUP: {
          if ("layout/popup_chat_report_popup_0".equals(tag)) {
            return new PopupChatReportPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_chat_report_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEFAULT: {
          if ("layout/popup_default_0".equals(tag)) {
            return new PopupDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_default is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTRODUCTION: {
          if ("layout/popup_introduction_0".equals(tag)) {
            return new PopupIntroductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_introduction is invalid. Received: " + tag);
        }
        // popup_leave_other, local id 95: (95 - 1) / 50 = 1. Like every case here, it constructs a
        // new binding object on each successful call.
        case  LAYOUT_POPUPLEAVEOTHER: {
          if ("layout/popup_leave_other_0".equals(tag)) {
            return new PopupLeaveOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_leave_other is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMORE: {
          if ("layout/popup_more_0".equals(tag)) {
            return new PopupMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_more is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPMOREFEED: {
          if ("layout/popup_more_feed_0".equals(tag)) {
            return new PopupMoreFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_more_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNICKNAME: {
          if ("layout/popup_nickname_0".equals(tag)) {
            return new PopupNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPPHOTO: {
          if ("layout/popup_photo_0".equals(tag)) {
            return new PopupPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_photo is invalid. Received: " + tag);
        }
        // Case for 100, the last id whose quotient (100 - 1) / 50 is 1. A case label above 100
        // placed in this switch could never be reached, since the dispatch sends such ids to
        // internalGetViewDataBinding2.
        case  LAYOUT_POPUPREPORT: {
          if ("layout/popup_report_0".equals(tag)) {
            return new PopupReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_report is invalid. Received: " + tag);
        }
      }
      // Reached only for a local id with no case in this switch; getDataBinder returns the null as
      // it is.
      return null;
  }

  /**
   * This helper serves the last partial block, local ids 101 to 107. Any layout numbered above 150
   * would get methodIndex 3, which has no case in the dispatch switch and returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        // popup_report_saved_chat, at 101, opens the third block, while its neighbour
        // popup_report, at 100, is handled by internalGetViewDataBinding1.
        case  LAYOUT_POPUPREPORTSAVEDCHAT: {
          if ("layout/popup_report_saved_chat_0".equals(tag)) {
            return new PopupReportSavedChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_report_saved_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSELECTED: {
          if ("layout/popup_selected_0".equals(tag)) {
            return new PopupSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPVIPBENEFITS: {
          if ("layout/popup_vip_benefits_0".equals(tag)) {
            return new PopupVipBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_vip_benefits is invalid. Received: " + tag);
        }
        // row_block_friends, local id 104: (104 - 1) / 50 = 103 / 50 = 2. It is handled here with
        // the same equals test on the tag as the cases in the other helpers.
        case  LAYOUT_ROWBLOCKFRIENDS: {
          if ("layout/row_block_friends_0".equals(tag)) {
            return new RowBlockFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_block_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFREESTORE: {
          if ("layout/row_free_store_0".equals(tag)) {
            return new RowFreeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_free_store is invalid. Received: " + tag);
        }
        // The attendance cases sit after the row_ layouts, out of alphabetical order, with ids 106
        // and 107. They must stay in this helper as long as their numbers divide to 2.
        case  LAYOUT_ACTIVITYATTENDANCE: {
          if ("layout/activity_attendance_0".equals(tag)) {
            return new ActivityAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTENDANCESTAMP: {
          if ("layout/item_attendance_stamp_0".equals(tag)) {
            return new ItemAttendanceStampBindingImpl(component, view);
          }
          // This is the final case, for the highest local id, 107.
          throw new IllegalArgumentException("The tag for item_attendance_stamp is invalid. Received: " + tag);
        }
      }
      // As in the other helpers, this is reached only for a local id outside 101..107.
      return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the check in the helpers. It returns
   * 0 for a null tag and for any string that is not a key in InnerLayoutIdLookup, such as a tag
   * that differs from the mapped text by a single character.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before sKeys is touched also means a null tag does not load InnerLayoutIdLookup.
    // The nested class, with its 107-entry map, is initialized on the first access to its static
    // field.
    if (tag == null) {
      return 0;
    }
    // The boxed Integer is null when the string is absent, since HashMap.get returns null for a
    // missing key. It is checked before unboxing, which would otherwise throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 is the not-found value, the same convention SparseIntArray.get follows in getDataBinder.
    // Android resource ids are nonzero, so a real result cannot be confused with it.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name registered for a numeric id. Ids 0 to 26 have names; any other value, negative
   * or 27 and up, returns null, because SparseArray.get returns null for a key never put and the
   * result is passed back without a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list and a new mapper instance. Nothing is cached between
   * calls, so changes a caller makes to the returned ArrayList do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the other class is also named
    // DataBinderMapperImpl and would clash with this class's own simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. As a nested static class, it is
   * initialized on the first call to convertBrIdToString, not when DataBinderMapperImpl loads.
   * Java's class-initialization rules run that initializer only once, even when first calls arrive
   * on several threads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 27 equals the number of entries, ids 0 to 26, so the puts below fit without growing
     * the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 maps to _all, and from 1 upward the names follow alphabetical order with consecutive
      // ids. Inserting a name in the middle would renumber every name after it, so a given number
      // would then return a different name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activatedFilter");
      sKeys.put(2, "activity");
      sKeys.put(3, "category");
      sKeys.put(4, "contents");
      sKeys.put(5, "dialog");
      sKeys.put(6, "dotColor");
      sKeys.put(7, "fragment");
      sKeys.put(8, "iconImage");
      sKeys.put(9, "isChecked");
      sKeys.put(10, "item");
      sKeys.put(11, "items");
      sKeys.put(12, "label");
      sKeys.put(13, "lineGone");
      sKeys.put(14, "listener");
      sKeys.put(15, "message");
      sKeys.put(16, "mode");
      sKeys.put(17, "pos");
      sKeys.put(18, "position");
      sKeys.put(19, "profile");
      sKeys.put(20, "show");
      sKeys.put(21, "textColor");
      sKeys.put(22, "unread");
      sKeys.put(23, "unregister");
      sKeys.put(24, "value");
      sKeys.put(25, "viewModel");
      // vm, at 26, is the last name: convertBrIdToString(26) returns it and
      // convertBrIdToString(27) returns null.
      sKeys.put(26, "vm");
    }
  }

  /**
   * Holds the tag-to-resource map read by getLayoutId. Like InnerBrLookup, it is initialized on
   * the first use of sKeys, so the map is built only once getLayoutId is called with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the helpers compare against, and values are R.layout ids. The
     * map holds 107 entries, one for each local id, though the local numbers 1 to 107 themselves
     * do not appear in it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(107);

    static {
      // Each key must match, character for character, the literal in the corresponding helper
      // case. getDataBinder accepts a view only if its tag equals that literal, so a key that
      // differed would make getLayoutId and getDataBinder disagree about the same tag.
      sKeys.put("layout/activity_agreement_0", kr.co.dalrino.buddy.R.layout.activity_agreement);
      sKeys.put("layout/activity_block_0", kr.co.dalrino.buddy.R.layout.activity_block);
      sKeys.put("layout/activity_block_friends_0", kr.co.dalrino.buddy.R.layout.activity_block_friends);
      sKeys.put("layout/activity_business_0", kr.co.dalrino.buddy.R.layout.activity_business);
      sKeys.put("layout/activity_chat_detail_0", kr.co.dalrino.buddy.R.layout.activity_chat_detail);
      sKeys.put("layout/activity_deactivated_0", kr.co.dalrino.buddy.R.layout.activity_deactivated);
      sKeys.put("layout/activity_edit_keyword_0", kr.co.dalrino.buddy.R.layout.activity_edit_keyword);
      sKeys.put("layout/activity_edit_location_0", kr.co.dalrino.buddy.R.layout.activity_edit_location);
      sKeys.put("layout/activity_edit_my_profile_0", kr.co.dalrino.buddy.R.layout.activity_edit_my_profile);
      sKeys.put("layout/activity_faq_0", kr.co.dalrino.buddy.R.layout.activity_faq);
      sKeys.put("layout/activity_faq_search_0", kr.co.dalrino.buddy.R.layout.activity_faq_search);
      sKeys.put("layout/activity_feed_write_0", kr.co.dalrino.buddy.R.layout.activity_feed_write);
      sKeys.put("layout/activity_free_store_0", kr.co.dalrino.buddy.R.layout.activity_free_store);
      sKeys.put("layout/activity_free_store_event_0", kr.co.dalrino.buddy.R.layout.activity_free_store_event);
      sKeys.put("layout/activity_friend_search_0", kr.co.dalrino.buddy.R.layout.activity_friend_search);
      sKeys.put("layout/activity_inquiry_0", kr.co.dalrino.buddy.R.layout.activity_inquiry);
      sKeys.put("layout/activity_intro_0", kr.co.dalrino.buddy.R.layout.activity_intro);
      sKeys.put("layout/activity_join_0", kr.co.dalrino.buddy.R.layout.activity_join);
      sKeys.put("layout/activity_main_0", kr.co.dalrino.buddy.R.layout.activity_main);
      sKeys.put("layout/activity_multi_message_0", kr.co.dalrino.buddy.R.layout.activity_multi_message);
      // Round trip for one entry: getLayoutId with the activity_my_profile tag returns
      // R.layout.activity_my_profile. Passing that id to getDataBinder gives local id 21, and (21
      // - 1) / 50 = 0 leads to the case that accepts this same tag.
      sKeys.put("layout/activity_my_profile_0", kr.co.dalrino.buddy.R.layout.activity_my_profile);
      sKeys.put("layout/activity_notice_0", kr.co.dalrino.buddy.R.layout.activity_notice);
      sKeys.put("layout/activity_photo_gallery_0", kr.co.dalrino.buddy.R.layout.activity_photo_gallery);
      sKeys.put("layout/activity_profile_0", kr.co.dalrino.buddy.R.layout.activity_profile);
      sKeys.put("layout/activity_report_deactivated_0", kr.co.dalrino.buddy.R.layout.activity_report_deactivated);
      sKeys.put("layout/activity_search_0", kr.co.dalrino.buddy.R.layout.activity_search);
      sKeys.put("layout/activity_service_0", kr.co.dalrino.buddy.R.layout.activity_service);
      sKeys.put("layout/activity_settings_0", kr.co.dalrino.buddy.R.layout.activity_settings);
      sKeys.put("layout/activity_sms_0", kr.co.dalrino.buddy.R.layout.activity_sms);
      sKeys.put("layout/activity_sms_search_0", kr.co.dalrino.buddy.R.layout.activity_sms_search);
      sKeys.put("layout/activity_store_0", kr.co.dalrino.buddy.R.layout.activity_store);
      sKeys.put("layout/activity_term_0", kr.co.dalrino.buddy.R.layout.activity_term);
      sKeys.put("layout/activity_vip_store_0", kr.co.dalrino.buddy.R.layout.activity_vip_store);
      sKeys.put("layout/activity_web_0", kr.co.dalrino.buddy.R.layout.activity_web);
      sKeys.put("layout/dialog_exit_0", kr.co.dalrino.buddy.R.layout.dialog_exit);
      sKeys.put("layout/fragment_chat_list_0", kr.co.dalrino.buddy.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_etc_0", kr.co.dalrino.buddy.R.layout.fragment_etc);
      sKeys.put("layout/fragment_feed_0", kr.co.dalrino.buddy.R.layout.fragment_feed);
      sKeys.put("layout/fragment_friend_0", kr.co.dalrino.buddy.R.layout.fragment_friend);
      sKeys.put("layout/item_app_0", kr.co.dalrino.buddy.R.layout.item_app);
      sKeys.put("layout/item_business_0", kr.co.dalrino.buddy.R.layout.item_business);
      sKeys.put("layout/item_button_0", kr.co.dalrino.buddy.R.layout.item_button);
      sKeys.put("layout/item_chat_0", kr.co.dalrino.buddy.R.layout.item_chat);
      sKeys.put("layout/item_chat_lose_0", kr.co.dalrino.buddy.R.layout.item_chat_lose);
      sKeys.put("layout/item_chat_native_ad_0", kr.co.dalrino.buddy.R.layout.item_chat_native_ad);
      sKeys.put("layout/item_chat_received_0", kr.co.dalrino.buddy.R.layout.item_chat_received);
      sKeys.put("layout/item_chat_send_0", kr.co.dalrino.buddy.R.layout.item_chat_send);
      sKeys.put("layout/item_checked_description_0", kr.co.dalrino.buddy.R.layout.item_checked_description);
      sKeys.put("layout/item_default_description_0", kr.co.dalrino.buddy.R.layout.item_default_description);
      sKeys.put("layout/item_faq_category_0", kr.co.dalrino.buddy.R.layout.item_faq_category);
      sKeys.put("layout/item_faq_child_0", kr.co.dalrino.buddy.R.layout.item_faq_child);
      sKeys.put("layout/item_faq_parent_0", kr.co.dalrino.buddy.R.layout.item_faq_parent);
      sKeys.put("layout/item_feed_0", kr.co.dalrino.buddy.R.layout.item_feed);
      sKeys.put("layout/item_friend_list_0", kr.co.dalrino.buddy.R.layout.item_friend_list);
      sKeys.put("layout/item_friend_photo_0", kr.co.dalrino.buddy.R.layout.item_friend_photo);
      sKeys.put("layout/item_friend_search_0", kr.co.dalrino.buddy.R.layout.item_friend_search);
      sKeys.put("layout/item_icon_0", kr.co.dalrino.buddy.R.layout.item_icon);
      sKeys.put("layout/item_input_box_0", kr.co.dalrino.buddy.R.layout.item_input_box);
      sKeys.put("layout/item_join_0", kr.co.dalrino.buddy.R.layout.item_join);
      sKeys.put("layout/item_loading_0", kr.co.dalrino.buddy.R.layout.item_loading);
      // item_my_profile_photo and item_profile_photo are separate keys with separate resource
      // values. HashMap compares whole strings, so neither key can match the other's tag.
      sKeys.put("layout/item_my_profile_photo_0", kr.co.dalrino.buddy.R.layout.item_my_profile_photo);
      sKeys.put("layout/item_native_ad_chat_0", kr.co.dalrino.buddy.R.layout.item_native_ad_chat);
      sKeys.put("layout/item_notice_contents_0", kr.co.dalrino.buddy.R.layout.item_notice_contents);
      sKeys.put("layout/item_notice_title_0", kr.co.dalrino.buddy.R.layout.item_notice_title);
      sKeys.put("layout/item_photo_gallery_0", kr.co.dalrino.buddy.R.layout.item_photo_gallery);
      sKeys.put("layout/item_profile_photo_0", kr.co.dalrino.buddy.R.layout.item_profile_photo);
      sKeys.put("layout/item_range_slider_0", kr.co.dalrino.buddy.R.layout.item_range_slider);
      sKeys.put("layout/item_selected_0", kr.co.dalrino.buddy.R.layout.item_selected);
      sKeys.put("layout/item_service_0", kr.co.dalrino.buddy.R.layout.item_service);
      sKeys.put("layout/item_settings_0", kr.co.dalrino.buddy.R.layout.item_settings);
      sKeys.put("layout/item_sms_search_0", kr.co.dalrino.buddy.R.layout.item_sms_search);
      sKeys.put("layout/item_store_0", kr.co.dalrino.buddy.R.layout.item_store);
      sKeys.put("layout/item_store_desc_0", kr.co.dalrino.buddy.R.layout.item_store_desc);
      sKeys.put("layout/item_store_header_0", kr.co.dalrino.buddy.R.layout.item_store_header);
      sKeys.put("layout/item_store_mystar_0", kr.co.dalrino.buddy.R.layout.item_store_mystar);
      sKeys.put("layout/item_store_vip_0", kr.co.dalrino.buddy.R.layout.item_store_vip);
      sKeys.put("layout/item_switch_box_0", kr.co.dalrino.buddy.R.layout.item_switch_box);
      sKeys.put("layout/layout_alarm_switch_0", kr.co.dalrino.buddy.R.layout.layout_alarm_switch);
      sKeys.put("layout/layout_app_bar_default_0", kr.co.dalrino.buddy.R.layout.layout_app_bar_default);
      sKeys.put("layout/layout_bottom_navigation_0", kr.co.dalrino.buddy.R.layout.layout_bottom_navigation);
      sKeys.put("layout/layout_dot_text_info_0", kr.co.dalrino.buddy.R.layout.layout_dot_text_info);
      sKeys.put("layout/layout_dropdown_0", kr.co.dalrino.buddy.R.layout.layout_dropdown);
      sKeys.put("layout/layout_edit_keyword_0", kr.co.dalrino.buddy.R.layout.layout_edit_keyword);
      sKeys.put("layout/layout_friend_loading_0", kr.co.dalrino.buddy.R.layout.layout_friend_loading);
      sKeys.put("layout/layout_loading_0", kr.co.dalrino.buddy.R.layout.layout_loading);
      sKeys.put("layout/layout_photo_0", kr.co.dalrino.buddy.R.layout.layout_photo);
      sKeys.put("layout/layout_toast_0", kr.co.dalrino.buddy.R.layout.layout_toast);
      sKeys.put("layout/layout_view_ad_0", kr.co.dalrino.buddy.R.layout.layout_view_ad);
      // popup_banner's key maps to R.layout.popup_banner. getDataBinder then converts that value
      // to 89, and (89 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, where the case
      // compares the tag against this same key text.
      sKeys.put("layout/popup_banner_0", kr.co.dalrino.buddy.R.layout.popup_banner);
      sKeys.put("layout/popup_chat_0", kr.co.dalrino.buddy.R.layout.popup_chat);
      sKeys.put("layout/popup_chat_more_0", kr.co.dalrino.buddy.R.layout.popup_chat_more);
      sKeys.put("layout/popup_chat_report_popup_0", kr.co.dalrino.buddy.R.layout.popup_chat_report_popup);
      sKeys.put("layout/popup_default_0", kr.co.dalrino.buddy.R.layout.popup_default);
      sKeys.put("layout/popup_introduction_0", kr.co.dalrino.buddy.R.layout.popup_introduction);
      sKeys.put("layout/popup_leave_other_0", kr.co.dalrino.buddy.R.layout.popup_leave_other);
      sKeys.put("layout/popup_more_0", kr.co.dalrino.buddy.R.layout.popup_more);
      sKeys.put("layout/popup_more_feed_0", kr.co.dalrino.buddy.R.layout.popup_more_feed);
      sKeys.put("layout/popup_nickname_0", kr.co.dalrino.buddy.R.layout.popup_nickname);
      sKeys.put("layout/popup_photo_0", kr.co.dalrino.buddy.R.layout.popup_photo);
      sKeys.put("layout/popup_report_0", kr.co.dalrino.buddy.R.layout.popup_report);
      sKeys.put("layout/popup_report_saved_chat_0", kr.co.dalrino.buddy.R.layout.popup_report_saved_chat);
      sKeys.put("layout/popup_selected_0", kr.co.dalrino.buddy.R.layout.popup_selected);
      sKeys.put("layout/popup_vip_benefits_0", kr.co.dalrino.buddy.R.layout.popup_vip_benefits);
      sKeys.put("layout/row_block_friends_0", kr.co.dalrino.buddy.R.layout.row_block_friends);
      sKeys.put("layout/row_free_store_0", kr.co.dalrino.buddy.R.layout.row_free_store);
      // As in the other tables, the two attendance layouts come last. A HashMap lookup does not
      // depend on the order of puts, but keeping it aligned with the constants makes the three
      // tables easy to compare.
      sKeys.put("layout/activity_attendance_0", kr.co.dalrino.buddy.R.layout.activity_attendance);
      sKeys.put("layout/item_attendance_stamp_0", kr.co.dalrino.buddy.R.layout.item_attendance_stamp);
    }
  }
}
