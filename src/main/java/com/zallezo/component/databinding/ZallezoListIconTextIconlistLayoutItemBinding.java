/*
 * Inflates zallezo_list_icon_text_iconlist_layout_item into a caller's parent and exposes a left
 * icon, three list icons and a text as typed fields. inflate attaches the layout to the parent,
 * then bind searches beneath that parent for all five required ids. A binding is built only if all
 * five are found. The first id that is absent stops the search and becomes part of a
 * NullPointerException message.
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
 * Holds the required views of zallezo_list_icon_text_iconlist_layout_item. The root is the parent it
 * was inflated into.
 */
public final class ZallezoListIconTextIconlistLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView zallezoListItemLeftIcon;

  @NonNull
  public final ImageView zallezoListItemListIconOne;

  @NonNull
  public final ImageView zallezoListItemListIconThree;

  @NonNull
  public final ImageView zallezoListItemListIconTwo;

  @NonNull
  public final TextView zallezoListItemText;

  /**
   * Four parameters share the type ImageView and arrive in the order left, one, three, two. bind
   * must pass them in exactly this order, because a mismatch still compiles but wires icons to the
   * wrong fields.
   */
  private ZallezoListIconTextIconlistLayoutItemBinding(@NonNull View rootView,
      @NonNull ImageView zallezoListItemLeftIcon, @NonNull ImageView zallezoListItemListIconOne,
      @NonNull ImageView zallezoListItemListIconThree, @NonNull ImageView zallezoListItemListIconTwo,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListItemLeftIcon = zallezoListItemLeftIcon;
    this.zallezoListItemListIconOne = zallezoListItemListIconOne;
    this.zallezoListItemListIconThree = zallezoListItemListIconThree;
    this.zallezoListItemListIconTwo = zallezoListItemListIconTwo;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconTextIconlistLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so the lookups in bind must
    // run against parent itself.
    inflater.inflate(R.layout.zallezo_list_icon_text_iconlist_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconTextIconlistLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go left icon, one, three, two, then text, so a layout missing both icon two and icon
    // three reports zallezo_list_item_list_icon_three.
    missingId: {
      id = R.id.zallezo_list_item_left_icon;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not an ImageView throws ClassCastException rather than reaching the null check.
      ImageView zallezoListItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_one;
      ImageView zallezoListItemListIconOne = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconOne == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_three;
      ImageView zallezoListItemListIconThree = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconThree == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_two;
      ImageView zallezoListItemListIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconTwo == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconTextIconlistLayoutItemBinding((View) rootView, zallezoListItemLeftIcon,
          zallezoListItemListIconOne, zallezoListItemListIconThree, zallezoListItemListIconTwo,
          zallezoListItemText);
    }
    // Runs only after a break; id then holds the failed id, and getResourceName turns it into the
    // package:id/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
