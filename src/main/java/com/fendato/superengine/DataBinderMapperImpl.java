/*
 * Turns Android layout resource ids into the binding object for that layout, and turns root-view
 * tags and variable ids back into layout ids and names, for the androidx data binding runtime that
 * calls these overrides. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local
 * number from 1 to 57. After the root view's tag has been checked, the switch in getDataBinder
 * picks a binding constructor by that number. getLayoutId runs the reverse route, from a tag
 * string through InnerLayoutIdLookup to the resource id, and convertBrIdToString reads
 * InnerBrLookup. All lookup tables are static, filled once in static initializers and shared by
 * every instance, and no method here writes to them. Layouts not listed yield null or 0, and
 * collectDependencies returns two further mapper instances.
 */
package com.fendato.superengine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActFriendCardEditBinding;
import unnamed.ActFriendDetailBinding;
import unnamed.ActFriendMyBinding;
import unnamed.ActFriendReportBinding;
import unnamed.ActFriendSendBinding;
import unnamed.ActSignInBinding;
import unnamed.ActivityCardManagementBinding;
import unnamed.ActivityCashBinding;
import unnamed.ActivityCashRecordBinding;
import unnamed.ActivityChangePwdBinding;
import unnamed.ActivityEditUserBinding;
import unnamed.ActivityForgetPasswordBinding;
import unnamed.ActivityInviteRecordBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityMessageManagementBinding;
import unnamed.ActivityProfessionBinding;
import unnamed.ActivityRegisterBinding;
import unnamed.ActivitySelectLocationBinding;
import unnamed.ActivitySuperGuideBinding;
import unnamed.CitySearchItemBinding;
import unnamed.CustomersManagerFragmentBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.DialogBaseBinding;
import unnamed.DialogFriendContentBinding;
import unnamed.DialogMessageBinding;
import unnamed.DialogPaymentPwdBinding;
import unnamed.DialogPopupFriendBinding;
import unnamed.DialogPopupTimeBinding;
import unnamed.DialogProvinceSelectorBinding;
import unnamed.DialogSelectQrBinding;
import unnamed.DialogSelectShareBinding;
import unnamed.FeedbackFragmentBinding;
import unnamed.FgFriendCircleBinding;
import unnamed.FragmentInviteBinding;
import unnamed.FragmentSuperGuideVideoBinding;
import unnamed.FrameDataBinding;
import unnamed.GuideItemBinding;
import unnamed.HomeBinding;
import unnamed.InviteBinding;
import unnamed.ItemBannerInviteBinding;
import unnamed.ItemCashRecordBinding;
import unnamed.ItemCityContactsBinding;
import unnamed.ItemHotRecommendBinding;
import unnamed.ItemInviteRecordBinding;
import unnamed.ItemMessageManagementBinding;
import unnamed.ItemMoneyBinding;
import unnamed.ItemPickerImgeBinding;
import unnamed.MoneyBinding;
import unnamed.MyIndexBinding;
import unnamed.PoiItemBinding;
import unnamed.RelativeBinding;
import unnamed.SettingBinding;
import unnamed.StatusPageBinding;
import unnamed.SuperCustomersBinding2;
import unnamed.VipBinding;
import unnamed.VipPackageItemBinding;
import unnamed.WebFragmentBinding;

