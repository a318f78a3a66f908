/*
 * Binds the layout_details_app_more_base layout, whose root is a RelativeLayout holding an icon, a
 * back image and two text views. inflate creates the tree and optionally attaches it, then
 * delegates to bind. bind checks the four ids in declaration order and either returns a complete
 * binding or throws for the first missing one.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutDetailsAppMoreBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView rather than ImageView. Code that reads this field can use
   * AppCompat-specific methods, but the layout must declare that class for the lookup to match.
   */
  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Argument order matches the field order. Three arguments are views of closely related types, so
   * bind's call must keep this sequence.
   */
  private LayoutDetailsAppMoreBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull ImageView ivBack,
      @NonNull TextView tvDisplayName, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivBack = ivBack;
    this.tvDisplayName = tvDisplayName;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppMoreBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppMoreBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, which may be null, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_details_app_more_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppMoreBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id. The ids are checked as
    // img_icon, iv_back, tv_display_name, then tv_title2.
    missingId: {
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root class throws ClassCastException
      // here.
      return new LayoutDetailsAppMoreBaseBinding((RelativeLayout) rootView, imgIcon, ivBack,
          tvDisplayName, tvTitle2);
    }
    // Reached only through a break. The message carries the resource name of the first id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
