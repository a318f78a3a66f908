/*
 * Binds activity_install, whose ConstraintLayout root carries an install button, a header view, an
 * icon, and package-name and version text views. bind checks the children in declaration order and
 * throws on the first one that is absent. main is not looked up but taken from the root by a cast,
 * so the layout's root must be a ConstraintLayout.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.LayoutHeaderView;

public final class ActivityInstallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView btnInstall;

  public final LayoutHeaderView headerView;

  public final ImageView ivIcon;

  /**
   * The same object as the root returned by getRoot, so changes through either reference affect
   * one view.
   */
  public final ConstraintLayout main;

  public final TextView tvPackageName;

  public final TextView tvVersion;

  private ActivityInstallBinding(ConstraintLayout rootView, TextView btnInstall,
      LayoutHeaderView headerView, ImageView ivIcon, ConstraintLayout main, TextView tvPackageName,
      TextView tvVersion) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.headerView = headerView;
    this.ivIcon = ivIcon;
    this.main = main;
    this.tvPackageName = tvPackageName;
    this.tvVersion = tvVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInstallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInstallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the view is added manually below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInstallBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_install;
      TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      id = R.id.header_view;
      LayoutHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // There is no lookup and no break here: the cast either succeeds or throws
      // ClassCastException, which leaves bind without the missing-id message.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_packageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityInstallBinding((ConstraintLayout) rootView, btnInstall, headerView, ivIcon,
          main, tvPackageName, tvVersion);
    }
    // Example: if every earlier view is found but tv_version is absent, id is R.id.tv_version and
    // the message ends with com.market:id/tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
