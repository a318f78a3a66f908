/*
 * Provides typed handles to six views of a list-item layout: three toggle buttons, a card, a text
 * view and a switch. inflate demands a non-null parent, adds the layout's views into it, and
 * passes the parent to bind. bind resolves each ID in order under that root and returns a binding
 * only when none are missing. Otherwise it throws a NullPointerException whose message names the
 * first missing ID. Each field is assigned once in the private constructor.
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
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextToggleButtonLayoutItemBinding implements ViewBinding {
  /**
   * The root searched by bind. After inflate, it is the parent that received the inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  @NonNull
  public final ZallezoToggleButton button3;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final SwitchButton zallezoListSwitch;

  /**
   * Only bind calls this, and only after all six lookups succeed, so no argument can be null.
   */
  private ZallezoListSwitchTextToggleButtonLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
      @NonNull ZallezoToggleButton button3, @NonNull MaterialCardView zallezoListCardView,
      @NonNull TextView zallezoListItemText, @NonNull SwitchButton zallezoListSwitch) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListSwitch = zallezoListSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListSwitchTextToggleButtonLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The nullable parameter is still required: null throws a NullPointerException with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to the parent, so bind looks for them inside the parent
    // itself.
    inflater.inflate(R.layout.zallezo_list_switch_text_toggle_button_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextToggleButtonLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three toggle buttons are resolved before the card, text and switch. id always holds the
    // ID of the current search, so if button2 is absent, id stays the button2 ID and button3
    // onward are skipped.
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

      id = R.id.button3;
      ZallezoToggleButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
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

      id = R.id.zallezo_list_switch;
      SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSwitch == null) {
        break missingId;
      }

      return new ZallezoListSwitchTextToggleButtonLayoutItemBinding(rootView, button1, button2,
          button3, zallezoListCardView, zallezoListItemText, zallezoListSwitch);
    }
    // Entered only by a break, with id naming the absent view; its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
