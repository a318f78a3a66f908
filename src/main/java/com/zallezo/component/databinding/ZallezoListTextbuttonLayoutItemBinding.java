/*
 * Binds a list-item layout made of a ZallezoButton, a card and a text view, with a typed field for
 * each. inflate attaches the layout's views to a required parent and binds from that parent, so
 * the parent is the binding's root. bind searches for the button first, then the card, then the
 * text. It throws a NullPointerException naming the first ID that is absent.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListTextbuttonLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton zallezoListButton;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextbuttonLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoButton zallezoListButton, @NonNull MaterialCardView zallezoListCardView,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListButton = zallezoListButton;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. It receives the inflated views and becomes the view that bind
   * searches and getRoot returns.
   */
  @NonNull
  public static ZallezoListTextbuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_textbutton_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextbuttonLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the card here. So a layout missing both the button and the card
    // reports zallezo_list_button.
    missingId: {
      id = R.id.zallezo_list_button;
      ZallezoButton zallezoListButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButton == null) {
        break missingId;
      }

      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListTextbuttonLayoutItemBinding(rootView, zallezoListButton, zallezoListCardView,
          zallezoListItemText);
    }
    // Reached only by a break. id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
