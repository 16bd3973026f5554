/*
 * Holds typed references to the views of the activity_exannouncement layout and builds them from
 * an inflated or existing view tree. inflate turns the layout resource into views and hands the
 * root to bind. bind looks up each required child by ID in a fixed order and, only if all are
 * found, passes them to the private constructor. The included table layout is exposed as its own
 * binding object rather than a plain View. A missing child stops the lookup and raises a
 * NullPointerException naming the first absent ID.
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
 * Instances come only from bind, reached directly or through inflate, and hold no state beyond the
 * view references fixed at construction.
 */
public final class ActivityExannouncementBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the view it receives to that class; outside code
   * reads it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every exportPolicy TextView from here down is required: bind returns before construction if
   * any lookup gives null, so none of these fields holds null.
   */
  @NonNull
  public final TextView exportPolicyA10Text4;

  /**
   * Read from R.id.export_policy_A_1_1_text_B; field names drop the underscores and case of the
   * IDs, so trace a field to the layout by searching bind for its ID rather than its name.
   */
  @NonNull
  public final TextView exportPolicyA11TextB;

  @NonNull
  public final TextView exportPolicyA11TextE;

  @NonNull
  public final TextView exportPolicyA3Text1;

  @NonNull
  public final TextView exportPolicyA3Text2;

  @NonNull
  public final TextView exportPolicyA3Text3;

  @NonNull
  public final TextView exportPolicyA3Text4;

  @NonNull
  public final TextView exportPolicyA3Text5;

  @NonNull
  public final TextView exportPolicyA55Text2;

  @NonNull
  public final TextView exportPolicyA8Text;

  @NonNull
  public final TextView exportPolicyB11;

  @NonNull
  public final TextView exportPolicyB13;

  @NonNull
  public final TextView exportPolicyB14;

  @NonNull
  public final TextView exportPolicyB2Text3;

  @NonNull
  public final TextView exportPolicyB3Text1;

  @NonNull
  public final TextView exportPolicyB3Text2;

  @NonNull
  public final TextView exportPolicyB3Text3;

  @NonNull
  public final TextView exportPolicyB3Text4;

  @NonNull
  public final TextView exportPolicyB3Text5;

  @NonNull
  public final TextView exportPolicyB3Text6;

  @NonNull
  public final TextView exportPolicyB3Text7;

  @NonNull
  public final TextView exportPolicyB3Text8;

  @NonNull
  public final TextView exportPolicyBText;

  @NonNull
  public final TextView exportPolicyC2Text21;

  @NonNull
  public final TextView exportPolicyC2Text22;

  @NonNull
  public final TextView exportPolicyC2Text23;

  @NonNull
  public final TextView exportPolicyC2Text24;

  @NonNull
  public final TextView exportPolicyC2Text25;

  @NonNull
  public final TextView exportPolicyContentText;

  @NonNull
  public final LinearLayout privacyContainer;

  /**
   * Must be this app's CustomCOUIScrollView in the layout, since bind assigns the lookup result to
   * a local of that class.
   */
  @NonNull
  public final CustomCOUIScrollView scrollView;

  /**
   * Not a View but the binding of the included layout, built by passing the found view to
   * TableExportInfoCollectionBinding.bind; reach the included views through this object.
   */
  @NonNull
  public final TableExportInfoCollectionBinding tableExportInfoCollection;

  @NonNull
  public final TextView tvContentTitle;

  /**
   * Parameters follow field order and are stored unchanged; most share the TextView type, so a
   * swapped argument in bind would still compile and silently bind the wrong view.
   */
  private ActivityExannouncementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView exportPolicyA10Text4, @NonNull TextView exportPolicyA11TextB,
      @NonNull TextView exportPolicyA11TextE, @NonNull TextView exportPolicyA3Text1,
      @NonNull TextView exportPolicyA3Text2, @NonNull TextView exportPolicyA3Text3,
      @NonNull TextView exportPolicyA3Text4, @NonNull TextView exportPolicyA3Text5,
      @NonNull TextView exportPolicyA55Text2, @NonNull TextView exportPolicyA8Text,
      @NonNull TextView exportPolicyB11, @NonNull TextView exportPolicyB13,
      @NonNull TextView exportPolicyB14, @NonNull TextView exportPolicyB2Text3,
      @NonNull TextView exportPolicyB3Text1, @NonNull TextView exportPolicyB3Text2,
      @NonNull TextView exportPolicyB3Text3, @NonNull TextView exportPolicyB3Text4,
      @NonNull TextView exportPolicyB3Text5, @NonNull TextView exportPolicyB3Text6,
      @NonNull TextView exportPolicyB3Text7, @NonNull TextView exportPolicyB3Text8,
      @NonNull TextView exportPolicyBText, @NonNull TextView exportPolicyC2Text21,
      @NonNull TextView exportPolicyC2Text22, @NonNull TextView exportPolicyC2Text23,
      @NonNull TextView exportPolicyC2Text24, @NonNull TextView exportPolicyC2Text25,
      @NonNull TextView exportPolicyContentText, @NonNull LinearLayout privacyContainer,
      @NonNull CustomCOUIScrollView scrollView,
      @NonNull TableExportInfoCollectionBinding tableExportInfoCollection,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.exportPolicyA10Text4 = exportPolicyA10Text4;
    this.exportPolicyA11TextB = exportPolicyA11TextB;
    this.exportPolicyA11TextE = exportPolicyA11TextE;
    this.exportPolicyA3Text1 = exportPolicyA3Text1;
    this.exportPolicyA3Text2 = exportPolicyA3Text2;
    this.exportPolicyA3Text3 = exportPolicyA3Text3;
    this.exportPolicyA3Text4 = exportPolicyA3Text4;
    this.exportPolicyA3Text5 = exportPolicyA3Text5;
    this.exportPolicyA55Text2 = exportPolicyA55Text2;
    this.exportPolicyA8Text = exportPolicyA8Text;
    this.exportPolicyB11 = exportPolicyB11;
    this.exportPolicyB13 = exportPolicyB13;
    this.exportPolicyB14 = exportPolicyB14;
    this.exportPolicyB2Text3 = exportPolicyB2Text3;
    this.exportPolicyB3Text1 = exportPolicyB3Text1;
    this.exportPolicyB3Text2 = exportPolicyB3Text2;
    this.exportPolicyB3Text3 = exportPolicyB3Text3;
    this.exportPolicyB3Text4 = exportPolicyB3Text4;
    this.exportPolicyB3Text5 = exportPolicyB3Text5;
    this.exportPolicyB3Text6 = exportPolicyB3Text6;
    this.exportPolicyB3Text7 = exportPolicyB3Text7;
    this.exportPolicyB3Text8 = exportPolicyB3Text8;
    this.exportPolicyBText = exportPolicyBText;
    this.exportPolicyC2Text21 = exportPolicyC2Text21;
    this.exportPolicyC2Text22 = exportPolicyC2Text22;
    this.exportPolicyC2Text23 = exportPolicyC2Text23;
    this.exportPolicyC2Text24 = exportPolicyC2Text24;
    this.exportPolicyC2Text25 = exportPolicyC2Text25;
    this.exportPolicyContentText = exportPolicyContentText;
    this.privacyContainer = privacyContainer;
    this.scrollView = scrollView;
    this.tableExportInfoCollection = tableExportInfoCollection;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The same CoordinatorLayout that bind received, so it is the view to place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityExannouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the root by hand afterwards; passing
   * parent still lets the inflater build the root's layout params from it. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityExannouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exannouncement, parent, false);
    // Adding after inflation keeps root as the inflated view; letting the inflater attach would
    // return the parent instead, and bind would then be handed the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; all lookups run first, then the
   * CoordinatorLayout cast, so a root of another class throws ClassCastException only after every
   * child is found.
   */
  @NonNull
  public static ActivityExannouncementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before each lookup, so a break leaves it on the ID that came back null.
    // Example: if export_policy_A_3_text_1 is present but export_policy_A_3_text_2 is not, id
    // stays at R.id.export_policy_A_3_text_2 and no later ID is checked.
    missingId: {
      id = R.id.export_policy_A_10_text4;
      // findChildViewById returns a generic type inferred from the local, so a layout view of a
      // different class fails here with ClassCastException rather than giving null.
      TextView exportPolicyA10Text4 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA10Text4 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_1_1_text_B;
      TextView exportPolicyA11TextB = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA11TextB == null) {
        break missingId;
      }

      id = R.id.export_policy_A_1_1_text_E;
      TextView exportPolicyA11TextE = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA11TextE == null) {
        break missingId;
      }

      id = R.id.export_policy_A_3_text_1;
      TextView exportPolicyA3Text1 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA3Text1 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_3_text_2;
      TextView exportPolicyA3Text2 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA3Text2 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_3_text_3;
      TextView exportPolicyA3Text3 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA3Text3 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_3_text_4;
      TextView exportPolicyA3Text4 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA3Text4 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_3_text_5;
      TextView exportPolicyA3Text5 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA3Text5 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_5_5_text2;
      TextView exportPolicyA55Text2 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA55Text2 == null) {
        break missingId;
      }

      id = R.id.export_policy_A_8_text;
      TextView exportPolicyA8Text = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyA8Text == null) {
        break missingId;
      }

      id = R.id.export_policy_B_1_1;
      TextView exportPolicyB11 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB11 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_1_3;
      TextView exportPolicyB13 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB13 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_1_4;
      TextView exportPolicyB14 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB14 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_2_text3;
      TextView exportPolicyB2Text3 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB2Text3 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_1;
      TextView exportPolicyB3Text1 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text1 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_2;
      TextView exportPolicyB3Text2 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text2 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_3;
      TextView exportPolicyB3Text3 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text3 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_4;
      TextView exportPolicyB3Text4 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text4 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_5;
      TextView exportPolicyB3Text5 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text5 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_6;
      TextView exportPolicyB3Text6 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text6 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_7;
      TextView exportPolicyB3Text7 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text7 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_3_text_8;
      TextView exportPolicyB3Text8 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyB3Text8 == null) {
        break missingId;
      }

      id = R.id.export_policy_B_text;
      TextView exportPolicyBText = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyBText == null) {
        break missingId;
      }

      id = R.id.export_policy_C_2_text2_1;
      TextView exportPolicyC2Text21 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyC2Text21 == null) {
        break missingId;
      }

      id = R.id.export_policy_C_2_text2_2;
      TextView exportPolicyC2Text22 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyC2Text22 == null) {
        break missingId;
      }

      id = R.id.export_policy_C_2_text2_3;
      TextView exportPolicyC2Text23 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyC2Text23 == null) {
        break missingId;
      }

      id = R.id.export_policy_C_2_text2_4;
      TextView exportPolicyC2Text24 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyC2Text24 == null) {
        break missingId;
      }

      id = R.id.export_policy_C_2_text2_5;
      TextView exportPolicyC2Text25 = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyC2Text25 == null) {
        break missingId;
      }

      id = R.id.export_policy_content_text;
      TextView exportPolicyContentText = ViewBindings.findChildViewById(rootView, id);
      if (exportPolicyContentText == null) {
        break missingId;
      }

      id = R.id.privacy_container;
      LinearLayout privacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomCOUIScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table_export_info_collection;
      // The include is first found as a plain View, so its absence is reported under the include's
      // own ID before any nested binding is attempted.
      View tableExportInfoCollection = ViewBindings.findChildViewById(rootView, id);
      if (tableExportInfoCollection == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before tv_content_title is checked.
      TableExportInfoCollectionBinding binding_tableExportInfoCollection = TableExportInfoCollectionBinding.bind(tableExportInfoCollection);

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Reached only when all checks pass; the root cast happens here.
      return new ActivityExannouncementBinding((CoordinatorLayout) rootView, exportPolicyA10Text4,
          exportPolicyA11TextB, exportPolicyA11TextE, exportPolicyA3Text1, exportPolicyA3Text2,
          exportPolicyA3Text3, exportPolicyA3Text4, exportPolicyA3Text5, exportPolicyA55Text2,
          exportPolicyA8Text, exportPolicyB11, exportPolicyB13, exportPolicyB14,
          exportPolicyB2Text3, exportPolicyB3Text1, exportPolicyB3Text2, exportPolicyB3Text3,
          exportPolicyB3Text4, exportPolicyB3Text5, exportPolicyB3Text6, exportPolicyB3Text7,
          exportPolicyB3Text8, exportPolicyBText, exportPolicyC2Text21, exportPolicyC2Text22,
          exportPolicyC2Text23, exportPolicyC2Text24, exportPolicyC2Text25, exportPolicyContentText,
          privacyContainer, scrollView, binding_tableExportInfoCollection, tvContentTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised even though nothing was dereferenced; the message carries the
    // missing ID's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
