/*
 * Connects the app's layout resources to their binding classes for the AndroidX data binding
 * library, whose DataBinderMapper contract this class fills in. A layout resource id first passes
 * through a static table that turns it into a local number from 1 to 70. That number picks one
 * switch case, which checks the root view's tag against one exact string before constructing the
 * matching BindingImpl. In the other direction, getLayoutId turns such a tag string back into a
 * resource id, and convertBrIdToString turns a small integer into a property name; all tables are
 * static, filled once when their class is initialized and only read afterwards.
 */
package com.melvonix.android.timeselfcare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvonix.android.timeselfcare.databinding.AafActivityCountryCodesBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafActivityWebViewBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafCellCountryCodeBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafCellSearchPlaceholderBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentCountryCodesBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkImageBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkPhotoBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkPhotoPagerBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentNetworkVideoBindingImpl;
import com.melvonix.android.timeselfcare.databinding.AafFragmentWebViewBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityChangePasswordBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityNewWebViewBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityScheduleAppointmentBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityToolbarTemplateBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityTrackOrderListBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ActivityTrackOrderWalkThroughBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellAccountBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellActivityBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellAddAttachmentBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellAddOnBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellBillBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellCreditCardBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellHuaeBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellImageFileBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellProfileBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellRemoveCardBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellRewardsBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellRewardsForAllBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellServiceBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellShopBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellTicketBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellTrackOrderBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellVoiceBasicBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellVoiceHomeForwardBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellVoiceServiceFreeMinutesBindingImpl;
import com.melvonix.android.timeselfcare.databinding.CellWalkthroughItemBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentAccountHomeLoadingBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentAccountTrackOrderBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentAddOnDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentAppointmentRequestedBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentAttachmentDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentBillDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentBillingInfoDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentBillingInfoFormBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentContactUsBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentConversationDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentCreditCardDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentEditProfileBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeHowItWorksBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentHuaeShareBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentNewWebViewBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentNotificationSettingFormBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentProfileDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentScheduleAppointmentConfirmBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentServiceDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentSignUpBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentSsidFormBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentTicketDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.FragmentTimeHomeForwardDetailBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemCalendarLegendBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderAlmostThereBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderCheckBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderEquipmentBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderFinishBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderListBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderNoItemBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderOnlyTextBindingImpl;
import com.melvonix.android.timeselfcare.databinding.ItemTrackOrderScheduleBindingImpl;
import com.melvonix.android.timeselfcare.databinding.LayoutConnectionUpBindingImpl;
import com.melvonix.android.timeselfcare.databinding.LayoutTrackOrderActivationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, and every method reads only the static tables, so any instance behaves
 * like any other. Four things must agree for each layout: its resource id in
 * INTERNAL_LAYOUT_ID_LOOKUP, its switch case in getDataBinder, the tag literal in that case, and
 * its key in InnerLayoutIdLookup. If they drift apart, a tag that getLayoutId accepts can be
 * rejected by getDataBinder, or the reverse.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 70 without gaps, one per layout the switch in getDataBinder
   * handles. They must stay above zero and distinct. INTERNAL_LAYOUT_ID_LOOKUP answers 0 for an
   * unknown resource id and getDataBinder treats anything not above 0 as unknown, so a constant of
   * 0 would make its layout unreachable; two equal constants would not compile as separate switch
   * cases.
   */
  private static final int LAYOUT_AAFACTIVITYCOUNTRYCODES = 1;

  private static final int LAYOUT_AAFACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_AAFCELLCOUNTRYCODE = 3;

  private static final int LAYOUT_AAFCELLSEARCHPLACEHOLDER = 4;

  private static final int LAYOUT_AAFFRAGMENTCOUNTRYCODES = 5;

  private static final int LAYOUT_AAFFRAGMENTNETWORKIMAGE = 6;

  private static final int LAYOUT_AAFFRAGMENTNETWORKPHOTO = 7;

  private static final int LAYOUT_AAFFRAGMENTNETWORKPHOTOPAGER = 8;

  private static final int LAYOUT_AAFFRAGMENTNETWORKVIDEO = 9;

  private static final int LAYOUT_AAFFRAGMENTWEBVIEW = 10;

  /**
   * Numbers 11 to 16 cover the activity_ layouts, after the ten aaf__ layouts at 1 to 10. The
   * numbering follows the alphabetical order of the layout names, as do the static block and the
   * switch, but lookups do not depend on that order.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYNEWWEBVIEW = 12;

  private static final int LAYOUT_ACTIVITYSCHEDULEAPPOINTMENT = 13;

  private static final int LAYOUT_ACTIVITYTOOLBARTEMPLATE = 14;

  private static final int LAYOUT_ACTIVITYTRACKORDERLIST = 15;

  private static final int LAYOUT_ACTIVITYTRACKORDERWALKTHROUGH = 16;

  /**
   * The twenty cell_ layouts take numbers 17 to 36.
   */
  private static final int LAYOUT_CELLACCOUNT = 17;

  private static final int LAYOUT_CELLACTIVITY = 18;

  private static final int LAYOUT_CELLADDATTACHMENT = 19;

  private static final int LAYOUT_CELLADDON = 20;

  private static final int LAYOUT_CELLBILL = 21;

  private static final int LAYOUT_CELLCREDITCARD = 22;

  private static final int LAYOUT_CELLHUAE = 23;

  private static final int LAYOUT_CELLIMAGEFILE = 24;

  private static final int LAYOUT_CELLPROFILE = 25;

  private static final int LAYOUT_CELLREMOVECARD = 26;

  private static final int LAYOUT_CELLREWARDS = 27;

  private static final int LAYOUT_CELLREWARDSFORALL = 28;

  private static final int LAYOUT_CELLSERVICE = 29;

  private static final int LAYOUT_CELLSHOP = 30;

  private static final int LAYOUT_CELLTICKET = 31;

  private static final int LAYOUT_CELLTRACKORDER = 32;

  private static final int LAYOUT_CELLVOICEBASIC = 33;

  private static final int LAYOUT_CELLVOICEHOMEFORWARD = 34;

  private static final int LAYOUT_CELLVOICESERVICEFREEMINUTES = 35;

  private static final int LAYOUT_CELLWALKTHROUGHITEM = 36;

  /**
   * The twenty-three fragment_ layouts take numbers 37 to 59.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTHOMELOADING = 37;

  private static final int LAYOUT_FRAGMENTACCOUNTTRACKORDER = 38;

  private static final int LAYOUT_FRAGMENTADDONDETAIL = 39;

  private static final int LAYOUT_FRAGMENTAPPOINTMENTREQUESTED = 40;

  private static final int LAYOUT_FRAGMENTATTACHMENTDETAIL = 41;

  private static final int LAYOUT_FRAGMENTBILLDETAIL = 42;

  private static final int LAYOUT_FRAGMENTBILLINGINFODETAIL = 43;

  private static final int LAYOUT_FRAGMENTBILLINGINFOFORM = 44;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 45;

  private static final int LAYOUT_FRAGMENTCONVERSATIONDETAIL = 46;

  private static final int LAYOUT_FRAGMENTCREDITCARDDETAIL = 47;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 48;

  private static final int LAYOUT_FRAGMENTHUAEHOWITWORKS = 49;

  private static final int LAYOUT_FRAGMENTHUAESHARE = 50;

  private static final int LAYOUT_FRAGMENTNEWWEBVIEW = 51;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGFORM = 52;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 53;

  private static final int LAYOUT_FRAGMENTSCHEDULEAPPOINTMENTCONFIRM = 54;

  private static final int LAYOUT_FRAGMENTSERVICEDETAIL = 55;

  private static final int LAYOUT_FRAGMENTSIGNUP = 56;

  private static final int LAYOUT_FRAGMENTSSIDFORM = 57;

  private static final int LAYOUT_FRAGMENTTICKETDETAIL = 58;

  private static final int LAYOUT_FRAGMENTTIMEHOMEFORWARDDETAIL = 59;

  /**
   * The nine item_ layouts take numbers 60 to 68.
   */
  private static final int LAYOUT_ITEMCALENDARLEGEND = 60;

  private static final int LAYOUT_ITEMTRACKORDERALMOSTTHERE = 61;

  private static final int LAYOUT_ITEMTRACKORDERCHECK = 62;

  private static final int LAYOUT_ITEMTRACKORDEREQUIPMENT = 63;

  private static final int LAYOUT_ITEMTRACKORDERFINISH = 64;

  private static final int LAYOUT_ITEMTRACKORDERLIST = 65;

  private static final int LAYOUT_ITEMTRACKORDERNOITEM = 66;

  private static final int LAYOUT_ITEMTRACKORDERONLYTEXT = 67;

  private static final int LAYOUT_ITEMTRACKORDERSCHEDULE = 68;

  /**
   * The two layout_ layouts close the range at 69 and 70.
   */
  private static final int LAYOUT_LAYOUTCONNECTIONUP = 69;

  private static final int LAYOUT_LAYOUTTRACKORDERACTIVATION = 70;

  /**
   * Maps an R.layout resource id to the local number above, keyed by the resource id itself.
   * SparseIntArray.get(key) returns 0 for a missing key instead of throwing, which is why the
   * local numbers start at 1. The initial capacity of 70 equals the number of puts in the static
   * block, so the backing arrays do not grow while the table is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once, when the class is first initialized, before any method can read the table. Each
    // put pairs one layout's resource id with its local number. A second put for the same resource
    // id would replace the first, and a layout left out here makes getDataBinder return null for
    // it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__activity_country_codes, LAYOUT_AAFACTIVITYCOUNTRYCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__activity_web_view, LAYOUT_AAFACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__cell_country_code, LAYOUT_AAFCELLCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__cell_search_placeholder, LAYOUT_AAFCELLSEARCHPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_country_codes, LAYOUT_AAFFRAGMENTCOUNTRYCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_network_image, LAYOUT_AAFFRAGMENTNETWORKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_network_photo, LAYOUT_AAFFRAGMENTNETWORKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_network_photo_pager, LAYOUT_AAFFRAGMENTNETWORKPHOTOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_network_video, LAYOUT_AAFFRAGMENTNETWORKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaf__fragment_web_view, LAYOUT_AAFFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_web_view, LAYOUT_ACTIVITYNEWWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_schedule_appointment, LAYOUT_ACTIVITYSCHEDULEAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_template, LAYOUT_ACTIVITYTOOLBARTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_order_list, LAYOUT_ACTIVITYTRACKORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_order_walk_through, LAYOUT_ACTIVITYTRACKORDERWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_account, LAYOUT_CELLACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_activity, LAYOUT_CELLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_add_attachment, LAYOUT_CELLADDATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_add_on, LAYOUT_CELLADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_bill, LAYOUT_CELLBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_credit_card, LAYOUT_CELLCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_huae, LAYOUT_CELLHUAE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_image_file, LAYOUT_CELLIMAGEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_profile, LAYOUT_CELLPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_remove_card, LAYOUT_CELLREMOVECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_rewards, LAYOUT_CELLREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_rewards_for_all, LAYOUT_CELLREWARDSFORALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_service, LAYOUT_CELLSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shop, LAYOUT_CELLSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ticket, LAYOUT_CELLTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_track_order, LAYOUT_CELLTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_voice_basic, LAYOUT_CELLVOICEBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_voice_home_forward, LAYOUT_CELLVOICEHOMEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_voice_service_free_minutes, LAYOUT_CELLVOICESERVICEFREEMINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_walkthrough_item, LAYOUT_CELLWALKTHROUGHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_home_loading, LAYOUT_FRAGMENTACCOUNTHOMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_track_order, LAYOUT_FRAGMENTACCOUNTTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_on_detail, LAYOUT_FRAGMENTADDONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appointment_requested, LAYOUT_FRAGMENTAPPOINTMENTREQUESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachment_detail, LAYOUT_FRAGMENTATTACHMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bill_detail, LAYOUT_FRAGMENTBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_info_detail, LAYOUT_FRAGMENTBILLINGINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_billing_info_form, LAYOUT_FRAGMENTBILLINGINFOFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_detail, LAYOUT_FRAGMENTCONVERSATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_credit_card_detail, LAYOUT_FRAGMENTCREDITCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_huae_how_it_works, LAYOUT_FRAGMENTHUAEHOWITWORKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_huae_share, LAYOUT_FRAGMENTHUAESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_web_view, LAYOUT_FRAGMENTNEWWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting_form, LAYOUT_FRAGMENTNOTIFICATIONSETTINGFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_appointment_confirm, LAYOUT_FRAGMENTSCHEDULEAPPOINTMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_detail, LAYOUT_FRAGMENTSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ssid_form, LAYOUT_FRAGMENTSSIDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_detail, LAYOUT_FRAGMENTTICKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_home_forward_detail, LAYOUT_FRAGMENTTIMEHOMEFORWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_legend, LAYOUT_ITEMCALENDARLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_almost_there, LAYOUT_ITEMTRACKORDERALMOSTTHERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_check, LAYOUT_ITEMTRACKORDERCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_equipment, LAYOUT_ITEMTRACKORDEREQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_finish, LAYOUT_ITEMTRACKORDERFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_list, LAYOUT_ITEMTRACKORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_no_item, LAYOUT_ITEMTRACKORDERNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_only_text, LAYOUT_ITEMTRACKORDERONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_track_order_schedule, LAYOUT_ITEMTRACKORDERSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connection_up, LAYOUT_LAYOUTCONNECTIONUP);
    // The final entry brings the table to 70 keys, matching its initial capacity. A layout added
    // here also needs its constant, a switch case with its tag literal and a key in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_order_activation, LAYOUT_LAYOUTTRACKORDERACTIVATION);
  }

  /**
   * Builds the binding for one inflated root view, where layoutId is the R.layout resource id of
   * the layout the view came from. It returns a new BindingImpl for component and view, or null
   * when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, and it throws when a known layout's view
   * has no tag or the wrong one. Example: layoutId R.layout.cell_bill maps to 21, so case
   * LAYOUT_CELLBILL runs, and a tag of "layout/cell_bill_0" yields a CellBillBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the resource id is not one of the 70 layouts in the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag read entirely and fall through to null, so a view from such a
    // layout may carry any tag or none at all.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read.
      final Object tag = view.getTag();
      // A known layout always needs a tag. A null tag is reported with a plain RuntimeException
      // before the switch, so it never reaches the per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through into the next. No default is
      // needed because localizedLayoutId can only be one of the 70 constants put into the table.
      switch(localizedLayoutId) {
        case  LAYOUT_AAFACTIVITYCOUNTRYCODES: {
          // The literal sits on the left of equals and tag is an Object, so a tag that is not a
          // String, or a String with different text, compares false and leads to the throw below.
          // The match is exact and case-sensitive, including the double underscore, and must equal
          // this layout's key in InnerLayoutIdLookup character for character.
          if ("layout/aaf__activity_country_codes_0".equals(tag)) {
            // Each call constructs a fresh binding and nothing is cached, so two calls for the
            // same view return two distinct objects.
            return new AafActivityCountryCodesBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so a non-String tag appears in the
          // message in that form.
          throw new IllegalArgumentException("The tag for aaf__activity_country_codes is invalid. Received: " + tag);
        }
        // Because each case accepts only its own literal, a tag from another layout is rejected
        // here rather than producing the wrong binding. For example,
        // "layout/aaf__activity_country_codes_0" arriving with the layoutId of
        // aaf__activity_web_view is rejected.
        case  LAYOUT_AAFACTIVITYWEBVIEW: {
          if ("layout/aaf__activity_web_view_0".equals(tag)) {
            return new AafActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFCELLCOUNTRYCODE: {
          if ("layout/aaf__cell_country_code_0".equals(tag)) {
            return new AafCellCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__cell_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFCELLSEARCHPLACEHOLDER: {
          if ("layout/aaf__cell_search_placeholder_0".equals(tag)) {
            return new AafCellSearchPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__cell_search_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTCOUNTRYCODES: {
          if ("layout/aaf__fragment_country_codes_0".equals(tag)) {
            return new AafFragmentCountryCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_country_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTNETWORKIMAGE: {
          if ("layout/aaf__fragment_network_image_0".equals(tag)) {
            return new AafFragmentNetworkImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_network_image is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTNETWORKPHOTO: {
          if ("layout/aaf__fragment_network_photo_0".equals(tag)) {
            return new AafFragmentNetworkPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_network_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTNETWORKPHOTOPAGER: {
          if ("layout/aaf__fragment_network_photo_pager_0".equals(tag)) {
            return new AafFragmentNetworkPhotoPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_network_photo_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTNETWORKVIDEO: {
          if ("layout/aaf__fragment_network_video_0".equals(tag)) {
            return new AafFragmentNetworkVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_network_video is invalid. Received: " + tag);
        }
        case  LAYOUT_AAFFRAGMENTWEBVIEW: {
          if ("layout/aaf__fragment_web_view_0".equals(tag)) {
            return new AafFragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaf__fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWWEBVIEW: {
          if ("layout/activity_new_web_view_0".equals(tag)) {
            return new ActivityNewWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHEDULEAPPOINTMENT: {
          if ("layout/activity_schedule_appointment_0".equals(tag)) {
            return new ActivityScheduleAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLBARTEMPLATE: {
          if ("layout/activity_toolbar_template_0".equals(tag)) {
            return new ActivityToolbarTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_toolbar_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKORDERLIST: {
          if ("layout/activity_track_order_list_0".equals(tag)) {
            return new ActivityTrackOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKORDERWALKTHROUGH: {
          if ("layout/activity_track_order_walk_through_0".equals(tag)) {
            return new ActivityTrackOrderWalkThroughBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_order_walk_through is invalid. Received: " + tag);
        }
        // The twenty cell_ cases run from here to LAYOUT_CELLWALKTHROUGHITEM. In every case the
        // accepted tag is "layout/" plus the layout name plus "_0". Renaming a layout therefore
        // means changing the literal here, the name in the message below and the key in
        // InnerLayoutIdLookup.
        case  LAYOUT_CELLACCOUNT: {
          if ("layout/cell_account_0".equals(tag)) {
            return new CellAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_account is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLACTIVITY: {
          if ("layout/cell_activity_0".equals(tag)) {
            return new CellActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLADDATTACHMENT: {
          if ("layout/cell_add_attachment_0".equals(tag)) {
            return new CellAddAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_add_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLADDON: {
          if ("layout/cell_add_on_0".equals(tag)) {
            return new CellAddOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_add_on is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLBILL: {
          if ("layout/cell_bill_0".equals(tag)) {
            return new CellBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCREDITCARD: {
          if ("layout/cell_credit_card_0".equals(tag)) {
            return new CellCreditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_credit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLHUAE: {
          if ("layout/cell_huae_0".equals(tag)) {
            return new CellHuaeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_huae is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLIMAGEFILE: {
          if ("layout/cell_image_file_0".equals(tag)) {
            return new CellImageFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_image_file is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPROFILE: {
          if ("layout/cell_profile_0".equals(tag)) {
            return new CellProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREMOVECARD: {
          if ("layout/cell_remove_card_0".equals(tag)) {
            return new CellRemoveCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_remove_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREWARDS: {
          if ("layout/cell_rewards_0".equals(tag)) {
            return new CellRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREWARDSFORALL: {
          if ("layout/cell_rewards_for_all_0".equals(tag)) {
            return new CellRewardsForAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_rewards_for_all is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSERVICE: {
          if ("layout/cell_service_0".equals(tag)) {
            return new CellServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_service is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSHOP: {
          if ("layout/cell_shop_0".equals(tag)) {
            return new CellShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTICKET: {
          if ("layout/cell_ticket_0".equals(tag)) {
            return new CellTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTRACKORDER: {
          if ("layout/cell_track_order_0".equals(tag)) {
            return new CellTrackOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_track_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOICEBASIC: {
          if ("layout/cell_voice_basic_0".equals(tag)) {
            return new CellVoiceBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_voice_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOICEHOMEFORWARD: {
          if ("layout/cell_voice_home_forward_0".equals(tag)) {
            return new CellVoiceHomeForwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_voice_home_forward is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLVOICESERVICEFREEMINUTES: {
          if ("layout/cell_voice_service_free_minutes_0".equals(tag)) {
            return new CellVoiceServiceFreeMinutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_voice_service_free_minutes is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLWALKTHROUGHITEM: {
          if ("layout/cell_walkthrough_item_0".equals(tag)) {
            return new CellWalkthroughItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_walkthrough_item is invalid. Received: " + tag);
        }
        // The twenty-three fragment_ cases, numbered 37 to 59, start here.
        case  LAYOUT_FRAGMENTACCOUNTHOMELOADING: {
          if ("layout/fragment_account_home_loading_0".equals(tag)) {
            return new FragmentAccountHomeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_home_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTTRACKORDER: {
          if ("layout/fragment_account_track_order_0".equals(tag)) {
            return new FragmentAccountTrackOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_track_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDONDETAIL: {
          if ("layout/fragment_add_on_detail_0".equals(tag)) {
            return new FragmentAddOnDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_on_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPOINTMENTREQUESTED: {
          if ("layout/fragment_appointment_requested_0".equals(tag)) {
            return new FragmentAppointmentRequestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appointment_requested is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHMENTDETAIL: {
          if ("layout/fragment_attachment_detail_0".equals(tag)) {
            return new FragmentAttachmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attachment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLDETAIL: {
          if ("layout/fragment_bill_detail_0".equals(tag)) {
            return new FragmentBillDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bill_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGINFODETAIL: {
          if ("layout/fragment_billing_info_detail_0".equals(tag)) {
            return new FragmentBillingInfoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBILLINGINFOFORM: {
          if ("layout/fragment_billing_info_form_0".equals(tag)) {
            return new FragmentBillingInfoFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_billing_info_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATIONDETAIL: {
          if ("layout/fragment_conversation_detail_0".equals(tag)) {
            return new FragmentConversationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREDITCARDDETAIL: {
          if ("layout/fragment_credit_card_detail_0".equals(tag)) {
            return new FragmentCreditCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUAEHOWITWORKS: {
          if ("layout/fragment_huae_how_it_works_0".equals(tag)) {
            return new FragmentHuaeHowItWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_huae_how_it_works is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHUAESHARE: {
          if ("layout/fragment_huae_share_0".equals(tag)) {
            return new FragmentHuaeShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_huae_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWWEBVIEW: {
          if ("layout/fragment_new_web_view_0".equals(tag)) {
            return new FragmentNewWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGFORM: {
          if ("layout/fragment_notification_setting_form_0".equals(tag)) {
            return new FragmentNotificationSettingFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new FragmentProfileDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEAPPOINTMENTCONFIRM: {
          if ("layout/fragment_schedule_appointment_confirm_0".equals(tag)) {
            return new FragmentScheduleAppointmentConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_appointment_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEDETAIL: {
          if ("layout/fragment_service_detail_0".equals(tag)) {
            return new FragmentServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSSIDFORM: {
          if ("layout/fragment_ssid_form_0".equals(tag)) {
            return new FragmentSsidFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ssid_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETDETAIL: {
          if ("layout/fragment_ticket_detail_0".equals(tag)) {
            return new FragmentTicketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEHOMEFORWARDDETAIL: {
          if ("layout/fragment_time_home_forward_detail_0".equals(tag)) {
            return new FragmentTimeHomeForwardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_home_forward_detail is invalid. Received: " + tag);
        }
        // The item_ cases, numbered 60 to 68, follow. item_track_order_list is a separate layout
        // from activity_track_order_list, with its own tag and binding class, so their literals
        // must stay different.
        case  LAYOUT_ITEMCALENDARLEGEND: {
          if ("layout/item_calendar_legend_0".equals(tag)) {
            return new ItemCalendarLegendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_legend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERALMOSTTHERE: {
          if ("layout/item_track_order_almost_there_0".equals(tag)) {
            return new ItemTrackOrderAlmostThereBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_almost_there is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERCHECK: {
          if ("layout/item_track_order_check_0".equals(tag)) {
            return new ItemTrackOrderCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDEREQUIPMENT: {
          if ("layout/item_track_order_equipment_0".equals(tag)) {
            return new ItemTrackOrderEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERFINISH: {
          if ("layout/item_track_order_finish_0".equals(tag)) {
            return new ItemTrackOrderFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERLIST: {
          if ("layout/item_track_order_list_0".equals(tag)) {
            return new ItemTrackOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERNOITEM: {
          if ("layout/item_track_order_no_item_0".equals(tag)) {
            return new ItemTrackOrderNoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_no_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERONLYTEXT: {
          if ("layout/item_track_order_only_text_0".equals(tag)) {
            return new ItemTrackOrderOnlyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_only_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRACKORDERSCHEDULE: {
          if ("layout/item_track_order_schedule_0".equals(tag)) {
            return new ItemTrackOrderScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_track_order_schedule is invalid. Received: " + tag);
        }
        // The two layout_ cases close the switch.
        case  LAYOUT_LAYOUTCONNECTIONUP: {
          if ("layout/layout_connection_up_0".equals(tag)) {
            return new LayoutConnectionUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connection_up is invalid. Received: " + tag);
        }
        // This is the last of the 70 cases. A new layout added after it needs a tag literal here
        // that equals its key in InnerLayoutIdLookup exactly; otherwise its views would be
        // rejected here even though getLayoutId recognizes their tag.
        case  LAYOUT_LAYOUTTRACKORDERACTIVATION: {
          if ("layout/layout_track_order_activation_0".equals(tag)) {
            return new LayoutTrackOrderActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_track_order_activation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because every case inside the switch returns or
    // throws. Both this method and getLayoutId answer unknown input with an empty value, null or
    // 0, rather than an exception.
    return null;
  }

  /**
   * Array form of getDataBinder, for a layout given as several root views. It has no cases of its
   * own, so every path returns null. For a known layout id, its only other effect is that an
   * untagged first view throws, as in the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read. Reading it would
    // otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule as the single-view form applies: 0 means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout resource id, the same id getDataBinder takes as
   * layoutId. Example: "layout/cell_bill_0" gives R.layout.cell_bill, and passing that id to
   * getDataBinder with a view carrying the same tag leads to case LAYOUT_CELLBILL. The tag must
   * match a key exactly, so "layout/cell_bill_1" and "cell_bill_0" both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching InnerLayoutIdLookup. HashMap.get would also return null
    // for a null key here, since none is stored, so the early return matches what the lookup would
    // yield.
    if (tag == null) {
      return 0;
    }
    // The first reference to InnerLayoutIdLookup triggers its class initialization, which fills
    // the 70-entry map once. Until then the map is not built, so code that never calls getLayoutId
    // never pays for it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key, and the null check must come before unboxing,
    // since unboxing a null Integer throws NullPointerException. Returning 0 for "not found"
    // cannot clash with a real entry, because Android resource ids are never 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id from InnerBrLookup's numbering, 0 to 13, into its name: 6 gives
   * "creditCard" and 0 gives "_all". Any other id gives null, because SparseArray.get returns null
   * for a missing key, and the value is returned as is with no fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, this first reference to InnerBrLookup is what initializes it and fills
    // its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one further mapper as this mapper's dependency: the DataBinderMapperImpl of
   * androidx.databinding.library.baseAdapters. It is a different class from this one despite the
   * same simple name, which is why it is written with its full package. A new list and a new
   * instance are created on every call, and the list capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property names keyed by small consecutive ints. As a static nested class it is
   * initialized only on first use, from convertBrIdToString, so the table is built lazily and
   * exactly once. The JVM's class initialization rules make the finished table visible to every
   * thread that later reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 14 matches the 14 puts below, ids 0 through 13. SparseArray keeps its keys sorted
     * and finds them by binary search, so a lookup costs O(log n) rather than a direct index.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 holds "_all", and the other 13 names follow alphabetically from 1. Keys must stay
      // unique, because a second put for the same id would replace the first name.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "attachment");
      sKeys.put(3, "bill");
      sKeys.put(4, "billingInfo");
      sKeys.put(5, "conversation");
      sKeys.put(6, "creditCard");
      sKeys.put(7, "huae");
      sKeys.put(8, "imageFile");
      sKeys.put(9, "notificationSetting");
      sKeys.put(10, "profile");
      sKeys.put(11, "service");
      sKeys.put(12, "ticket");
      // This is the last id, 13. A name added after it would take 14, and the capacity above would
      // then be one short, which SparseArray absorbs by growing its arrays.
      sKeys.put(13, "walkthroughItem");
    }
  }

  /**
   * The table behind getLayoutId, from tag string to R.layout id, built lazily and once like
   * InnerBrLookup. Its keys must be the same literals the switch in getDataBinder compares
   * against. Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's
   * local number, so a tag found here leads straight to the case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 70 up to a 128-slot table. With the default load
     * factor of 0.75, its resize threshold is 96, so the 70 puts below fill it without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Values use the fully qualified R class, which is the same R the outer class names without
      // a package. Both tables therefore hold identical resource ids for each layout name.
      sKeys.put("layout/aaf__activity_country_codes_0", com.melvonix.android.timeselfcare.R.layout.aaf__activity_country_codes);
      sKeys.put("layout/aaf__activity_web_view_0", com.melvonix.android.timeselfcare.R.layout.aaf__activity_web_view);
      sKeys.put("layout/aaf__cell_country_code_0", com.melvonix.android.timeselfcare.R.layout.aaf__cell_country_code);
      sKeys.put("layout/aaf__cell_search_placeholder_0", com.melvonix.android.timeselfcare.R.layout.aaf__cell_search_placeholder);
      sKeys.put("layout/aaf__fragment_country_codes_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_country_codes);
      sKeys.put("layout/aaf__fragment_network_image_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_network_image);
      sKeys.put("layout/aaf__fragment_network_photo_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_network_photo);
      sKeys.put("layout/aaf__fragment_network_photo_pager_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_network_photo_pager);
      sKeys.put("layout/aaf__fragment_network_video_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_network_video);
      sKeys.put("layout/aaf__fragment_web_view_0", com.melvonix.android.timeselfcare.R.layout.aaf__fragment_web_view);
      sKeys.put("layout/activity_change_password_0", com.melvonix.android.timeselfcare.R.layout.activity_change_password);
      sKeys.put("layout/activity_new_web_view_0", com.melvonix.android.timeselfcare.R.layout.activity_new_web_view);
      sKeys.put("layout/activity_schedule_appointment_0", com.melvonix.android.timeselfcare.R.layout.activity_schedule_appointment);
      sKeys.put("layout/activity_toolbar_template_0", com.melvonix.android.timeselfcare.R.layout.activity_toolbar_template);
      sKeys.put("layout/activity_track_order_list_0", com.melvonix.android.timeselfcare.R.layout.activity_track_order_list);
      sKeys.put("layout/activity_track_order_walk_through_0", com.melvonix.android.timeselfcare.R.layout.activity_track_order_walk_through);
      sKeys.put("layout/cell_account_0", com.melvonix.android.timeselfcare.R.layout.cell_account);
      sKeys.put("layout/cell_activity_0", com.melvonix.android.timeselfcare.R.layout.cell_activity);
      sKeys.put("layout/cell_add_attachment_0", com.melvonix.android.timeselfcare.R.layout.cell_add_attachment);
      sKeys.put("layout/cell_add_on_0", com.melvonix.android.timeselfcare.R.layout.cell_add_on);
      sKeys.put("layout/cell_bill_0", com.melvonix.android.timeselfcare.R.layout.cell_bill);
      sKeys.put("layout/cell_credit_card_0", com.melvonix.android.timeselfcare.R.layout.cell_credit_card);
      sKeys.put("layout/cell_huae_0", com.melvonix.android.timeselfcare.R.layout.cell_huae);
      sKeys.put("layout/cell_image_file_0", com.melvonix.android.timeselfcare.R.layout.cell_image_file);
      sKeys.put("layout/cell_profile_0", com.melvonix.android.timeselfcare.R.layout.cell_profile);
      sKeys.put("layout/cell_remove_card_0", com.melvonix.android.timeselfcare.R.layout.cell_remove_card);
      sKeys.put("layout/cell_rewards_0", com.melvonix.android.timeselfcare.R.layout.cell_rewards);
      sKeys.put("layout/cell_rewards_for_all_0", com.melvonix.android.timeselfcare.R.layout.cell_rewards_for_all);
      sKeys.put("layout/cell_service_0", com.melvonix.android.timeselfcare.R.layout.cell_service);
      sKeys.put("layout/cell_shop_0", com.melvonix.android.timeselfcare.R.layout.cell_shop);
      sKeys.put("layout/cell_ticket_0", com.melvonix.android.timeselfcare.R.layout.cell_ticket);
      sKeys.put("layout/cell_track_order_0", com.melvonix.android.timeselfcare.R.layout.cell_track_order);
      sKeys.put("layout/cell_voice_basic_0", com.melvonix.android.timeselfcare.R.layout.cell_voice_basic);
      sKeys.put("layout/cell_voice_home_forward_0", com.melvonix.android.timeselfcare.R.layout.cell_voice_home_forward);
      sKeys.put("layout/cell_voice_service_free_minutes_0", com.melvonix.android.timeselfcare.R.layout.cell_voice_service_free_minutes);
      sKeys.put("layout/cell_walkthrough_item_0", com.melvonix.android.timeselfcare.R.layout.cell_walkthrough_item);
      sKeys.put("layout/fragment_account_home_loading_0", com.melvonix.android.timeselfcare.R.layout.fragment_account_home_loading);
      sKeys.put("layout/fragment_account_track_order_0", com.melvonix.android.timeselfcare.R.layout.fragment_account_track_order);
      sKeys.put("layout/fragment_add_on_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_add_on_detail);
      sKeys.put("layout/fragment_appointment_requested_0", com.melvonix.android.timeselfcare.R.layout.fragment_appointment_requested);
      sKeys.put("layout/fragment_attachment_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_attachment_detail);
      sKeys.put("layout/fragment_bill_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_bill_detail);
      sKeys.put("layout/fragment_billing_info_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_billing_info_detail);
      sKeys.put("layout/fragment_billing_info_form_0", com.melvonix.android.timeselfcare.R.layout.fragment_billing_info_form);
      sKeys.put("layout/fragment_contact_us_0", com.melvonix.android.timeselfcare.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_conversation_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_conversation_detail);
      sKeys.put("layout/fragment_credit_card_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_credit_card_detail);
      sKeys.put("layout/fragment_edit_profile_0", com.melvonix.android.timeselfcare.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_huae_how_it_works_0", com.melvonix.android.timeselfcare.R.layout.fragment_huae_how_it_works);
      sKeys.put("layout/fragment_huae_share_0", com.melvonix.android.timeselfcare.R.layout.fragment_huae_share);
      sKeys.put("layout/fragment_new_web_view_0", com.melvonix.android.timeselfcare.R.layout.fragment_new_web_view);
      sKeys.put("layout/fragment_notification_setting_form_0", com.melvonix.android.timeselfcare.R.layout.fragment_notification_setting_form);
      sKeys.put("layout/fragment_profile_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_profile_detail);
      sKeys.put("layout/fragment_schedule_appointment_confirm_0", com.melvonix.android.timeselfcare.R.layout.fragment_schedule_appointment_confirm);
      sKeys.put("layout/fragment_service_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_service_detail);
      sKeys.put("layout/fragment_sign_up_0", com.melvonix.android.timeselfcare.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_ssid_form_0", com.melvonix.android.timeselfcare.R.layout.fragment_ssid_form);
      sKeys.put("layout/fragment_ticket_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_ticket_detail);
      sKeys.put("layout/fragment_time_home_forward_detail_0", com.melvonix.android.timeselfcare.R.layout.fragment_time_home_forward_detail);
      sKeys.put("layout/item_calendar_legend_0", com.melvonix.android.timeselfcare.R.layout.item_calendar_legend);
      sKeys.put("layout/item_track_order_almost_there_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_almost_there);
      sKeys.put("layout/item_track_order_check_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_check);
      sKeys.put("layout/item_track_order_equipment_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_equipment);
      sKeys.put("layout/item_track_order_finish_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_finish);
      sKeys.put("layout/item_track_order_list_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_list);
      sKeys.put("layout/item_track_order_no_item_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_no_item);
      sKeys.put("layout/item_track_order_only_text_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_only_text);
      sKeys.put("layout/item_track_order_schedule_0", com.melvonix.android.timeselfcare.R.layout.item_track_order_schedule);
      sKeys.put("layout/layout_connection_up_0", com.melvonix.android.timeselfcare.R.layout.layout_connection_up);
      // This is the seventieth key: the map and INTERNAL_LAYOUT_ID_LOOKUP each hold exactly 70
      // entries, one per layout. Adding or removing a layout means editing both, together with its
      // constant and its switch case.
      sKeys.put("layout/layout_track_order_activation_0", com.melvonix.android.timeselfcare.R.layout.layout_track_order_activation);
    }
  }
}
