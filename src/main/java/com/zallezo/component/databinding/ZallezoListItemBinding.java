/*
 * Inflates zallezo_list_item into a parent the caller supplies and exposes its views as typed
 * fields: a trailing button, three trailing icons, a trailing text, a guideline, a title, a
 * summary and an icon after the title. inflate attaches the layout to the parent and binds the
 * parent. bind looks up each id in a fixed order and builds the binding only when every view is
 * present. It stops at the first gap and throws NullPointerException with that id's resource name.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

/**
 * Holds all nine required views of zallezo_list_item. The root is the parent inflate attached them
 * to, so getRoot returns that parent.
 */
public final class ZallezoListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton endButton;

  @NonNull
  public final ImageView endIcon1;

  @NonNull
  public final ImageView endIcon2;

  @NonNull
  public final ImageView endIcon3;

  @NonNull
  public final TextView endText;

  /**
   * A ConstraintLayout Guideline; it is looked up and null-checked like every other field, so a
   * layout without it cannot be bound.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleEndIcon;

  /**
   * Several parameters share a type (endIcon1, endIcon2, endIcon3 are ImageView; endText, summary,
   * title are TextView). The compiler cannot catch a swap among them, so bind must pass them in
   * exactly this order.
   */
  private ZallezoListItemBinding(@NonNull View rootView, @NonNull ZallezoButton endButton,
      @NonNull ImageView endIcon1, @NonNull ImageView endIcon2, @NonNull ImageView endIcon3,
      @NonNull TextView endText, @NonNull Guideline guide, @NonNull TextView summary,
      @NonNull TextView title, @NonNull ImageView titleEndIcon) {
    this.rootView = rootView;
    this.endButton = endButton;
    this.endIcon1 = endIcon1;
    this.endIcon2 = endIcon2;
    this.endIcon3 = endIcon3;
    this.endText = endText;
    this.guide = guide;
    this.summary = summary;
    this.title = title;
    this.titleEndIcon = titleEndIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime; this line rejects a null parent with the message
    // "parent" before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the layout's views to parent, so bind must search parent
    // rather than the value inflate returns.
    inflater.inflate(R.layout.zallezo_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow end_button, end_icon1, end_icon2, end_icon3, end_text, guide, summary, title,
    // titleEndIcon. If both summary and title are missing, only summary is reported.
    missingId: {
      id = R.id.end_button;
      // If this id names a view that is not a ZallezoButton, the assignment throws
      // ClassCastException, not the missing-view exception.
      ZallezoButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.end_icon1;
      ImageView endIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (endIcon1 == null) {
        break missingId;
      }

      id = R.id.end_icon2;
      ImageView endIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (endIcon2 == null) {
        break missingId;
      }

      id = R.id.end_icon3;
      ImageView endIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (endIcon3 == null) {
        break missingId;
      }

      id = R.id.end_text;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleEndIcon;
      ImageView titleEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleEndIcon == null) {
        break missingId;
      }

      return new ZallezoListItemBinding((View) rootView, endButton, endIcon1, endIcon2, endIcon3,
          endText, guide, summary, title, titleEndIcon);
    }
    // id still holds the id whose lookup returned null, for instance titleEndIcon when it is the
    // only absent view, and getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
