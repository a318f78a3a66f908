/*
 * Binds the view_app_info tree, which holds an app icon, name, info and state text, a circular
 * download progress, a loading ProgressBar and a progress container. inflate creates the tree and
 * passes the root to bind. bind resolves seven children by id and reuses the root itself as clRoot
 * instead of looking it up. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first absent id.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.zallezo.component.slider.ZallezoCircularProgress;

public final class ViewAppInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressbar;

  /**
   * The same object that getRoot() returns; bind fills it by casting the root, not by searching
   * the children.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ZallezoCircularProgress downloadProgress;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ViewAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressbar, @NonNull ConstraintLayout clRoot,
      @NonNull ZallezoCircularProgress downloadProgress, @NonNull ImageView ivIcon,
      @NonNull ProgressBar loadingProgressbar, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clProgressbar = clProgressbar;
    this.clRoot = clRoot;
    this.downloadProgress = downloadProgress;
    this.ivIcon = ivIcon;
    this.loadingProgressbar = loadingProgressbar;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout params derived from its XML attributes,
    // while attaching is left to the explicit addView call below.
    View root = inflater.inflate(R.layout.view_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressbar == null) {
        break missingId;
      }

      // The root doubles as clRoot. No lookup happens, so this step cannot fail as a missing view,
      // but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.download_progress;
      ZallezoCircularProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Each later lookup follows the same steps: assign id, search, break on null. If only
      // tv_state were absent, id would be R.id.tv_state once the six earlier lookups had
      // succeeded, and the message would name tv_state.
      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ViewAppInfoBinding((ConstraintLayout) rootView, clProgressbar, clRoot,
          downloadProgress, ivIcon, loadingProgressbar, tvInfo, tvName, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
