/*
 * Binds the views of R.layout.activity_exannouncement_v2 to typed final fields so callers avoid
 * repeated id lookups. The path runs from inflate to bind to the private constructor. inflate
 * builds the view tree, bind looks up each required child id in a fixed order, and the constructor
 * stores what was found. bind either returns a binding whose every field is non-null or throws a
 * NullPointerException naming the first id it could not find. Callers use getRoot() as the content
 * view and reach the children through the public fields; the binding holds no other state.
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

public final class ActivityExannouncementV2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). Its type is fixed by the cast in bind, so the
   * layout's root element must be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All public view fields below are final and set once by the constructor. bind calls the
   * constructor only after every lookup has succeeded, so none of them is null on a returned
   * binding and callers need no null checks.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llTitleTen;

  /**
   * These three rows and the three tvUpdateTips3 text views further down are separate required
   * views, and bind fails if any one of the six is absent from the layout.
   */
  @NonNull
  public final LinearLayout llUpdateTipsOneplus;

  @NonNull
  public final LinearLayout llUpdateTipsOppo;

  @NonNull
  public final LinearLayout llUpdateTipsRealme;

  @NonNull
  public final TextView policyContentTitleExportNinth92ContentBottom;

  @NonNull
  public final TextView policyEightTitleExport81Content1;

  @NonNull
  public final TextView policyEightTitleExport81Content3;

  @NonNull
  public final TextView policyEightTitleExport81Content4;

  @NonNull
  public final TextView policyFiveTitleExport51Content1;

  @NonNull
  public final TextView policyFourTitleExport41Content1;

  @NonNull
  public final TextView policyIncludeTextV21;

  @NonNull
  public final TextView policyOneInfo1;

  @NonNull
  public final TextView policyOneInfo2;

  @NonNull
  public final TextView policyOneInfo3;

  @NonNull
  public final TextView policyOneInfo32;

  @NonNull
  public final TextView policyOneInfo33;

  @NonNull
  public final TextView policyOneInfo34;

  @NonNull
  public final TextView policyOneInfo4;

  @NonNull
  public final TextView policyOneInfo5;

  @NonNull
  public final TextView policyOneTitleExport111Content;

  @NonNull
  public final TextView policySixTitleExport61Content1;

  @NonNull
  public final TextView policySixTitleExport61Content4;

  @NonNull
  public final TextView policySixTitleExport61Content5;

  @NonNull
  public final TextView policySixTitleExport61Content6;

  @NonNull
  public final TextView policySixTitleExport61Content7;

  @NonNull
  public final TextView policySixTitleExport61Content8;

  @NonNull
  public final TextView policyTenTitleExport101Content1;

  @NonNull
  public final TextView policyThreeTitleExport32Content1;

  @NonNull
  public final TextView policyThreeTitleExport32Content2;

  @NonNull
  public final TextView policyUpdateTime1Tv;

  @NonNull
  public final TextView policyUseTime1Tv;

  @NonNull
  public final LinearLayout privacyContainer;

  /**
   * Typed as the custom scroll view class, so the layout element with this id must be that class
   * or a subclass. Otherwise the assignment in bind throws ClassCastException instead of producing
   * the missing-view error.
   */
  @NonNull
  public final CustomCOUIScrollView scrollView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvUpdateTips3Oneplus;

  @NonNull
  public final TextView tvUpdateTips3Oppo;

  @NonNull
  public final TextView tvUpdateTips3Realme;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * guarantees every argument was found. The parameters follow the field order, and bind's final
   * call must list them in exactly this order: most of them share the type TextView, so a swap
   * would still compile and bind the wrong view.
   */
  private ActivityExannouncementV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llTitleTen,
      @NonNull LinearLayout llUpdateTipsOneplus, @NonNull LinearLayout llUpdateTipsOppo,
      @NonNull LinearLayout llUpdateTipsRealme,
      @NonNull TextView policyContentTitleExportNinth92ContentBottom,
      @NonNull TextView policyEightTitleExport81Content1,
      @NonNull TextView policyEightTitleExport81Content3,
      @NonNull TextView policyEightTitleExport81Content4,
      @NonNull TextView policyFiveTitleExport51Content1,
      @NonNull TextView policyFourTitleExport41Content1,
      @NonNull TextView policyIncludeTextV21, @NonNull TextView policyOneInfo1,
      @NonNull TextView policyOneInfo2, @NonNull TextView policyOneInfo3,
      @NonNull TextView policyOneInfo32, @NonNull TextView policyOneInfo33,
      @NonNull TextView policyOneInfo34, @NonNull TextView policyOneInfo4,
      @NonNull TextView policyOneInfo5, @NonNull TextView policyOneTitleExport111Content,
      @NonNull TextView policySixTitleExport61Content1,
      @NonNull TextView policySixTitleExport61Content4,
      @NonNull TextView policySixTitleExport61Content5,
      @NonNull TextView policySixTitleExport61Content6,
      @NonNull TextView policySixTitleExport61Content7,
      @NonNull TextView policySixTitleExport61Content8,
      @NonNull TextView policyTenTitleExport101Content1,
      @NonNull TextView policyThreeTitleExport32Content1,
      @NonNull TextView policyThreeTitleExport32Content2,
      @NonNull TextView policyUpdateTime1Tv, @NonNull TextView policyUseTime1Tv,
      @NonNull LinearLayout privacyContainer, @NonNull CustomCOUIScrollView scrollView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvUpdateTips3Oneplus,
      @NonNull TextView tvUpdateTips3Oppo, @NonNull TextView tvUpdateTips3Realme) {
    // Plain assignment only; no view is touched or configured here, so all setup of text,
    // visibility or listeners is left to callers.
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llTitleTen = llTitleTen;
    this.llUpdateTipsOneplus = llUpdateTipsOneplus;
    this.llUpdateTipsOppo = llUpdateTipsOppo;
    this.llUpdateTipsRealme = llUpdateTipsRealme;
    this.policyContentTitleExportNinth92ContentBottom = policyContentTitleExportNinth92ContentBottom;
    this.policyEightTitleExport81Content1 = policyEightTitleExport81Content1;
    this.policyEightTitleExport81Content3 = policyEightTitleExport81Content3;
    this.policyEightTitleExport81Content4 = policyEightTitleExport81Content4;
    this.policyFiveTitleExport51Content1 = policyFiveTitleExport51Content1;
    this.policyFourTitleExport41Content1 = policyFourTitleExport41Content1;
    this.policyIncludeTextV21 = policyIncludeTextV21;
    this.policyOneInfo1 = policyOneInfo1;
    this.policyOneInfo2 = policyOneInfo2;
    this.policyOneInfo3 = policyOneInfo3;
    this.policyOneInfo32 = policyOneInfo32;
    this.policyOneInfo33 = policyOneInfo33;
    this.policyOneInfo34 = policyOneInfo34;
    this.policyOneInfo4 = policyOneInfo4;
    this.policyOneInfo5 = policyOneInfo5;
    this.policyOneTitleExport111Content = policyOneTitleExport111Content;
    this.policySixTitleExport61Content1 = policySixTitleExport61Content1;
    this.policySixTitleExport61Content4 = policySixTitleExport61Content4;
    this.policySixTitleExport61Content5 = policySixTitleExport61Content5;
    this.policySixTitleExport61Content6 = policySixTitleExport61Content6;
    this.policySixTitleExport61Content7 = policySixTitleExport61Content7;
    this.policySixTitleExport61Content8 = policySixTitleExport61Content8;
    this.policyTenTitleExport101Content1 = policyTenTitleExport101Content1;
    this.policyThreeTitleExport32Content1 = policyThreeTitleExport32Content1;
    this.policyThreeTitleExport32Content2 = policyThreeTitleExport32Content2;
    this.policyUpdateTime1Tv = policyUpdateTime1Tv;
    this.policyUseTime1Tv = policyUseTime1Tv;
    this.privacyContainer = privacyContainer;
    this.scrollView = scrollView;
    this.tvContentTitle = tvContentTitle;
    this.tvUpdateTips3Oneplus = tvUpdateTips3Oneplus;
    this.tvUpdateTips3Oppo = tvUpdateTips3Oppo;
    this.tvUpdateTips3Realme = tvUpdateTips3Realme;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that bind received, ready to pass to setContentView or to add to
    // a parent.
    return rootView;
  }

  @NonNull
  public static ActivityExannouncementV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment. With a null parent, LayoutInflater does not
    // create layout params from the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExannouncementV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater then returns
    // the layout's own root rather than the parent, and bind needs that root to cast it to
    // CoordinatorLayout. Passing parent still lets the inflater build layout params for the root
    // from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_exannouncement_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the null parent from the one-argument overload is only valid together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing id throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExannouncementV2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Each step stores the id first and then looks it up, so at every break id names exactly the
    // view that was null. Example: if fl_container is found but ll_title_ten is not, the break
    // leaves id equal to R.id.ll_title_ten and all checks after it are skipped.
    missingId: {
      id = R.id.fl_container;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // nothing matches. Its result type is inferred from the variable, so a view of a different
      // class with this id throws ClassCastException rather than taking the break.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_ten;
      LinearLayout llTitleTen = ViewBindings.findChildViewById(rootView, id);
      if (llTitleTen == null) {
        break missingId;
      }

      id = R.id.ll_update_tips_oneplus;
      LinearLayout llUpdateTipsOneplus = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTipsOneplus == null) {
        break missingId;
      }

      id = R.id.ll_update_tips_oppo;
      LinearLayout llUpdateTipsOppo = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTipsOppo == null) {
        break missingId;
      }

      id = R.id.ll_update_tips_realme;
      LinearLayout llUpdateTipsRealme = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTipsRealme == null) {
        break missingId;
      }

      // Every lookup is mandatory, so removing a view from the layout makes bind throw. To drop a
      // view, remove its lookup, field, constructor parameter and constructor argument together.
      id = R.id.policy_content_title_export_ninth_9_2_content_bottom;
      TextView policyContentTitleExportNinth92ContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (policyContentTitleExportNinth92ContentBottom == null) {
        break missingId;
      }

      id = R.id.policy_eight_title_export_8_1_content_1;
      TextView policyEightTitleExport81Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policyEightTitleExport81Content1 == null) {
        break missingId;
      }

      id = R.id.policy_eight_title_export_8_1_content_3;
      TextView policyEightTitleExport81Content3 = ViewBindings.findChildViewById(rootView, id);
      if (policyEightTitleExport81Content3 == null) {
        break missingId;
      }

      id = R.id.policy_eight_title_export_8_1_content_4;
      TextView policyEightTitleExport81Content4 = ViewBindings.findChildViewById(rootView, id);
      if (policyEightTitleExport81Content4 == null) {
        break missingId;
      }

      id = R.id.policy_five_title_export_5_1_content_1;
      TextView policyFiveTitleExport51Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policyFiveTitleExport51Content1 == null) {
        break missingId;
      }

      id = R.id.policy_four_title_export_4_1_content_1;
      TextView policyFourTitleExport41Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policyFourTitleExport41Content1 == null) {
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

      id = R.id.policy_one_info3_2;
      TextView policyOneInfo32 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo32 == null) {
        break missingId;
      }

      id = R.id.policy_one_info3_3;
      TextView policyOneInfo33 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo33 == null) {
        break missingId;
      }

      id = R.id.policy_one_info3_4;
      TextView policyOneInfo34 = ViewBindings.findChildViewById(rootView, id);
      if (policyOneInfo34 == null) {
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

      id = R.id.policy_one_title_export_111_content;
      TextView policyOneTitleExport111Content = ViewBindings.findChildViewById(rootView, id);
      if (policyOneTitleExport111Content == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_1;
      TextView policySixTitleExport61Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content1 == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_4;
      TextView policySixTitleExport61Content4 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content4 == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_5;
      TextView policySixTitleExport61Content5 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content5 == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_6;
      TextView policySixTitleExport61Content6 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content6 == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_7;
      TextView policySixTitleExport61Content7 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content7 == null) {
        break missingId;
      }

      id = R.id.policy_six_title_export_6_1_content_8;
      TextView policySixTitleExport61Content8 = ViewBindings.findChildViewById(rootView, id);
      if (policySixTitleExport61Content8 == null) {
        break missingId;
      }

      id = R.id.policy_ten_title_export_10_1_content_1;
      TextView policyTenTitleExport101Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policyTenTitleExport101Content1 == null) {
        break missingId;
      }

      id = R.id.policy_three_title_export_3_2_content_1;
      TextView policyThreeTitleExport32Content1 = ViewBindings.findChildViewById(rootView, id);
      if (policyThreeTitleExport32Content1 == null) {
        break missingId;
      }

      id = R.id.policy_three_title_export_3_2_content_2;
      TextView policyThreeTitleExport32Content2 = ViewBindings.findChildViewById(rootView, id);
      if (policyThreeTitleExport32Content2 == null) {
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

      id = R.id.privacy_container;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      // This resource id is camelCase, unlike the snake_case ids around it, so R.id.scrollView
      // must match the layout's id spelling exactly.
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

      id = R.id.tv_update_tips_3_oneplus;
      TextView tvUpdateTips3Oneplus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips3Oneplus == null) {
        break missingId;
      }

      id = R.id.tv_update_tips_3_oppo;
      TextView tvUpdateTips3Oppo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips3Oppo == null) {
        break missingId;
      }

      // Last of the 38 required child lookups; reaching the return below means every one of them
      // was found.
      id = R.id.tv_update_tips_3_realme;
      TextView tvUpdateTips3Realme = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTips3Realme == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups. A root of another type
      // therefore passes every id check and then throws ClassCastException instead of the
      // missing-view error.
      return new ActivityExannouncementV2Binding((CoordinatorLayout) rootView, flContainer,
          llTitleTen, llUpdateTipsOneplus, llUpdateTipsOppo, llUpdateTipsRealme,
          policyContentTitleExportNinth92ContentBottom, policyEightTitleExport81Content1,
          policyEightTitleExport81Content3, policyEightTitleExport81Content4,
          policyFiveTitleExport51Content1, policyFourTitleExport41Content1, policyIncludeTextV21,
          policyOneInfo1, policyOneInfo2, policyOneInfo3, policyOneInfo32, policyOneInfo33,
          policyOneInfo34, policyOneInfo4, policyOneInfo5, policyOneTitleExport111Content,
          policySixTitleExport61Content1, policySixTitleExport61Content4,
          policySixTitleExport61Content5, policySixTitleExport61Content6,
          policySixTitleExport61Content7, policySixTitleExport61Content8,
          policyTenTitleExport101Content1, policyThreeTitleExport32Content1,
          policyThreeTitleExport32Content2, policyUpdateTime1Tv, policyUseTime1Tv, privacyContainer,
          scrollView, tvContentTitle, tvUpdateTips3Oneplus, tvUpdateTips3Oppo, tvUpdateTips3Realme);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its full
    // package:type/entry name, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. A mismatch between the layout
    // and this binding fails at bind time, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
