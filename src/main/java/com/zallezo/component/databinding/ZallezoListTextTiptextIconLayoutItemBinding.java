/*
 * Binds a list-item layout made of a card, a right-side image view and two text views, with a
 * typed field for each. inflate attaches the layout's views to a required parent and hands that
 * parent to bind, so the parent becomes the binding's root. bind searches in order for the card,
 * the image, the main text and the tip text. It throws a NullPointerException that names the first
 * of these it cannot find.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextTiptextIconLayoutItemBinding implements ViewBinding {
  /**
   * Holds the view bind searched from. After inflate, this is the caller's parent rather than a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final ImageView zallezoListItemRightIcon;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final TextView zallezoListItemTipText;

  private ZallezoListTextTiptextIconLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull ImageView zallezoListItemRightIcon,
      @NonNull TextView zallezoListItemText, @NonNull TextView zallezoListItemTipText) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemRightIcon = zallezoListItemRightIcon;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListItemTipText = zallezoListItemTipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails immediately with the message "parent". Otherwise the views are attached to
   * parent and parent is bound.
   */
  @NonNull
  public static ZallezoListTextTiptextIconLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_text_tiptext_icon_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextTiptextIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order card, right icon, text, tip text, and id tracks the current one.
    // For example, if only the tip text is missing, the first three succeed and the message names
    // zallezo_list_item_tip_text.
    missingId: {
      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_right_icon;
      ImageView zallezoListItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemRightIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_tip_text;
      TextView zallezoListItemTipText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemTipText == null) {
        break missingId;
      }

      return new ZallezoListTextTiptextIconLayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemRightIcon, zallezoListItemText, zallezoListItemTipText);
    }
    // getResourceName expands the failed ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
