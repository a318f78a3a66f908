/*
 * Binds the badge-permission row layout: the root LinearLayout plus the inner layoutPermission
 * LinearLayout and two TextViews, taken from a fresh inflation or from an existing root. Inflation
 * always goes through bind, which throws NullPointerException naming the first required id it
 * cannot find.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutAppDetailsBadgesPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPermission;

  private LayoutAppDetailsBadgesPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutPermission, @NonNull TextView tvName, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.layoutPermission = layoutPermission;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppDetailsBadgesPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppDetailsBadgesPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_app_details_badges_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppDetailsBadgesPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can report exactly which
    // view broke the chain, e.g. a layout lacking tv_name stops at the second check and never
    // looks up tv_permission.
    missingId: {
      id = R.id.layout_permission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new LayoutAppDetailsBadgesPermissionBinding((LinearLayout) rootView, layoutPermission, tvName, tvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
