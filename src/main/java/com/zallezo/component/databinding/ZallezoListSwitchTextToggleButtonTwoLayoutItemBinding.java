/*
 * Binds four views of a list-item layout under a root: two toggle buttons, a card and one text
 * view. inflate requires a non-null parent, attaches the layout's views to it, and calls bind with
 * that parent. bind finds the IDs in order, starting with the buttons, and throws a
 * NullPointerException naming the first one absent. A successful bind yields a binding whose final
 * fields are all non-null.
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
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding implements ViewBinding {
  /**
   * The search root given to bind, which is the caller's parent when the binding is created by
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemText;

  /**
   * Invoked solely from bind after all four lookups found their views.
   */
  private ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to the parent, so the parent doubles as the root that bind
    // searches.
    inflater.inflate(R.layout.zallezo_list_switch_text_toggle_button_two_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break leaves id as the first missing view
    // in the order button1, button2, card, text.
    missingId: {
      id = R.id.button1;
      ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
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

      return new ZallezoListSwitchTextToggleButtonTwoLayoutItemBinding(rootView, button1, button2,
          zallezoListCardView, zallezoListItemText);
    }
    // Reached only through a break; the resource name of id supplies the text of the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
