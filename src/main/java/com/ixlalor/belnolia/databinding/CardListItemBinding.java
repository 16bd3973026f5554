/*
 * Wraps the card_list_item layout: a selectable card item with a radio button, a summary and a
 * title. inflate builds the tree and passes it to bind, which takes the root as the content view
 * without a lookup and then looks up the three children in order. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.ixlalor.belnolia.R;

public final class CardListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final COUICardListSelectedItemLayout rootView;

  @NonNull
  public final COUICardListSelectedItemLayout content;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Parameter names differ from the fields: llItemContent becomes content, tvSummary becomes
   * summary and tvTitle becomes title, and rootView and llItemContent receive the same object.
   */
  private CardListItemBinding(@NonNull COUICardListSelectedItemLayout rootView,
      @NonNull COUICardListSelectedItemLayout llItemContent, @NonNull RadioButton radioButton,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = llItemContent;
    this.radioButton = radioButton;
    this.summary = tvSummary;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public COUICardListSelectedItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only supplies layout params; attaching is done by
    // the addView call, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // content is the root itself, cast without a lookup, so it can never be reported missing; a
      // root of another type fails here with ClassCastException before any child is looked up.
      COUICardListSelectedItemLayout llItemContent = (COUICardListSelectedItemLayout) rootView;
      id = R.id.radio_button;
      RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardListItemBinding((COUICardListSelectedItemLayout) rootView, llItemContent,
          radioButton, tvSummary, tvTitle);
    }
    // id is the last id assigned before the break, so the message names the first missing child in
    // the order radio_button, tv_summary, tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
