/*
 * Finds the data binding class for each layout of this app and converts between the identifiers
 * that binding code uses. getDataBinder looks a layout resource id up in INTERNAL_LAYOUT_ID_LOOKUP
 * to get a small local id, then switches on it and checks that the root view's tag names the same
 * layout before building the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its
 * name through InnerBrLookup. The static tables, the local constants and the switch cases must
 * agree, or a layout yields null or throws on its tag.
 */
package kr.co.taltador.ver1;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.dalrino.buddy.R;

import app.core.ui.main.databinding.ActivityPolicyListBinding;
import app.core.ui.main.databinding.EventDialogBinding;
import app.core.ui.main.databinding.RowLicenseItemBinding;
import app.core.ui.main.databinding.ActivityAgreementBinding;
import app.core.ui.main.databinding.ActivityChatMessageBinding;
import app.core.ui.main.databinding.ActivityProfileBinding;
import app.core.ui.main.databinding.ExitDialogBinding;
import app.core.ui.main.databinding.RowNoticeItemBinding;
import app.core.ui.main.databinding.ActivityCompanyInfoBinding;
import app.core.ui.main.databinding.ActivityProfileDetailBinding;
import app.core.ui.main.databinding.FragmentEtcBinding;
import app.core.ui.main.databinding.RowPointItemBinding;
import app.core.ui.main.databinding.ActivityRegisterBinding;
import app.core.ui.main.databinding.FragmentMemberListBinding;
import app.core.ui.main.databinding.RowStoreItemBinding;
import app.core.ui.main.databinding.ActivityContactBinding;
import app.core.ui.main.databinding.ActivityRegisterGuideBinding;
import app.core.ui.main.databinding.ItemMemberFooterBinding;
import app.core.ui.main.databinding.ViewEmptyBinding;
import app.core.ui.main.databinding.ActivityFreeChargeBinding;
import app.core.ui.main.databinding.ActivityRewardBinding;
import app.core.ui.main.databinding.ItemMemberListBinding;
import app.core.ui.main.databinding.ActivityLicenseBinding;
import app.core.ui.main.databinding.ActivitySettingBinding;
import app.core.ui.main.databinding.ItemMemberPhotoBinding;
import app.core.ui.main.databinding.ActivityLocationGuideBinding;
import app.core.ui.main.databinding.ActivitySmsVerificationBinding;
import app.core.ui.main.databinding.ItemMemberSectionBinding;
import app.core.ui.main.databinding.ActivityMemberSearchFilterBinding;
import app.core.ui.main.databinding.ActivityStoreBinding;
import app.core.ui.main.databinding.LayoutAppbarBinding;
import app.core.ui.main.databinding.ActivityMultiMemoBinding;
import app.core.ui.main.databinding.ActivityMyAboutBinding;
import app.core.ui.main.databinding.DialogEditStringBinding;
import app.core.ui.main.databinding.RowAppItemBinding;
import app.core.ui.main.databinding.ActivityNoticeBinding;
import app.core.ui.main.databinding.DialogLocationTermsBinding;
import app.core.ui.main.databinding.RowDescItemBinding;
import app.core.ui.main.databinding.ActivityOkwebviewBinding;
import app.core.ui.main.databinding.DialogSelectListBinding;
import app.core.ui.main.databinding.RowFreeChargeItemBinding;
import app.core.ui.main.databinding.ActivityPhotoListBinding;
import app.core.ui.main.databinding.DialogSendMessageBinding;
import app.core.ui.main.databinding.RowLicenseHeaderItemBinding;

