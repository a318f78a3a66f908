/*
 * Binds a second-style menu item whose root is a MaterialCardView holding an icon and a text. The
 * inflate overloads create the item detached, add it to a parent only on request, and pass the new
 * root to bind. bind takes the card from the root itself by casting, then searches the root's
 * children for the icon and the text. Because both rootView and zallezoLeftMenuItemCard come from
 * the same cast, they refer to the same object.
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

/**
 * Binds zallezo_left_menu_second_default_item. The root itself is the card, so getRoot() and
 * zallezoLeftMenuItemCard are the same object.
 */
public final class ZallezoLeftMenuSecondDefaultItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView zallezoLeftMenuItemCard;

  @NonNull
  public final ImageView zallezoLeftMenuItemIcon;

  @NonNull
  public final TextView zallezoLeftMenuItemText;

  private ZallezoLeftMenuSecondDefaultItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView zallezoLeftMenuItemCard, @NonNull ImageView zallezoLeftMenuItemIcon,
      @NonNull TextView zallezoLeftMenuItemText) {
    this.rootView = rootView;
    this.zallezoLeftMenuItemCard = zallezoLeftMenuItemCard;
    this.zallezoLeftMenuItemIcon = zallezoLeftMenuItemIcon;
    this.zallezoLeftMenuItemText = zallezoLeftMenuItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the item's own card is returned, and parent only supplies
    // layout params. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zallezo_left_menu_second_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoLeftMenuSecondDefaultItemBinding bind(@NonNull View rootView) {
    // The card is the root, not a child, and findChildViewById searches only descendants, so it is
    // cast instead of looked up. Because the cast comes before any lookup, a root that is not a
    // MaterialCardView throws ClassCastException rather than the missing-view message.
    MaterialCardView zallezoLeftMenuItemCard = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.zallezo_left_menu_item_icon;
      ImageView zallezoLeftMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_item_text;
      TextView zallezoLeftMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemText == null) {
        break missingId;
      }

      // The second cast of the same root fills rootView, so getRoot() and zallezoLeftMenuItemCard
      // return the same card.
      return new ZallezoLeftMenuSecondDefaultItemBinding((MaterialCardView) rootView,
          zallezoLeftMenuItemCard, zallezoLeftMenuItemIcon, zallezoLeftMenuItemText);
    }
    // Only the icon or text ID can reach this point, because the card never goes through a lookup
    // that could fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
