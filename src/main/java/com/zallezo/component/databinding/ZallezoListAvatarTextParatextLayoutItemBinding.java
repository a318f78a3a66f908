/*
 * Binds a list item with an avatar, a card and two text views, inflated directly into a
 * caller-supplied parent. inflate attaches the views and binds the parent. bind searches for the
 * four views in a fixed order and fails on the first one that is absent, so the card here is found
 * by lookup as a child, not by casting the root. Any view holding all four IDs among its
 * descendants can be bound directly through bind.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

/**
 * Binds zallezo_list_avatar_text_paratext_layout_item. Its views go straight into the parent, which
 * is used as the root, so the card is a child rather than the root.
 */
public final class ZallezoListAvatarTextParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView zallezoListAvatar;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListAvatarTextParatextLayoutItemBinding(@NonNull View rootView,
      @NonNull ShapeableImageView zallezoListAvatar, @NonNull MaterialCardView zallezoListCardView,
      @NonNull TextView zallezoListItemParaText, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListAvatar = zallezoListAvatar;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextParatextLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly because the annotation alone does not prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent, and the inflater returns parent itself, so the parent
    // is what gets bound.
    inflater.inflate(R.layout.zallezo_list_avatar_text_paratext_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListAvatarTextParatextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is avatar, card, paraText, then text. If only paraText and text are missing, the
    // exception names zallezo_list_item_paraText, because lookup stops at the first null.
    missingId: {
      id = R.id.zallezo_list_avatar;
      ShapeableImageView zallezoListAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListAvatar == null) {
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

      // Reached only when all four lookups succeeded, which keeps every public field non-null.
      return new ZallezoListAvatarTextParatextLayoutItemBinding(rootView, zallezoListAvatar,
          zallezoListCardView, zallezoListItemParaText, zallezoListItemText);
    }
    // id holds the ID of the first failed lookup and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
