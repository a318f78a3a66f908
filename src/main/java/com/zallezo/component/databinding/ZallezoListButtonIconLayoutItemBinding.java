/*
 * Binds a list item whose root is a MaterialCardView holding a ZallezoButton and a text. The
 * inflate overloads create the item detached, add it to a parent only on request, and then call
 * bind. bind finds the button, takes the card by casting the root, then finds the text. Both
 * rootView and zallezoListCardView come from casting the same root, so they are the same object.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

/**
 * Binds zallezo_list_button_icon_layout_item. The root is a MaterialCardView, and zallezoListCardView
 * is that same root, not a separate child.
 */
public final class ZallezoListButtonIconLayoutItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ZallezoButton zallezoListButtonIcon;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListButtonIconLayoutItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ZallezoButton zallezoListButtonIcon, @NonNull MaterialCardView zallezoListCardView,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListButtonIcon = zallezoListButtonIcon;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the card root is returned rather than the parent. addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zallezo_list_button_icon_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoListButtonIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched for before the root is cast. So a non-card root without the button
      // reports the missing button, not a ClassCastException.
      id = R.id.zallezo_list_button_icon;
      ZallezoButton zallezoListButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButtonIcon == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches only descendants, so it is
      // cast. A root that is not a MaterialCardView but does contain the button throws
      // ClassCastException here, before the text is searched.
      MaterialCardView zallezoListCardView = (MaterialCardView) rootView;

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() returns the same card as
      // zallezoListCardView.
      return new ZallezoListButtonIconLayoutItemBinding((MaterialCardView) rootView,
          zallezoListButtonIcon, zallezoListCardView, zallezoListItemText);
    }
    // Only the button or text ID can be named here, because the card is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
