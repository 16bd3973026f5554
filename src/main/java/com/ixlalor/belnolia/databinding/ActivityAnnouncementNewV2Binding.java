/*
 * Gives typed, ready-resolved references to the views of the activity_announcement_new_v2 layout,
 * so callers reach its widgets without their own id lookups. Control enters through either inflate
 * method, which inflates the layout and passes the new root to bind; bind may also be called on a
 * root already inflated from the same layout. bind resolves 52 child ids in a fixed order and,
 * only when all are found, passes them with the root to the private constructor, which stores them
 * in final fields; otherwise it throws, naming the first id not found. Nothing changes after
 * construction, so one instance serves one inflated view tree.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.view.CustomCOUIScrollView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once an instance exists, because bind refuses to build one while any required
 * view is absent.
 */
public final class ActivityAnnouncementNewV2Binding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed only through getRoot; bind casts the
   * passed root to this type at its very end, so a layout whose root is another class fails there
   * with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from fl_container; like every field below it is final, so if this view is later
   * removed from the tree and replaced, the field still points at the original object.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Two groups typed as LinearLayout, so the layout must declare them as that class or a subclass
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout llAddressInfoOppoOneplus;

  @NonNull
  public final LinearLayout llAddressInfoRealme;

  /**
   * The numbered policy fields map onto layout ids whose digits are split by underscores, so
   * policyFiveContent51Text comes from policy_five_content_5_1_text; bind looks up the id
   * constants, not these field names.
   */
  @NonNull
  public final TextView policyFiveContent51Text;

  @NonNull
  public final TextView policyFourContent41Text;

  @NonNull
  public final TextView policyIncludeTextV21;

  /**
   * Five TextViews resolved in numeric order; the fourth comes from policy_one_info_4, whose
   * resource name carries an underscore before the digit while the other four ids do not.
   */
  @NonNull
  public final TextView policyOneInfo1;

  @NonNull
  public final TextView policyOneInfo2;

  @NonNull
  public final TextView policyOneInfo3;

  @NonNull
  public final TextView policyOneInfo4;

  @NonNull
  public final TextView policyOneInfo5;

  /**
   * Four TextViews whose ids encode section numbers, looked up in bind in the order 1_2_4, 3_10,
   * 3_6, 5_3, which follows the field order rather than numeric order.
   */
  @NonNull
  public final TextView policyOneTitle124ContentNew;

  @NonNull
  public final TextView policyOneTitle310ContentNew1;

  @NonNull
  public final TextView policyOneTitle36ContentNew1;

  @NonNull
  public final TextView policyOneTitle53Content;

  @NonNull
  public final TextView policySixContent61Text;

  /**
   * These three share the policy_six_content_6_1_text prefix with address, company and postal_code
   * suffixes; each is a separate required id, so removing any one from the layout makes bind
   * throw.
   */
  @NonNull
  public final TextView policySixContent61TextAddress;

  @NonNull
  public final TextView policySixContent61TextCompany;

  @NonNull
  public final TextView policySixContent61TextPostalCode;

  @NonNull
  public final TextView policyThreeContent31Text;

  @NonNull
  public final TextView policyTwoContent21Text;

  /**
   * Plain TextViews; this class never sets their text, so they show whatever the layout defines
   * until a caller changes it through these references.
   */
  @NonNull
  public final TextView policyUpdateTime1Tv;

  @NonNull
  public final TextView policyUseTime1Tv;

  /**
   * The calendar, message, notice and phone groups each hold six TextViews numbered 1 to 6, and
   * bind resolves them group by group in that numeric order.
   */
  @NonNull
  public final TextView privacyCalendarRight1;

  @NonNull
  public final TextView privacyCalendarRight2;

  @NonNull
  public final TextView privacyCalendarRight3;

  @NonNull
  public final TextView privacyCalendarRight4;

  @NonNull
  public final TextView privacyCalendarRight5;

  @NonNull
  public final TextView privacyCalendarRight6;

  /**
   * Resolved as a LinearLayout between the calendar and message groups; it is as mandatory as the
   * TextViews around it.
   */
  @NonNull
  public final LinearLayout privacyContainer;

  @NonNull
  public final TextView privacyMessageRight1;

  @NonNull
  public final TextView privacyMessageRight2;

  @NonNull
  public final TextView privacyMessageRight3;

  @NonNull
  public final TextView privacyMessageRight4;

  @NonNull
  public final TextView privacyMessageRight5;

  @NonNull
  public final TextView privacyMessageRight6;

  @NonNull
  public final TextView privacyNoticeRight1;

  @NonNull
  public final TextView privacyNoticeRight2;

  @NonNull
  public final TextView privacyNoticeRight3;

  @NonNull
  public final TextView privacyNoticeRight4;

  @NonNull
  public final TextView privacyNoticeRight5;

  @NonNull
  public final TextView privacyNoticeRight6;

  @NonNull
  public final TextView privacyPhoneRight1;

  @NonNull
  public final TextView privacyPhoneRight2;

  @NonNull
  public final TextView privacyPhoneRight3;

  @NonNull
  public final TextView privacyPhoneRight4;

  @NonNull
  public final TextView privacyPhoneRight5;

  @NonNull
  public final TextView privacyPhoneRight6;

  /**
   * Typed as the app's own CustomCOUIScrollView rather than a platform scroll view, so the layout
   * must declare that class or a subclass under the scrollView id.
   */
  @NonNull
  public final CustomCOUIScrollView scrollView;

  /**
   * The last three fields are also the last three lookups in bind, so a failure on tvContentTitle
   * means all 49 earlier lookups succeeded.
   */
  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLookUpHistory;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the parameter order mirrors the call at the end of bind, and swapping two TextView arguments
   * would still compile yet wire the wrong view to a field.
   */
  private ActivityAnnouncementNewV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llAddressInfoOppoOneplus,
      @NonNull LinearLayout llAddressInfoRealme, @NonNull TextView policyFiveContent51Text,
      @NonNull TextView policyFourContent41Text, @NonNull TextView policyIncludeTextV21,
      @NonNull TextView policyOneInfo1, @NonNull TextView policyOneInfo2,
      @NonNull TextView policyOneInfo3, @NonNull TextView policyOneInfo4,
      @NonNull TextView policyOneInfo5, @NonNull TextView policyOneTitle124ContentNew,
      @NonNull TextView policyOneTitle310ContentNew1,
      @NonNull TextView policyOneTitle36ContentNew1, @NonNull TextView policyOneTitle53Content,
      @NonNull TextView policySixContent61Text,
      @NonNull TextView policySixContent61TextAddress,
      @NonNull TextView policySixContent61TextCompany,
      @NonNull TextView policySixContent61TextPostalCode,
      @NonNull TextView policyThreeContent31Text, @NonNull TextView policyTwoContent21Text,
      @NonNull TextView policyUpdateTime1Tv, @NonNull TextView policyUseTime1Tv,
      @NonNull TextView privacyCalendarRight1, @NonNull TextView privacyCalendarRight2,
      @NonNull TextView privacyCalendarRight3, @NonNull TextView privacyCalendarRight4,
      @NonNull TextView privacyCalendarRight5, @NonNull TextView privacyCalendarRight6,
      @NonNull LinearLayout privacyContainer, @NonNull TextView privacyMessageRight1,
      @NonNull TextView privacyMessageRight2, @NonNull TextView privacyMessageRight3,
      @NonNull TextView privacyMessageRight4, @NonNull TextView privacyMessageRight5,
      @NonNull TextView privacyMessageRight6, @NonNull TextView privacyNoticeRight1,
      @NonNull TextView privacyNoticeRight2, @NonNull TextView privacyNoticeRight3,
      @NonNull TextView privacyNoticeRight4, @NonNull TextView privacyNoticeRight5,
      @NonNull TextView privacyNoticeRight6, @NonNull TextView privacyPhoneRight1,
      @NonNull TextView privacyPhoneRight2, @NonNull TextView privacyPhoneRight3,
      @NonNull TextView privacyPhoneRight4, @NonNull TextView privacyPhoneRight5,
      @NonNull TextView privacyPhoneRight6, @NonNull CustomCOUIScrollView scrollView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDownload,
      @NonNull TextView tvLookUpHistory) {
    // Plain assignments with no checks; the non-null guarantee on every field rests entirely on
    // bind having tested each reference first.
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llAddressInfoOppoOneplus = llAddressInfoOppoOneplus;
    this.llAddressInfoRealme = llAddressInfoRealme;
    this.policyFiveContent51Text = policyFiveContent51Text;
    this.policyFourContent41Text = policyFourContent41Text;
    this.policyIncludeTextV21 = policyIncludeTextV21;
    this.policyOneInfo1 = policyOneInfo1;
    this.policyOneInfo2 = policyOneInfo2;
    this.policyOneInfo3 = policyOneInfo3;
    this.policyOneInfo4 = policyOneInfo4;
    this.policyOneInfo5 = policyOneInfo5;
    this.policyOneTitle124ContentNew = policyOneTitle124ContentNew;
    this.policyOneTitle310ContentNew1 = policyOneTitle310ContentNew1;
    this.policyOneTitle36ContentNew1 = policyOneTitle36ContentNew1;
    this.policyOneTitle53Content = policyOneTitle53Content;
    this.policySixContent61Text = policySixContent61Text;
    this.policySixContent61TextAddress = policySixContent61TextAddress;
    this.policySixContent61TextCompany = policySixContent61TextCompany;
    this.policySixContent61TextPostalCode = policySixContent61TextPostalCode;
    this.policyThreeContent31Text = policyThreeContent31Text;
    this.policyTwoContent21Text = policyTwoContent21Text;
    this.policyUpdateTime1Tv = policyUpdateTime1Tv;
    this.policyUseTime1Tv = policyUseTime1Tv;
    this.privacyCalendarRight1 = privacyCalendarRight1;
    this.privacyCalendarRight2 = privacyCalendarRight2;
    this.privacyCalendarRight3 = privacyCalendarRight3;
    this.privacyCalendarRight4 = privacyCalendarRight4;
    this.privacyCalendarRight5 = privacyCalendarRight5;
    this.privacyCalendarRight6 = privacyCalendarRight6;
    this.privacyContainer = privacyContainer;
    this.privacyMessageRight1 = privacyMessageRight1;
    this.privacyMessageRight2 = privacyMessageRight2;
    this.privacyMessageRight3 = privacyMessageRight3;
    this.privacyMessageRight4 = privacyMessageRight4;
    this.privacyMessageRight5 = privacyMessageRight5;
    this.privacyMessageRight6 = privacyMessageRight6;
    this.privacyNoticeRight1 = privacyNoticeRight1;
    this.privacyNoticeRight2 = privacyNoticeRight2;
    this.privacyNoticeRight3 = privacyNoticeRight3;
    this.privacyNoticeRight4 = privacyNoticeRight4;
    this.privacyNoticeRight5 = privacyNoticeRight5;
    this.privacyNoticeRight6 = privacyNoticeRight6;
    this.privacyPhoneRight1 = privacyPhoneRight1;
    this.privacyPhoneRight2 = privacyPhoneRight2;
    this.privacyPhoneRight3 = privacyPhoneRight3;
    this.privacyPhoneRight4 = privacyPhoneRight4;
    this.privacyPhoneRight5 = privacyPhoneRight5;
    this.privacyPhoneRight6 = privacyPhoneRight6;
    this.scrollView = scrollView;
    this.tvContentTitle = tvContentTitle;
    this.tvDownload = tvDownload;
    this.tvLookUpHistory = tvLookUpHistory;
  }

  /**
   * Returns the same CoordinatorLayout on every call; every other field is a view found beneath
   * it, so placing this root on screen shows all of them.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityAnnouncementNewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and no attachment; that overload
    // and bind do all the work.
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent supplies layout parameters for the root during inflation; attaching is a
   * separate step below, driven only by attachToParent.
   */
  @NonNull
  public static ActivityAnnouncementNewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true, LayoutInflater would
    // return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_announcement_new_v2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // root is added before bind runs, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any view passed to bind directly;
    // inflate adds none of its own.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only when it is a CoordinatorLayout with all 52 ids beneath it;
   * on the first absent id it throws NullPointerException instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static ActivityAnnouncementNewV2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the shared
    // error path with a single break; the block can only be left by such a break, because its last
    // statement returns.
    missingId: {
      // id is assigned before each lookup, so when a break fires it already names the view not
      // found. Example: if the first four views exist but policy_four_content_4_1_text does not,
      // the fifth break leaves id at that constant and the remaining 47 ids are never tried.
      id = R.id.fl_container;
      // findChildViewById returns null when no view below rootView carries the id; the result is
      // cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view message.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_address_info_oppo_oneplus;
      LinearLayout llAddressInfoOppoOneplus = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfoOppoOneplus == null) {
        break missingId;
      }

      id = R.id.ll_address_info_realme;
      LinearLayout llAddressInfoRealme = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfoRealme == null) {
        break missingId;
      }

      id = R.id.policy_five_content_5_1_text;
      TextView policyFiveContent51Text = ViewBindings.findChildViewById(rootView, id);
      if (policyFiveContent51Text == null) {
        break missingId;
      }

      id = R.id.policy_four_content_4_1_text;
      TextView policyFourContent41Text = ViewBindings.findChildViewById(rootView, id);
      if (policyFourContent41Text == null) {
        break missingId;
      }

      id = R.id.policy_include_text_v2_1;
      TextView policyIncludeTextV21 = ViewBindings.findChildViewById(rootView, id);
      if (policyIncludeTextV21 == null) {
        break missingId;
      }

      id = R.id.policy_one_info1;
      TextView policyOneInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo1 == null) {
        break missingId;
      }

      id = R.id.policy_one_info2;
      TextView policyOneInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo2 == null) {
        break missingId;
      }

      id = R.id.policy_one_info3;
      TextView policyOneInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo3 == null) {
        break missingId;
      }

      // The resource name here is policy_one_info_4 with an underscore, unlike its neighbours; the
      // generated constant must match the layout's id exactly.
      id = R.id.policy_one_info_4;
      TextView policyOneInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo4 == null) {
        break missingId;
      }

      id = R.id.policy_one_info5;
      TextView policyOneInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo5 == null) {
        break missingId;
      }

      id = R.id.policy_one_title_1_2_4_content_new;
      TextView policyOneTitle124ContentNew = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle124ContentNew == null) {
        break missingId;
      }

      id = R.id.policy_one_title_3_10_content_new_1;
      TextView policyOneTitle310ContentNew1 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle310ContentNew1 == null) {
        break missingId;
      }

      id = R.id.policy_one_title_3_6_content_new_1;
      TextView policyOneTitle36ContentNew1 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle36ContentNew1 == null) {
        break missingId;
      }

      id = R.id.policy_one_title_5_3_content;
      TextView policyOneTitle53Content = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle53Content == null) {
        break missingId;
      }

      id = R.id.policy_six_content_6_1_text;
      TextView policySixContent61Text = ViewBindings.findChildViewById(rootView, id);
      if (policySixContent61Text == null) {
        break missingId;
      }

      id = R.id.policy_six_content_6_1_text_address;
      TextView policySixContent61TextAddress = ViewBindings.findChildViewById(rootView, id);
      if (policySixContent61TextAddress == null) {
        break missingId;
      }

      id = R.id.policy_six_content_6_1_text_company;
      TextView policySixContent61TextCompany = ViewBindings.findChildViewById(rootView, id);
      if (policySixContent61TextCompany == null) {
        break missingId;
      }

      id = R.id.policy_six_content_6_1_text_postal_code;
      TextView policySixContent61TextPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (policySixContent61TextPostalCode == null) {
        break missingId;
      }

      id = R.id.policy_three_content_3_1_text;
      TextView policyThreeContent31Text = ViewBindings.findChildViewById(rootView, id);
      if (policyThreeContent31Text == null) {
        break missingId;
      }

      id = R.id.policy_two_content_2_1_text;
      TextView policyTwoContent21Text = ViewBindings.findChildViewById(rootView, id);
      if (policyTwoContent21Text == null) {
        break missingId;
      }

      id = R.id.policy_update_time_1_tv;
      TextView policyUpdateTime1Tv = ViewBindings.findChildViewById(rootView, id);
      if (policyUpdateTime1Tv == null) {
        break missingId;
      }

      id = R.id.policy_use_time_1_tv;
      TextView policyUseTime1Tv = ViewBindings.findChildViewById(rootView, id);
      if (policyUseTime1Tv == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_1;
      TextView privacyCalendarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight1 == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_2;
      TextView privacyCalendarRight2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight2 == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_3;
      TextView privacyCalendarRight3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight3 == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_4;
      TextView privacyCalendarRight4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight4 == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_5;
      TextView privacyCalendarRight5 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight5 == null) {
        break missingId;
      }

      id = R.id.privacy_calendar_right_6;
      TextView privacyCalendarRight6 = ViewBindings.findChildViewById(rootView, id);
      if (privacyCalendarRight6 == null) {
        break missingId;
      }

      // Typed as LinearLayout, unlike the TextView lookups around it; the same null check and
      // early break apply.
      id = R.id.privacy_container;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_1;
      TextView privacyMessageRight1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight1 == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_2;
      TextView privacyMessageRight2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight2 == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_3;
      TextView privacyMessageRight3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight3 == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_4;
      TextView privacyMessageRight4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight4 == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_5;
      TextView privacyMessageRight5 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight5 == null) {
        break missingId;
      }

      id = R.id.privacy_message_right_6;
      TextView privacyMessageRight6 = ViewBindings.findChildViewById(rootView, id);
      if (privacyMessageRight6 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_1;
      TextView privacyNoticeRight1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight1 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_2;
      TextView privacyNoticeRight2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight2 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_3;
      TextView privacyNoticeRight3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight3 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_4;
      TextView privacyNoticeRight4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight4 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_5;
      TextView privacyNoticeRight5 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight5 == null) {
        break missingId;
      }

      id = R.id.privacy_notice_right_6;
      TextView privacyNoticeRight6 = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeRight6 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_1;
      TextView privacyPhoneRight1 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight1 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_2;
      TextView privacyPhoneRight2 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight2 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_3;
      TextView privacyPhoneRight3 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight3 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_4;
      TextView privacyPhoneRight4 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight4 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_5;
      TextView privacyPhoneRight5 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight5 == null) {
        break missingId;
      }

      id = R.id.privacy_phone_right_6;
      TextView privacyPhoneRight6 = ViewBindings.findChildViewById(rootView, id);
      if (privacyPhoneRight6 == null) {
        break missingId;
      }

      // The only camelCase id in this method; the generated constant R.id.scrollView must match
      // the layout's spelling exactly.
      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The final lookup; once it passes, all 52 views were found and only the root cast below can
      // still fail.
      id = R.id.tv_look_up_history;
      TextView tvLookUpHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUpHistory == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, so a root of the wrong type passes
      // all 52 lookups and then fails here; the arguments follow the constructor's parameter order
      // exactly.
      return new ActivityAnnouncementNewV2Binding((CoordinatorLayout) rootView, flContainer,
          llAddressInfoOppoOneplus, llAddressInfoRealme, policyFiveContent51Text,
          policyFourContent41Text, policyIncludeTextV21, policyOneInfo1, policyOneInfo2,
          policyOneInfo3, policyOneInfo4, policyOneInfo5, policyOneTitle124ContentNew,
          policyOneTitle310ContentNew1, policyOneTitle36ContentNew1, policyOneTitle53Content,
          policySixContent61Text, policySixContent61TextAddress, policySixContent61TextCompany,
          policySixContent61TextPostalCode, policyThreeContent31Text, policyTwoContent21Text,
          policyUpdateTime1Tv, policyUseTime1Tv, privacyCalendarRight1, privacyCalendarRight2,
          privacyCalendarRight3, privacyCalendarRight4, privacyCalendarRight5, privacyCalendarRight6,
          privacyContainer, privacyMessageRight1, privacyMessageRight2, privacyMessageRight3,
          privacyMessageRight4, privacyMessageRight5, privacyMessageRight6, privacyNoticeRight1,
          privacyNoticeRight2, privacyNoticeRight3, privacyNoticeRight4, privacyNoticeRight5,
          privacyNoticeRight6, privacyPhoneRight1, privacyPhoneRight2, privacyPhoneRight3,
          privacyPhoneRight4, privacyPhoneRight5, privacyPhoneRight6, scrollView, tvContentTitle,
          tvDownload, tvLookUpHistory);
    }
    // Reached only through a break, with id holding the failed constant; getResourceName returns
    // the full package:type/entry name, such as the package followed by
    // :id/policy_four_content_4_1_text, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return promise rather than yielding null; callers that may meet
    // a different layout can catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
