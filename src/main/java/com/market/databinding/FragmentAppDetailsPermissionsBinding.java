/*
 * Binds the views of the app-details permissions fragment layout to typed fields, either by
 * inflating that layout or by wrapping a root view that is already inflated. Both inflate
 * overloads end in bind, which looks up each required child by id and fails on the first one
 * absent. The nested more-base section is wrapped in its own LayoutDetailsAppMoreBaseBinding, so
 * its children are reached through that field rather than directly.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.CustomizeConstraintLayout;

public final class FragmentAppDetailsPermissionsBinding implements ViewBinding {
  @NonNull
  private final CustomizeConstraintLayout rootView;

  @NonNull
  public final LayoutDetailsAppMoreBaseBinding layoutDetailsAppMoreBase;

  @NonNull
  public final LinearLayout permissionsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPermissionFoot;

  @NonNull
  public final TextView tvVersionName;

  private FragmentAppDetailsPermissionsBinding(@NonNull CustomizeConstraintLayout rootView, @NonNull LayoutDetailsAppMoreBaseBinding layoutDetailsAppMoreBase, @NonNull LinearLayout permissionsContainer, @NonNull NestedScrollView scrollView, @NonNull TextView tvPermissionFoot, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.layoutDetailsAppMoreBase = layoutDetailsAppMoreBase;
    this.permissionsContainer = permissionsContainer;
    this.scrollView = scrollView;
    this.tvPermissionFoot = tvPermissionFoot;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public CustomizeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailsPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_app_details_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailsPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first view that was not found; the checks run in field order.
    missingId: {
      id = R.id.layout_details_app_more_base;
      View layoutDetailsAppMoreBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppMoreBase == null) {
        break missingId;
      }
      // The child found for this id is itself bound as a nested layout, which runs that binding's
      // own required-view checks.
      LayoutDetailsAppMoreBaseBinding binding_layoutDetailsAppMoreBase = LayoutDetailsAppMoreBaseBinding.bind(layoutDetailsAppMoreBase);

      id = R.id.permissions_container;
      LinearLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_permission_foot;
      TextView tvPermissionFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionFoot == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new FragmentAppDetailsPermissionsBinding((CustomizeConstraintLayout) rootView, binding_layoutDetailsAppMoreBase, permissionsContainer, scrollView, tvPermissionFoot, tvVersionName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
