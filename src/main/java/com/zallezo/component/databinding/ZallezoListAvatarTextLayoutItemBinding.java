/*
 * Binds a list item made of an avatar image and a text, whose views are added directly to the
 * caller's parent. inflate attaches the views and binds the parent, and bind can also be used on a
 * parent that already holds them. The avatar is looked up before the text, and the first one that
 * is absent is reported by resource name.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

/**
 * Binds zallezo_list_avatar_text_layout_item. Its views are inflated directly into the parent, and
 * the parent is the root.
 */
public final class ZallezoListAvatarTextLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView zallezoListItemAvatar;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListAvatarTextLayoutItemBinding(@NonNull View rootView,
      @NonNull ShapeableImageView zallezoListItemAvatar, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListItemAvatar = zallezoListItemAvatar;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListAvatarTextLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check gives a clear failure
    // naming the parameter instead of a later one inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views and returns parent, so the
    // result is not needed.
    inflater.inflate(R.layout.zallezo_list_avatar_text_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListAvatarTextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID before searching, so after a break, id names the view that was
    // not found.
    missingId: {
      id = R.id.zallezo_list_item_avatar;
      ShapeableImageView zallezoListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemAvatar == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListAvatarTextLayoutItemBinding(rootView, zallezoListItemAvatar,
          zallezoListItemText);
    }
    // For example, a parent holding the avatar but no text reaches this point with id set to
    // zallezo_list_item_text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