/**
 * Every public method overrides a DataBinderMapper hook. The class holds no instance state, so
 * separate instances answer every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 57 with no gaps. They must stay above 0 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as a layout it does
   * not handle. Each number is put into the lookup exactly once and has exactly one switch case.
   */
  private static final int LAYOUT_ACTFRIENDCARDEDIT = 1;

  private static final int LAYOUT_ACTFRIENDDETAIL = 2;

  private static final int LAYOUT_ACTFRIENDMY = 3;

  private static final int LAYOUT_ACTFRIENDREPORT = 4;

  private static final int LAYOUT_ACTFRIENDSEND = 5;

  private static final int LAYOUT_ACTSIGNIN = 6;

  private static final int LAYOUT_ACTIVITYCARDMANAGEMENT = 7;

  private static final int LAYOUT_ACTIVITYCASH = 8;

  private static final int LAYOUT_ACTIVITYCASHRECORD = 9;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 10;

  private static final int LAYOUT_ACTIVITYCUSTOMERSMANAGER = 11;

  private static final int LAYOUT_ACTIVITYEDITUSER = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYINVITE = 15;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMESSAGEMANAGEMENT = 19;

  private static final int LAYOUT_ACTIVITYPROFESSION = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYSELECTLOCATION = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSTATUSPAGE = 24;

  private static final int LAYOUT_ACTIVITYSUPERCUSTOMERS = 25;

  private static final int LAYOUT_ACTIVITYSUPERGUIDE = 26;

  private static final int LAYOUT_ACTIVITYVIP = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_DIALOGBASE = 29;

  private static final int LAYOUT_DIALOGFRIENDCONTENT = 30;

  /**
   * Constant names follow the layout file names, not the binding class names: number 31 is
   * dialog_loading, whose case builds a FrameDataBinding.
   */
  private static final int LAYOUT_DIALOGLOADING = 31;

  private static final int LAYOUT_DIALOGMESSAGE = 32;

  private static final int LAYOUT_DIALOGPAYMENTPWD = 33;

  private static final int LAYOUT_DIALOGPOPUPFRIEND = 34;

  private static final int LAYOUT_DIALOGPOPUPTIME = 35;

  private static final int LAYOUT_DIALOGPROVINCESELECTOR = 36;

  private static final int LAYOUT_DIALOGSELECTQR = 37;

  private static final int LAYOUT_DIALOGSELECTSHARE = 38;

  private static final int LAYOUT_DIALOGSIGNINSUCCESS = 39;

  private static final int LAYOUT_FGFRIENDCIRCLE = 40;

  private static final int LAYOUT_FRAGMENTHOME = 41;

  private static final int LAYOUT_FRAGMENTINVITE = 42;

  private static final int LAYOUT_FRAGMENTMONEY = 43;

  private static final int LAYOUT_FRAGMENTMY = 44;

  private static final int LAYOUT_FRAGMENTSUPERGUIDEVIDEO = 45;

  private static final int LAYOUT_ITEMBANNERINVITE = 46;

  private static final int LAYOUT_ITEMCASHRECORD = 47;

  private static final int LAYOUT_ITEMCITYCONTACTS = 48;

  private static final int LAYOUT_ITEMCONTACTS = 49;

  private static final int LAYOUT_ITEMHOTRECOMMEND = 50;

  private static final int LAYOUT_ITEMINVITERECORD = 51;

  private static final int LAYOUT_ITEMLOCATION = 52;

  private static final int LAYOUT_ITEMMESSAGEMANAGEMENT = 53;

  private static final int LAYOUT_ITEMMONEY = 54;

  private static final int LAYOUT_ITEMPICKERIMGE = 55;

  private static final int LAYOUT_ITEMTUTORIALS = 56;

  private static final int LAYOUT_ITEMVIP = 57;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 57 equals the number of puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Each put pairs one layout resource with its local number. A put added without a matching
    // switch case makes getDataBinder fall out of the switch and return null instead of building
    // or throwing, so the constant, the put and the case have to be added together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_friend_card_edit, LAYOUT_ACTFRIENDCARDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_friend_detail, LAYOUT_ACTFRIENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_friend_my, LAYOUT_ACTFRIENDMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_friend_report, LAYOUT_ACTFRIENDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_friend_send, LAYOUT_ACTFRIENDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_sign_in, LAYOUT_ACTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_management, LAYOUT_ACTIVITYCARDMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash, LAYOUT_ACTIVITYCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_record, LAYOUT_ACTIVITYCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customers_manager, LAYOUT_ACTIVITYCUSTOMERSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_management, LAYOUT_ACTIVITYMESSAGEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profession, LAYOUT_ACTIVITYPROFESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_location, LAYOUT_ACTIVITYSELECTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_status_page, LAYOUT_ACTIVITYSTATUSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_customers, LAYOUT_ACTIVITYSUPERCUSTOMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_guide, LAYOUT_ACTIVITYSUPERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_friend_content, LAYOUT_DIALOGFRIENDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_pwd, LAYOUT_DIALOGPAYMENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup_friend, LAYOUT_DIALOGPOPUPFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_popup_time, LAYOUT_DIALOGPOPUPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province_selector, LAYOUT_DIALOGPROVINCESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_qr, LAYOUT_DIALOGSELECTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_share, LAYOUT_DIALOGSELECTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in_success, LAYOUT_DIALOGSIGNINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_friend_circle, LAYOUT_FGFRIENDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_money, LAYOUT_FRAGMENTMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_guide_video, LAYOUT_FRAGMENTSUPERGUIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_invite, LAYOUT_ITEMBANNERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_record, LAYOUT_ITEMCASHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_contacts, LAYOUT_ITEMCITYCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts, LAYOUT_ITEMCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_recommend, LAYOUT_ITEMHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_record, LAYOUT_ITEMINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_management, LAYOUT_ITEMMESSAGEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_money, LAYOUT_ITEMMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picker_imge, LAYOUT_ITEMPICKERIMGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorials, LAYOUT_ITEMTUTORIALS);
    // Last of 57 puts, one per constant, so every local number from 1 to 57 can be reached from
    // some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip, LAYOUT_ITEMVIP);
  }

  /**
   * Builds the binding for one inflated root view in three steps: resource id to local number, tag
   * check, then the constructor for that number. Example: R.layout.activity_login maps to 17, the
   * tag must equal "layout/activity_login_0", and an ActivityLoginBinding wrapping the view is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is how resource ids outside
    // the 57 listed layouts are told apart from known ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts touch the view at all. An unknown id skips straight to the null return
    // below without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the check in whichever case runs. The view must be
      // non-null here, or the getTag call throws a NullPointerException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag raises a RuntimeException instead of returning null,
      // so this outcome cannot be confused with an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag to the single accepted string for that
      // layout and build its binding, otherwise throw an IllegalArgumentException naming the
      // layout and the tag received. The string literal is the receiver of equals, so a tag that
      // is not a String fails the match instead of causing a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTFRIENDCARDEDIT: {
          // Only the exact string ending in _0 is accepted. A tag such as
          // "layout/act_friend_card_edit_1" fails equals and reaches the throw below.
          if ("layout/act_friend_card_edit_0".equals(tag)) {
            return new ActFriendCardEditBinding(component, view);
          }
          // Thrown, not returned: a known layout with a mismatching tag never yields null. The
          // message appends the received tag through string concatenation, so any tag object's
          // toString shows up in it.
          throw new IllegalArgumentException("The tag for act_friend_card_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFRIENDDETAIL: {
          if ("layout/act_friend_detail_0".equals(tag)) {
            return new ActFriendDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_friend_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFRIENDMY: {
          if ("layout/act_friend_my_0".equals(tag)) {
            return new ActFriendMyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_friend_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFRIENDREPORT: {
          if ("layout/act_friend_report_0".equals(tag)) {
            return new ActFriendReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_friend_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTFRIENDSEND: {
          if ("layout/act_friend_send_0".equals(tag)) {
            return new ActFriendSendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_friend_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSIGNIN: {
          if ("layout/act_sign_in_0".equals(tag)) {
            return new ActSignInBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for act_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDMANAGEMENT: {
          if ("layout/activity_card_management_0".equals(tag)) {
            return new ActivityCardManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASH: {
          if ("layout/activity_cash_0".equals(tag)) {
            return new ActivityCashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHRECORD: {
          if ("layout/activity_cash_record_0".equals(tag)) {
            return new ActivityCashRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSMANAGER: {
          if ("layout/activity_customers_manager_0".equals(tag)) {
            // Here the binding class does not follow the layout name: activity_customers_manager
            // builds a CustomersManagerFragmentBinding. Each case pairs its tag with its class
            // explicitly, so renaming a binding class means editing only this constructor call.
            return new CustomersManagerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customers_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            // activity_feedback likewise builds FeedbackFragmentBinding, a class name unrelated to
            // its layout name.
            return new FeedbackFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            // activity_invite builds InviteBinding, while fragment_invite further down builds a
            // separate FragmentInviteBinding. The two layouts share no binding class.
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECORD: {
          if ("layout/activity_invite_record_0".equals(tag)) {
            return new ActivityInviteRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEMANAGEMENT: {
          if ("layout/activity_message_management_0".equals(tag)) {
            return new ActivityMessageManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFESSION: {
          if ("layout/activity_profession_0".equals(tag)) {
            return new ActivityProfessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profession is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTLOCATION: {
          if ("layout/activity_select_location_0".equals(tag)) {
            return new ActivitySelectLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            // activity_setting builds SettingBinding. The tag string, not the class, ties this
            // case to its layout.
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATUSPAGE: {
          if ("layout/activity_status_page_0".equals(tag)) {
            return new StatusPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_status_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERCUSTOMERS: {
          if ("layout/activity_super_customers_0".equals(tag)) {
            // activity_super_customers builds SuperCustomersBinding2. The suffix is part of the
            // class name as it stands, and only this case refers to it.
            return new SuperCustomersBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_customers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPERGUIDE: {
          if ("layout/activity_super_guide_0".equals(tag)) {
            return new ActivitySuperGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new VipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            // activity_webview builds WebFragmentBinding.
            return new WebFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            return new DialogBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRIENDCONTENT: {
          if ("layout/dialog_friend_content_0".equals(tag)) {
            return new DialogFriendContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_friend_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            // dialog_loading builds FrameDataBinding, the case named in the constant comment
            // above.
            return new FrameDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTPWD: {
          if ("layout/dialog_payment_pwd_0".equals(tag)) {
            return new DialogPaymentPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPFRIEND: {
          if ("layout/dialog_popup_friend_0".equals(tag)) {
            return new DialogPopupFriendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOPUPTIME: {
          if ("layout/dialog_popup_time_0".equals(tag)) {
            return new DialogPopupTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_popup_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVINCESELECTOR: {
          if ("layout/dialog_province_selector_0".equals(tag)) {
            return new DialogProvinceSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_province_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTQR: {
          if ("layout/dialog_select_qr_0".equals(tag)) {
            return new DialogSelectQrBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTSHARE: {
          if ("layout/dialog_select_share_0".equals(tag)) {
            return new DialogSelectShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNINSUCCESS: {
          if ("layout/dialog_sign_in_success_0".equals(tag)) {
            // dialog_sign_in_success builds RelativeBinding, so searching for a class named after
            // this layout finds nothing.
            return new RelativeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FGFRIENDCIRCLE: {
          if ("layout/fg_friend_circle_0".equals(tag)) {
            return new FgFriendCircleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_friend_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home builds HomeBinding. fragment_money and fragment_my below build
            // MoneyBinding and MyIndexBinding.
            return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONEY: {
          if ("layout/fragment_money_0".equals(tag)) {
            return new MoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_money is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new MyIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERGUIDEVIDEO: {
          if ("layout/fragment_super_guide_video_0".equals(tag)) {
            return new FragmentSuperGuideVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_guide_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERINVITE: {
          if ("layout/item_banner_invite_0".equals(tag)) {
            return new ItemBannerInviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHRECORD: {
          if ("layout/item_cash_record_0".equals(tag)) {
            return new ItemCashRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYCONTACTS: {
          if ("layout/item_city_contacts_0".equals(tag)) {
            // item_city_contacts builds ItemCityContactsBinding, while the next case,
            // item_contacts, builds CitySearchItemBinding. The similar names make these two easy
            // to swap when editing.
            return new ItemCityContactsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTACTS: {
          if ("layout/item_contacts_0".equals(tag)) {
            // item_contacts pairs with CitySearchItemBinding, not with a class named after
            // item_contacts.
            return new CitySearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTRECOMMEND: {
          if ("layout/item_hot_recommend_0".equals(tag)) {
            return new ItemHotRecommendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITERECORD: {
          if ("layout/item_invite_record_0".equals(tag)) {
            return new ItemInviteRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            // item_location builds PoiItemBinding.
            return new PoiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEMANAGEMENT: {
          if ("layout/item_message_management_0".equals(tag)) {
            return new ItemMessageManagementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEY: {
          if ("layout/item_money_0".equals(tag)) {
            return new ItemMoneyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICKERIMGE: {
          if ("layout/item_picker_imge_0".equals(tag)) {
            return new ItemPickerImgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picker_imge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALS: {
          if ("layout/item_tutorials_0".equals(tag)) {
            // item_tutorials builds GuideItemBinding.
            return new GuideItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorials is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIP: {
          if ("layout/item_vip_0".equals(tag)) {
            // item_vip builds VipPackageItemBinding. This is the last case, and every one of the
            // 57 local numbers has a case that either returns or throws.
            return new VipPackageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP. For a known id, every
    // case either returns a binding or throws before this line.
    return null;
  }

  /**
   * Overload taking an array of root views. It repeats the layout lookup and the tag presence
   * check of the single-view method against the first element of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once. This guard also keeps the views[0] access below
    // from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, with 0 standing for an unlisted resource id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read. A
      // null first element would make getTag throw here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root view has no tag raises a RuntimeException, matching the
        // single-view method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload that does not throw ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to the R.layout id it belongs to, with 0
   * meaning no match. Example: "layout/activity_main_0" gives R.layout.activity_main, and any
   * string not listed in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag string that is not a key. The match is exact, so case and
    // suffix must agree character for character.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing entry returns 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 3 are listed; SparseArray.get
   * returns null for any other id, negative ones included, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding two new mapper instances on every call, with nothing cached between
   * calls. The order of the adds below is the order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static name table for variable ids, read by convertBrIdToString. The private constructor below
   * leaves the static field as the only way to use it.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 4 matches the four puts in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids are dense and start at 0: id 0 maps to "_all", and ids 1 to 3 map to the three names
      // below. Reusing an id in another put would overwrite the earlier name without any error.
      sKeys.put(0, "_all");
      sKeys.put(1, "obj");
      sKeys.put(2, "type");
      sKeys.put(3, "viewModel");
    }

    /**
     * No instances; the class only carries the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys are the same strings the switch in
   * getDataBinder compares against, so any tag accepted there is also found here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 57 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key has the form layout/<name>_0 and maps to the R.layout id of that name. Changing a
      // key here without changing the matching case string makes getLayoutId return 0 for a tag
      // that getDataBinder still accepts, or the reverse.
      sKeys.put("layout/act_friend_card_edit_0", R.layout.act_friend_card_edit);
      sKeys.put("layout/act_friend_detail_0", R.layout.act_friend_detail);
      sKeys.put("layout/act_friend_my_0", R.layout.act_friend_my);
      sKeys.put("layout/act_friend_report_0", R.layout.act_friend_report);
      sKeys.put("layout/act_friend_send_0", R.layout.act_friend_send);
      sKeys.put("layout/act_sign_in_0", R.layout.act_sign_in);
      sKeys.put("layout/activity_card_management_0", R.layout.activity_card_management);
      sKeys.put("layout/activity_cash_0", R.layout.activity_cash);
      sKeys.put("layout/activity_cash_record_0", R.layout.activity_cash_record);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_customers_manager_0", R.layout.activity_customers_manager);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_management_0", R.layout.activity_message_management);
      sKeys.put("layout/activity_profession_0", R.layout.activity_profession);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_status_page_0", R.layout.activity_status_page);
      sKeys.put("layout/activity_super_customers_0", R.layout.activity_super_customers);
      sKeys.put("layout/activity_super_guide_0", R.layout.activity_super_guide);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_base_0", R.layout.dialog_base);
      sKeys.put("layout/dialog_friend_content_0", R.layout.dialog_friend_content);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/dialog_payment_pwd_0", R.layout.dialog_payment_pwd);
      sKeys.put("layout/dialog_popup_friend_0", R.layout.dialog_popup_friend);
      sKeys.put("layout/dialog_popup_time_0", R.layout.dialog_popup_time);
      sKeys.put("layout/dialog_province_selector_0", R.layout.dialog_province_selector);
      sKeys.put("layout/dialog_select_qr_0", R.layout.dialog_select_qr);
      sKeys.put("layout/dialog_select_share_0", R.layout.dialog_select_share);
      // The key for dialog_sign_in_success maps to its own resource id, even though its binding
      // class is named RelativeBinding. This table never refers to binding classes.
      sKeys.put("layout/dialog_sign_in_success_0", R.layout.dialog_sign_in_success);
      sKeys.put("layout/fg_friend_circle_0", R.layout.fg_friend_circle);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_0", R.layout.fragment_invite);
      sKeys.put("layout/fragment_money_0", R.layout.fragment_money);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_super_guide_video_0", R.layout.fragment_super_guide_video);
      sKeys.put("layout/item_banner_invite_0", R.layout.item_banner_invite);
      sKeys.put("layout/item_cash_record_0", R.layout.item_cash_record);
      sKeys.put("layout/item_city_contacts_0", R.layout.item_city_contacts);
      // item_contacts and item_city_contacts are separate keys with separate resource ids; HashMap
      // keys are matched exactly, so neither shadows the other.
      sKeys.put("layout/item_contacts_0", R.layout.item_contacts);
      sKeys.put("layout/item_hot_recommend_0", R.layout.item_hot_recommend);
      sKeys.put("layout/item_invite_record_0", R.layout.item_invite_record);
      sKeys.put("layout/item_location_0", R.layout.item_location);
      sKeys.put("layout/item_message_management_0", R.layout.item_message_management);
      sKeys.put("layout/item_money_0", R.layout.item_money);
      sKeys.put("layout/item_picker_imge_0", R.layout.item_picker_imge);
      sKeys.put("layout/item_tutorials_0", R.layout.item_tutorials);
      // Last of 57 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP and the switch cases.
      sKeys.put("layout/item_vip_0", R.layout.item_vip);
    }

    /**
     * No instances; the class only carries the static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
