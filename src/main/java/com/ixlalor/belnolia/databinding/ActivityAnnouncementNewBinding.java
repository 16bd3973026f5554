/*
 * Binds the views of the activity_announcement_new layout to typed fields, so callers can reach
 * each one without their own findViewById calls. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up forty-eight child views by id and stops at the first one that is
 * absent. Otherwise it builds an instance holding all of them together with the CoordinatorLayout
 * root. Every field is final and set once in the private constructor, so a binding never changes
 * after bind returns.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding, so getRoot is its contract with generic view-binding code. The
 * constructor is private, so the only way to obtain an instance is through bind, either directly
 * or through inflate.
 */
public final class ActivityAnnouncementNewBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to CoordinatorLayout. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView policyFiveContent51Text;

  @NonNull
  public final TextView policyFourContent41Text;

  @NonNull
  public final TextView policyIncludeText1;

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

  @NonNull
  public final TextView policyOneTitle121ContentNew;

  @NonNull
  public final TextView policyOneTitle124ContentNew;

  @NonNull
  public final TextView policyOneTitle125ContentNew;

  @NonNull
  public final TextView policySixContent61Text;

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

  @NonNull
  public final TextView policyUpdateTime1Tv;

  @NonNull
  public final TextView policyUseTime1Tv;

  /**
   * The calendar, message, notice and phone groups each have six fields numbered 1 to 6. Field N
   * of a group maps to the id ending in _N, such as privacy_calendar_right_3 for
   * privacyCalendarRight3.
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
   * This is the only LinearLayout field. If the layout element with id privacy_container changes
   * type, this declared type must change with it, or the assignment in bind throws
   * ClassCastException at runtime.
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
   * Uses the project's own CustomCOUIScrollView type. Its id is R.id.scrollView, in camel case,
   * unlike the snake_case ids of the other fields.
   */
  @NonNull
  public final CustomCOUIScrollView scrollView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLookUpHistory;

  /**
   * Called only from bind. Almost every parameter is a TextView, so swapping two arguments at the
   * call in bind still compiles but wires a field to the wrong view. Argument order there must
   * track this parameter list exactly.
   */
  private ActivityAnnouncementNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView policyFiveContent51Text, @NonNull TextView policyFourContent41Text,
      @NonNull TextView policyIncludeText1, @NonNull TextView policyOneInfo1,
      @NonNull TextView policyOneInfo2, @NonNull TextView policyOneInfo3,
      @NonNull TextView policyOneInfo4, @NonNull TextView policyOneInfo5,
      @NonNull TextView policyOneTitle121ContentNew,
      @NonNull TextView policyOneTitle124ContentNew, @NonNull TextView policyOneTitle125ContentNew,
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
    // No null checks are made here. Non-null values are guaranteed solely by the lookups in bind
    // that run before this constructor is called.
    this.rootView = rootView;
    this.policyFiveContent51Text = policyFiveContent51Text;
    this.policyFourContent41Text = policyFourContent41Text;
    this.policyIncludeText1 = policyIncludeText1;
    this.policyOneInfo1 = policyOneInfo1;
    this.policyOneInfo2 = policyOneInfo2;
    this.policyOneInfo3 = policyOneInfo3;
    this.policyOneInfo4 = policyOneInfo4;
    this.policyOneInfo5 = policyOneInfo5;
    this.policyOneTitle121ContentNew = policyOneTitle121ContentNew;
    this.policyOneTitle124ContentNew = policyOneTitle124ContentNew;
    this.policyOneTitle125ContentNew = policyOneTitle125ContentNew;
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
   * Returns the same root on every call, typed as CoordinatorLayout rather than plain View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // and is attached nowhere. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true. Otherwise
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityAnnouncementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching. With a non-null parent,
    // LayoutInflater still builds layout params for the root from that parent, but returns the
    // inflated root itself rather than the parent. Passing true would make inflate return parent,
    // so bind would search the wrong view and the CoordinatorLayout cast would fail.
    View root = inflater.inflate(R.layout.activity_announcement_new, parent, false);
    // Adds the root as the parent's last child, using the layout params computed during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a required view is missing, the root is already a child
    // of parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view, not only one freshly inflated by this class. rootView must be the
   * CoordinatorLayout root of this layout itself, not a container above it, because the cast in
   * the final construction step expects that type.
   */
  @NonNull
  public static ActivityAnnouncementNewBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out to the error below.
    int id;
    // Labeled block: each break missingId jumps past the return to the lines after the block, with
    // id still holding the id that failed. The successful path leaves through the return inside
    // the block, so the throw below is reached only through a break.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it names the view that was not
      // found. For example, if the first two views exist but policy_include_text_1 does not, the
      // third check breaks with id equal to R.id.policy_include_text_1, and the error names that
      // resource.
      id = R.id.policy_five_content_5_1_text;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // searches each direct child and that child's descendants, so a match on rootView's own id
      // is never returned here.
      TextView policyFiveContent51Text = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant has this id. A descendant that has the id but is not a TextView
      // does not produce null; it makes the assignment above throw ClassCastException instead.
      if (policyFiveContent51Text == null) {
        break missingId;
      }

      id = R.id.policy_four_content_4_1_text;
      TextView policyFourContent41Text = ViewBindings.findChildViewById(rootView, id);
      if (policyFourContent41Text == null) {
        break missingId;
      }

      id = R.id.policy_include_text_1;
      TextView policyIncludeText1 = ViewBindings.findChildViewById(rootView, id);
      if (policyIncludeText1 == null) {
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

      id = R.id.policy_one_info4;
      TextView policyOneInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo4 == null) {
        break missingId;
      }

      id = R.id.policy_one_info5;
      TextView policyOneInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo5 == null) {
        break missingId;
      }

      id = R.id.policy_one_title_1_2_1_content_new;
      TextView policyOneTitle121ContentNew = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle121ContentNew == null) {
        break missingId;
      }

      id = R.id.policy_one_title_1_2_4_content_new;
      TextView policyOneTitle124ContentNew = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle124ContentNew == null) {
        break missingId;
      }

      id = R.id.policy_one_title_1_2_5_content_new;
      TextView policyOneTitle125ContentNew = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitle125ContentNew == null) {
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

      // The result is assigned to a LinearLayout local, so the element with id privacy_container
      // must be a LinearLayout or a subclass of it.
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

      // The lookup uses the camel-case id scrollView, and the result must be a
      // CustomCOUIScrollView or a subclass.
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

      // Last lookup in the chain. Getting past this check means all forty-eight required views
      // were found.
      id = R.id.tv_look_up_history;
      TextView tvLookUpHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUpHistory == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only here, after every lookup has passed. So a missing
      // child is reported before a wrong root type, which would surface as ClassCastException.
      return new ActivityAnnouncementNewBinding((CoordinatorLayout) rootView,
          policyFiveContent51Text, policyFourContent41Text, policyIncludeText1, policyOneInfo1,
          policyOneInfo2, policyOneInfo3, policyOneInfo4, policyOneInfo5,
          policyOneTitle121ContentNew, policyOneTitle124ContentNew, policyOneTitle125ContentNew,
          policySixContent61Text, policySixContent61TextAddress, policySixContent61TextCompany,
          policySixContent61TextPostalCode, policyThreeContent31Text, policyTwoContent21Text,
          policyUpdateTime1Tv, policyUseTime1Tv, privacyCalendarRight1, privacyCalendarRight2,
          privacyCalendarRight3, privacyCalendarRight4, privacyCalendarRight5,
          privacyCalendarRight6, privacyContainer, privacyMessageRight1, privacyMessageRight2,
          privacyMessageRight3, privacyMessageRight4, privacyMessageRight5, privacyMessageRight6,
          privacyNoticeRight1, privacyNoticeRight2, privacyNoticeRight3, privacyNoticeRight4,
          privacyNoticeRight5, privacyNoticeRight6, privacyPhoneRight1, privacyPhoneRight2,
          privacyPhoneRight3, privacyPhoneRight4, privacyPhoneRight5, privacyPhoneRight6,
          scrollView, tvContentTitle, tvDownload, tvLookUpHistory);
    }
    // getResources().getResourceName turns the numeric id into package:type/entry form, for
    // example com.ixlalor.belnolia:id/tv_download, so the message shows a readable name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than a custom type, so callers that want to recover must
    // catch that. Only the first missing id in lookup order is named, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
