/*
 * Inflates zallezo_list_icon_layout_item_text into a caller's parent and exposes its left icon,
 * right text and main text as typed fields. inflate attaches the layout to the parent and passes
 * the parent to bind. bind finds each required view by id and stops at the first one that is
 * absent, throwing NullPointerException with that id's resource name. Because the constructor is
 * private, every binding that exists holds three non-null views.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Holds the required views of zallezo_list_icon_layout_item_text. getRoot returns the parent that
 * inflate filled, not a view of its own.
 */
public final class ZallezoListIconLayoutItemTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView zallezoListItemLeftIcon;

  @NonNull
  public final TextView zallezoListItemRightText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListIconLayoutItemTextBinding(@NonNull View rootView,
      @NonNull ImageView zallezoListItemLeftIcon, @NonNull TextView zallezoListItemRightText,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListItemLeftIcon = zallezoListItemLeftIcon;
    this.zallezoListItemRightText = zallezoListItemRightText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconLayoutItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // rather than the value inflate returns.
    inflater.inflate(R.layout.zallezo_list_icon_layout_item_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconLayoutItemTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run left icon, right text, then text, and only the first failure is reported: a
    // layout lacking both texts reports zallezo_list_item_right_text.
    missingId: {
      id = R.id.zallezo_list_item_left_icon;
      ImageView zallezoListItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_right_text;
      TextView zallezoListItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemRightText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      // Both TextView arguments share a type, so swapping them would still compile while binding
      // each field to the other view; keep the constructor's order.
      return new ZallezoListIconLayoutItemTextBinding((View) rootView, zallezoListItemLeftIcon,
          zallezoListItemRightText, zallezoListItemText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
