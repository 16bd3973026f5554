/*
 * Binds the share card layout, a CardView root holding an EditText, several text labels, a round
 * image view and an ImageView. inflate creates the tree, and bind looks up fourteen children by id
 * in field order before calling the private constructor. cardViewWhole is not looked up but taken
 * from the root, so it and getRoot refer to the same CardView. Each lookup result is cast to its
 * declared widget class, and the first absent id stops binding with a NullPointerException
 * carrying that id's resource name. Because the constructor runs only after every check passes,
 * all sixteen fields of a returned binding are non-null.
 */
package com.ixlalor.belnolia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.textview.COUITextView;
import com.ixlalor.belnolia.R;

public final class FragmentShareContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Same object as rootView; it is exposed publicly, while rootView is private and reached through
   * getRoot.
   */
  @NonNull
  public final CardView cardViewWhole;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView duration;

  @NonNull
  public final COUITextView editBackground;

  @NonNull
  public final ConstraintLayout editContent;

  @NonNull
  public final EditText editSentence;

  @NonNull
  public final TextView fromZenSpace;

  @NonNull
  public final COUIRoundImageView personIcon;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final ConstraintLayout zenCard;

  @NonNull
  public final TextView zenSentence;

  @NonNull
  public final ImageView zenThumb;

  @NonNull
  public final TextView zenTimeBetween;

  @NonNull
  public final TextView zenType;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private FragmentShareContentBinding(@NonNull CardView rootView, @NonNull View bottomLine,
      @NonNull CardView cardViewWhole, @NonNull ConstraintLayout clBottom,
      @NonNull TextView duration, @NonNull COUITextView editBackground,
      @NonNull ConstraintLayout editContent, @NonNull EditText editSentence,
      @NonNull TextView fromZenSpace, @NonNull COUIRoundImageView personIcon,
      @NonNull TextView textPercent, @NonNull ConstraintLayout zenCard,
      @NonNull TextView zenSentence, @NonNull ImageView zenThumb,
      @NonNull TextView zenTimeBetween, @NonNull TextView zenType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cardViewWhole = cardViewWhole;
    this.clBottom = clBottom;
    this.duration = duration;
    this.editBackground = editBackground;
    this.editContent = editContent;
    this.editSentence = editSentence;
    this.fromZenSpace = fromZenSpace;
    this.personIcon = personIcon;
    this.textPercent = textPercent;
    this.zenCard = zenCard;
    this.zenSentence = zenSentence;
    this.zenThumb = zenThumb;
    this.zenTimeBetween = zenTimeBetween;
    this.zenType = zenType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the CardView goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from the
    // parent without adding the view, which keeps the root as the returned View for bind.
    View root = inflater.inflate(R.layout.fragment_share_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareContentBinding bind(@NonNull View rootView) {
    // A missing required child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // The root itself serves as cardViewWhole, so no id is set and no null check is needed; the
      // cast fails with ClassCastException if the root is not a CardView.
      CardView cardViewWhole = (CardView) rootView;

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.edit_background;
      COUITextView editBackground = (COUITextView) ViewBindings.findChildViewById(rootView, id);
      if (editBackground == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ConstraintLayout editContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_sentence;
      // The view with this id must be an EditText in the layout; a plain TextView with this id
      // would fail the cast rather than reach the missing-view path.
      EditText editSentence = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSentence == null) {
        break missingId;
      }

      id = R.id.from_zen_space;
      TextView fromZenSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromZenSpace == null) {
        break missingId;
      }

      id = R.id.person_icon;
      COUIRoundImageView personIcon = (COUIRoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (personIcon == null) {
        break missingId;
      }

      id = R.id.text_percent;
      TextView textPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.zen_card;
      ConstraintLayout zenCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (zenCard == null) {
        break missingId;
      }

      id = R.id.zen_sentence;
      TextView zenSentence = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zenSentence == null) {
        break missingId;
      }

      id = R.id.zen_thumb;
      ImageView zenThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (zenThumb == null) {
        break missingId;
      }

      id = R.id.zen_time_between;
      TextView zenTimeBetween = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zenTimeBetween == null) {
        break missingId;
      }

      id = R.id.zen_type;
      TextView zenType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zenType == null) {
        break missingId;
      }

      // Both rootView and cardViewWhole receive the same root, cast to CardView twice.
      return new FragmentShareContentBinding((CardView) rootView, bottomLine, cardViewWhole,
          clBottom, duration, editBackground, editContent, editSentence, fromZenSpace, personIcon,
          textPercent, zenCard, zenSentence, zenThumb, zenTimeBetween, zenType);
    }
    // id is left from the last lookup tried; for example, with zen_sentence absent, ten lookups
    // succeed and the message names zen_sentence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
