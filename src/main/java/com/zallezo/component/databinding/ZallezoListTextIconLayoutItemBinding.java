/*
 * Wraps three views of a list-item layout: a card, an icon image and a text view. inflate attaches
 * the layout to a required, non-null parent, and bind then locates each view by ID under that
 * parent. If a view is absent, bind throws a NullPointerException naming the first missing ID. The
 * fields are final and are set only after all three lookups succeed.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextIconLayoutItemBinding implements ViewBinding {
  /**
   * The root that bind searched, which is the caller's parent when the binding comes from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final ImageView zallezoListItemIcon;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextIconLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull ImageView zallezoListItemIcon,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemIcon = zallezoListItemIcon;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Null is not accepted despite the annotation; the method throws a NullPointerException with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to the parent, which then becomes the root that bind searches.
    inflater.inflate(R.layout.zallezo_list_text_icon_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextIconLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is card, icon, then text, and id is updated before each search. So if the icon is
    // absent, the exception names the icon's ID and the text is never looked up.
    missingId: {
      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_icon;
      ImageView zallezoListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListTextIconLayoutItemBinding(rootView, zallezoListCardView, zallezoListItemIcon,
          zallezoListItemText);
    }
    // Only a break leads here; the ID's resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
