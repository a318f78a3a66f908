/*
 * Inflates zallezo_list_icon_layout_item into a parent the caller supplies and exposes the left
 * icon and text found there as typed fields. inflate attaches the layout to that parent and hands
 * the parent to bind. bind looks up each required id beneath the parent, and it builds a binding
 * only when every lookup succeeds. Otherwise it throws NullPointerException naming the first id it
 * could not find.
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
 * Holds the required views of zallezo_list_icon_layout_item. Its root is the parent passed to
 * inflate, not a view inflated for this binding.
 */
public final class ZallezoListIconLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView zallezoListItemLeftIcon;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListIconLayoutItemBinding(@NonNull View rootView,
      @NonNull ImageView zallezoListItemLeftIcon, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListItemLeftIcon = zallezoListItemLeftIcon;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this test makes a null parent fail with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_icon_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that is missing; with
    // both views absent the message names the left icon, because it is checked first.
    missingId: {
      id = R.id.zallezo_list_item_left_icon;
      ImageView zallezoListItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconLayoutItemBinding((View) rootView, zallezoListItemLeftIcon,
          zallezoListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
