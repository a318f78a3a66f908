/*
 * Binds a list-item layout made of a ZallezoButton, a card and two text views, with a typed field
 * for each. inflate attaches the layout's views to a required parent and hands that parent to
 * bind, which makes the parent the binding's root. bind searches in order for the button, the
 * card, the para text and the main text. It throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ZallezoListTextbuttonParatextLayoutItemBinding implements ViewBinding {
  /**
   * Holds the view bind searched from. After inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton zallezoListButton;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextbuttonParatextLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoButton zallezoListButton, @NonNull MaterialCardView zallezoListCardView,
      @NonNull TextView zallezoListItemParaText, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListButton = zallezoListButton;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with the message "parent" before inflating. Otherwise the views are
   * attached to parent and bound from it.
   */
  @NonNull
  public static ZallezoListTextbuttonParatextLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_textbutton_paratext_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextbuttonParatextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, if the button and card exist but
    // zallezo_list_item_paraText does not, the block breaks at the third lookup, the message names
    // that ID, and the main text is never searched.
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

      id = R.id.zallezo_list_item_paraText;
      TextView zallezoListItemParaText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemParaText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListTextbuttonParatextLayoutItemBinding(rootView, zallezoListButton,
          zallezoListCardView, zallezoListItemParaText, zallezoListItemText);
    }
    // The message uses the full resource name of the failed ID, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