/**
 * A mapper with no instance state: every lookup reads one of the static tables, which are filled
 * once when their class is initialised and never written to again here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 44, one per layout, in alphabetical order of layout name. None may be
   * 0, because SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not a
   * layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYAGREEMENT = 1;

  private static final int LAYOUT_ACTIVITYCHATMESSAGE = 2;

  private static final int LAYOUT_ACTIVITYCOMPANYINFO = 3;

  private static final int LAYOUT_ACTIVITYCONTACT = 4;

  private static final int LAYOUT_ACTIVITYFREECHARGE = 5;

  private static final int LAYOUT_ACTIVITYLICENSE = 6;

  private static final int LAYOUT_ACTIVITYLOCATIONGUIDE = 7;

  private static final int LAYOUT_ACTIVITYMEMBERSEARCHFILTER = 8;

  private static final int LAYOUT_ACTIVITYMULTIMEMO = 9;

  private static final int LAYOUT_ACTIVITYMYABOUT = 10;

  private static final int LAYOUT_ACTIVITYNOTICE = 11;

  private static final int LAYOUT_ACTIVITYOKWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYPHOTOLIST = 13;

  private static final int LAYOUT_ACTIVITYPOLICYLIST = 14;

  private static final int LAYOUT_ACTIVITYPROFILE = 15;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYREGISTER = 17;

  private static final int LAYOUT_ACTIVITYREGISTERGUIDE = 18;

  private static final int LAYOUT_ACTIVITYREWARD = 19;

  private static final int LAYOUT_ACTIVITYSETTING = 20;

  private static final int LAYOUT_ACTIVITYSMSVERIFICATION = 21;

  private static final int LAYOUT_ACTIVITYSTORE = 22;

  /**
   * Dialog layouts follow the activity layouts in the numbering; only the alphabetical order of
   * names decides where a constant falls.
   */
  private static final int LAYOUT_DIALOGEDITSTRING = 23;

  private static final int LAYOUT_DIALOGLOCATIONTERMS = 24;

  private static final int LAYOUT_DIALOGSELECTLIST = 25;

  private static final int LAYOUT_DIALOGSENDMESSAGE = 26;

  private static final int LAYOUT_EVENTDIALOG = 27;

  private static final int LAYOUT_EXITDIALOG = 28;

  private static final int LAYOUT_FRAGMENTETC = 29;

  private static final int LAYOUT_FRAGMENTMEMBERLIST = 30;

  private static final int LAYOUT_ITEMMEMBERFOOTER = 31;

  private static final int LAYOUT_ITEMMEMBERLIST = 32;

  private static final int LAYOUT_ITEMMEMBERPHOTO = 33;

  private static final int LAYOUT_ITEMMEMBERSECTION = 34;

  private static final int LAYOUT_LAYOUTAPPBAR = 35;

  private static final int LAYOUT_ROWAPPITEM = 36;

  private static final int LAYOUT_ROWDESCITEM = 37;

  private static final int LAYOUT_ROWFREECHARGEITEM = 38;

  private static final int LAYOUT_ROWLICENSEHEADERITEM = 39;

  private static final int LAYOUT_ROWLICENSEITEM = 40;

  private static final int LAYOUT_ROWNOTICEITEM = 41;

  private static final int LAYOUT_ROWPOINTITEM = 42;

  private static final int LAYOUT_ROWSTOREITEM = 43;

  /**
   * The highest local id is 44, which is also the number of layouts and the initial capacity given
   * to both the SparseIntArray and the HashMap below.
   */
  private static final int LAYOUT_VIEWEMPTY = 44;

  // Maps resource layout ids to the local ids used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Keys are resource ids from kr.co.dalrino.buddy.R, which is in a different package from this
    // class; values are the local constants above. Each R.layout entry here must also appear,
    // under the same layout name, in InnerLayoutIdLookup so that a tag and its resource id
    // round-trip.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    // The order of these puts has no effect on lookups; what matters is that each key is a
    // distinct resource id and each value is one of the distinct non-zero constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_message, LAYOUT_ACTIVITYCHATMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_company_info, LAYOUT_ACTIVITYCOMPANYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_charge, LAYOUT_ACTIVITYFREECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_guide, LAYOUT_ACTIVITYLOCATIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_search_filter, LAYOUT_ACTIVITYMEMBERSEARCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_memo, LAYOUT_ACTIVITYMULTIMEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_about, LAYOUT_ACTIVITYMYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_okwebview, LAYOUT_ACTIVITYOKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_list, LAYOUT_ACTIVITYPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy_list, LAYOUT_ACTIVITYPOLICYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_guide, LAYOUT_ACTIVITYREGISTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward, LAYOUT_ACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_verification, LAYOUT_ACTIVITYSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_string, LAYOUT_DIALOGEDITSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_terms, LAYOUT_DIALOGLOCATIONTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_list, LAYOUT_DIALOGSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_message, LAYOUT_DIALOGSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_dialog, LAYOUT_EVENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exit_dialog, LAYOUT_EXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_etc, LAYOUT_FRAGMENTETC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_list, LAYOUT_FRAGMENTMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_footer, LAYOUT_ITEMMEMBERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_list, LAYOUT_ITEMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_photo, LAYOUT_ITEMMEMBERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_section, LAYOUT_ITEMMEMBERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app_item, LAYOUT_ROWAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_desc_item, LAYOUT_ROWDESCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_free_charge_item, LAYOUT_ROWFREECHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_license_header_item, LAYOUT_ROWLICENSEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_license_item, LAYOUT_ROWLICENSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notice_item, LAYOUT_ROWNOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_point_item, LAYOUT_ROWPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_store_item, LAYOUT_ROWSTOREITEM);
    // After this block the array holds 44 entries, one for each local constant, and nothing in
    // this class adds or removes entries later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for a single root view. The resource id is first turned into a local id.
   * Unknown ids give null without touching the view. Known ids require a tag that matches the
   * layout exactly. For example R.layout.activity_contact gives 4, and a view tagged
   * "layout/activity_contact_0" returns a new ActivityContactBinding built with the given
   * component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0, the default value of
    // SparseIntArray.get, rather than as an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local ids start at 1, so this test separates layouts of this mapper from any other id,
    // including 0 itself.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so this
      // fails with a RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws; no case falls through to the next, so
      // the order of cases does not matter.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENT: {
          // Comparing with the literal on the left means a non-String tag simply fails the test
          // and reaches the IllegalArgumentException, instead of causing a cast error.
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBinding(component, view);
          }
          // Reached when the view has a tag but it is not exactly "layout/activity_agreement_0",
          // for example when a view inflated from another layout is passed with this layout's id.
          // The message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMESSAGE: {
          if ("layout/activity_chat_message_0".equals(tag)) {
            return new ActivityChatMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPANYINFO: {
          if ("layout/activity_company_info_0".equals(tag)) {
            return new ActivityCompanyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREECHARGE: {
          if ("layout/activity_free_charge_0".equals(tag)) {
            return new ActivityFreeChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSE: {
          if ("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONGUIDE: {
          if ("layout/activity_location_guide_0".equals(tag)) {
            return new ActivityLocationGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSEARCHFILTER: {
          if ("layout/activity_member_search_filter_0".equals(tag)) {
            return new ActivityMemberSearchFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_search_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIMEMO: {
          if ("layout/activity_multi_memo_0".equals(tag)) {
            return new ActivityMultiMemoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_memo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYABOUT: {
          if ("layout/activity_my_about_0".equals(tag)) {
            return new ActivityMyAboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOKWEBVIEW: {
          if ("layout/activity_okwebview_0".equals(tag)) {
            return new ActivityOkwebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_okwebview is invalid. Received: " + tag);
        }
        // Only the suffix "_0" is accepted in each tag, so a tag with any other suffix for the
        // same layout name also falls to the exception in its case.
        case  LAYOUT_ACTIVITYPHOTOLIST: {
          if ("layout/activity_photo_list_0".equals(tag)) {
            return new ActivityPhotoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICYLIST: {
          if ("layout/activity_policy_list_0".equals(tag)) {
            return new ActivityPolicyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEDETAIL: {
          if ("layout/activity_profile_detail_0".equals(tag)) {
            return new ActivityProfileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERGUIDE: {
          if ("layout/activity_register_guide_0".equals(tag)) {
            return new ActivityRegisterGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARD: {
          if ("layout/activity_reward_0".equals(tag)) {
            return new ActivityRewardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSVERIFICATION: {
          if ("layout/activity_sms_verification_0".equals(tag)) {
            return new ActivitySmsVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORE: {
          if ("layout/activity_store_0".equals(tag)) {
            return new ActivityStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITSTRING: {
          if ("layout/dialog_edit_string_0".equals(tag)) {
            return new DialogEditStringBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_string is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONTERMS: {
          if ("layout/dialog_location_terms_0".equals(tag)) {
            return new DialogLocationTermsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIST: {
          if ("layout/dialog_select_list_0".equals(tag)) {
            return new DialogSelectListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDMESSAGE: {
          if ("layout/dialog_send_message_0".equals(tag)) {
            return new DialogSendMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_message is invalid. Received: " + tag);
        }
        // This layout name does not start with "dialog_", so it sorts after the dialog_* layouts
        // and takes local id 27; the tag must still follow the "layout/<name>_0" form.
        case  LAYOUT_EVENTDIALOG: {
          if ("layout/event_dialog_0".equals(tag)) {
            return new EventDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_EXITDIALOG: {
          if ("layout/exit_dialog_0".equals(tag)) {
            return new ExitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTETC: {
          if ("layout/fragment_etc_0".equals(tag)) {
            return new FragmentEtcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_etc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERLIST: {
          if ("layout/fragment_member_list_0".equals(tag)) {
            return new FragmentMemberListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERFOOTER: {
          if ("layout/item_member_footer_0".equals(tag)) {
            return new ItemMemberFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLIST: {
          if ("layout/item_member_list_0".equals(tag)) {
            return new ItemMemberListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERPHOTO: {
          if ("layout/item_member_photo_0".equals(tag)) {
            return new ItemMemberPhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSECTION: {
          if ("layout/item_member_section_0".equals(tag)) {
            return new ItemMemberSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_section is invalid. Received: " + tag);
        }
        // Here the layout name itself begins with "layout_", which is why both the constant and
        // the tag repeat that word: the tag is "layout/layout_appbar_0".
        case  LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_appbar_0".equals(tag)) {
            return new LayoutAppbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPITEM: {
          if ("layout/row_app_item_0".equals(tag)) {
            return new RowAppItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDESCITEM: {
          if ("layout/row_desc_item_0".equals(tag)) {
            return new RowDescItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_desc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFREECHARGEITEM: {
          if ("layout/row_free_charge_item_0".equals(tag)) {
            return new RowFreeChargeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_free_charge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLICENSEHEADERITEM: {
          if ("layout/row_license_header_item_0".equals(tag)) {
            return new RowLicenseHeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_license_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLICENSEITEM: {
          if ("layout/row_license_item_0".equals(tag)) {
            return new RowLicenseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_license_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTICEITEM: {
          if ("layout/row_notice_item_0".equals(tag)) {
            return new RowNoticeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPOINTITEM: {
          if ("layout/row_point_item_0".equals(tag)) {
            return new RowPointItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_point_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTOREITEM: {
          if ("layout/row_store_item_0".equals(tag)) {
            return new RowStoreItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_store_item is invalid. Received: " + tag);
        }
        // Last of the 44 cases. Together the cases cover every value stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id was missing from the table, since each of the 44 stored
    // local ids has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array gives null at once,
   * before the table is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload: an unknown resource id gives 0 and skips the
    // tag test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of views[0] is read; the other views in the array are not inspected in this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag fails with a
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a tag such as "layout/view_empty_0" into the resource id R.layout.view_empty. A null tag
   * and a tag missing from the table both give 0, so callers cannot tell these two cases apart
   * from the result.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map returns a boxed Integer, which is null for a missing tag; returning it directly as
    // int would throw NullPointerException on unboxing, hence the null test on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a binding variable id, for example 6 gives "viewModel" and 0 gives "_all".
   * Any id outside 0 to 6 gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one further mapper from the data binding base
   * adapters library, which the caller can consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids to their names
  public static class InnerBrLookup {
    /**
     * Seven entries, keyed by the consecutive ids 0 to 6, so the initial capacity 7 is exactly
     * filled.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is reserved for the name "_all"; the variable names proper start at id 1 and are in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "fragment");
      sKeys.put(4, "licenseItem");
      sKeys.put(5, "noticeItem");
      sKeys.put(6, "viewModel");
    }
  }

  // Layout tags to resource layout ids
  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag tests in getDataBinder: each key is the exact tag string that a case
     * there accepts, and each value is the resource id whose local id leads to that case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // A tag added here without matching entries in INTERNAL_LAYOUT_ID_LOOKUP and the switch
      // would give a resource id from getLayoutId that getDataBinder then answers with null.
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_chat_message_0", R.layout.activity_chat_message);
      sKeys.put("layout/activity_company_info_0", R.layout.activity_company_info);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_free_charge_0", R.layout.activity_free_charge);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/activity_location_guide_0", R.layout.activity_location_guide);
      sKeys.put("layout/activity_member_search_filter_0", R.layout.activity_member_search_filter);
      sKeys.put("layout/activity_multi_memo_0", R.layout.activity_multi_memo);
      sKeys.put("layout/activity_my_about_0", R.layout.activity_my_about);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_okwebview_0", R.layout.activity_okwebview);
      sKeys.put("layout/activity_photo_list_0", R.layout.activity_photo_list);
      sKeys.put("layout/activity_policy_list_0", R.layout.activity_policy_list);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_detail_0", R.layout.activity_profile_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_guide_0", R.layout.activity_register_guide);
      sKeys.put("layout/activity_reward_0", R.layout.activity_reward);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sms_verification_0", R.layout.activity_sms_verification);
      sKeys.put("layout/activity_store_0", R.layout.activity_store);
      sKeys.put("layout/dialog_edit_string_0", R.layout.dialog_edit_string);
      sKeys.put("layout/dialog_location_terms_0", R.layout.dialog_location_terms);
      sKeys.put("layout/dialog_select_list_0", R.layout.dialog_select_list);
      sKeys.put("layout/dialog_send_message_0", R.layout.dialog_send_message);
      sKeys.put("layout/event_dialog_0", R.layout.event_dialog);
      sKeys.put("layout/exit_dialog_0", R.layout.exit_dialog);
      sKeys.put("layout/fragment_etc_0", R.layout.fragment_etc);
      sKeys.put("layout/fragment_member_list_0", R.layout.fragment_member_list);
      sKeys.put("layout/item_member_footer_0", R.layout.item_member_footer);
      sKeys.put("layout/item_member_list_0", R.layout.item_member_list);
      sKeys.put("layout/item_member_photo_0", R.layout.item_member_photo);
      sKeys.put("layout/item_member_section_0", R.layout.item_member_section);
      sKeys.put("layout/layout_appbar_0", R.layout.layout_appbar);
      sKeys.put("layout/row_app_item_0", R.layout.row_app_item);
      sKeys.put("layout/row_desc_item_0", R.layout.row_desc_item);
      sKeys.put("layout/row_free_charge_item_0", R.layout.row_free_charge_item);
      sKeys.put("layout/row_license_header_item_0", R.layout.row_license_header_item);
      sKeys.put("layout/row_license_item_0", R.layout.row_license_item);
      sKeys.put("layout/row_notice_item_0", R.layout.row_notice_item);
      sKeys.put("layout/row_point_item_0", R.layout.row_point_item);
      sKeys.put("layout/row_store_item_0", R.layout.row_store_item);
      // Last of the 44 tag entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP; keys are
      // distinct, so no put overwrites an earlier one.
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
    }
  }
}
