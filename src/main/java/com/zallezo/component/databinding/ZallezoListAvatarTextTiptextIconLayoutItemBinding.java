/*
 * Binds a list item holding an avatar, a card, a right-side icon, a main text and a tip text,
 * whose views are added straight to a caller-supplied parent. inflate attaches them to that parent
 * and binds it. bind looks up the five IDs one after another and builds the instance only if every
 * lookup succeeds. Otherwise it throws, naming the first ID it could not find. bind works on any
 * view whose descendants carry these IDs, not only on a parent filled by inflate.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

/**
 * Binds zallezo_list_avatar_text_tiptext_icon_layout_item, inflated directly into the given parent.
 * The parent is the root, and all five views are its descendants.
 */
public final class ZallezoListAvatarTextTiptextIconLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView zallezoListItemAvatar;

  @NonNull
  public final MaterialCardView zallezoListItemCard;

  @NonNull
  public final ImageView zallezoListItemRightIcon;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final TextView zallezoListItemTipText;

  private ZallezoListAvatarTextTiptextIconLayoutItemBinding(@NonNull View rootView,
      @NonNull ShapeableImageView zallezoListItemAvatar, @NonNull MaterialCardView zallezoListItemCard,
      @NonNull ImageView zallezoListItemRightIcon, @NonNull TextView zallezoListItemText,
      @NonNull TextView zallezoListItemTipText) {
    this.rootView = rootView;
    this.zallezoListItemAvatar = zallezoListItemAvatar;
    this.zallezoListItemCard = zallezoListItemCard;
    this.zallezoListItemRightIcon = zallezoListItemRightIcon;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListItemTipText = zallezoListItemTipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextTiptextIconLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The annotation is not checked at run time, so a null parent is caught here with a message
    // naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent and returns parent, which is why parent rather
    // than the return value goes to bind.
    inflater.inflate(R.layout.zallezo_list_avatar_text_tiptext_icon_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListAvatarTextTiptextIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is avatar, card, right icon, text, then tip text. id is set before each search,
    // so a break leaves it pointing at the view that was missing.
    missingId: {
      id = R.id.zallezo_list_item_avatar;
      // The search covers the root's descendants only and returns null when no view there has this
      // ID.
      ShapeableImageView zallezoListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemAvatar == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_card;
      MaterialCardView zallezoListItemCard = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemCard == null) {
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

      // All five views were found, so the private constructor receives only non-null values.
      return new ZallezoListAvatarTextTiptextIconLayoutItemBinding(rootView, zallezoListItemAvatar,
          zallezoListItemCard, zallezoListItemRightIcon, zallezoListItemText, zallezoListItemTipText);
    }
    // Resource name of the first missing ID. For example, a layout without the tip text yields a
    // message naming zallezo_list_item_tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
