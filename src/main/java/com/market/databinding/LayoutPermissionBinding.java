/*
 * Binds the layout_permission tree, a RelativeLayout root holding an image and a LinearLayout of
 * permission labels. The inflate overloads only create the views and defer to bind, so bind is the
 * one place where the required children are checked. It can also be called on a tree inflated
 * elsewhere, as long as that tree contains both ids.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout permissionLabels;

  private LayoutPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView img, @NonNull LinearLayout permissionLabels) {
    this.rootView = rootView;
    this.img = img;
    this.permissionLabels = permissionLabels;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.permission_labels;
      LinearLayout permissionLabels = ViewBindings.findChildViewById(rootView, id);
      if (permissionLabels == null) {
        break missingId;
      }

      return new LayoutPermissionBinding((RelativeLayout) rootView, img, permissionLabels);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name, a
    // string of the form package:id/permission_labels, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
