/*
 * Binds a list-item layout that holds a card and a text view, with a typed field for each. inflate
 * attaches the layout's views to a required parent and binds from that parent, so the parent
 * becomes the root. bind checks the card first and then the text view, and throws a
 * NullPointerException naming whichever one is missing first.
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

public final class ZallezoListTextSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextSliderLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. It both receives the inflated views and becomes the root that bind
   * searches.
   */
  @NonNull
  public static ZallezoListTextSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_text_slider_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextSliderLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The card is looked up first, so a layout missing both views reports zallezo_list_card_view.
    missingId: {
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

      return new ZallezoListTextSliderLayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemText);
    }
    // Reached only when a lookup returned null. id still holds the ID of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
