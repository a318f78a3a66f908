/*
 * Binds the views of the layout_details_app_download layout to typed final fields, so callers
 * avoid repeated id lookups. Either inflate overload inflates the layout, optionally adds it to a
 * parent, then hands the root to bind. bind looks up twelve child ids in a fixed order and builds
 * the instance only if every one is found. If any id is absent, bind throws a NullPointerException
 * that names the first missing id, and no partial binding is returned.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Instances come only from bind, since the constructor is private. Every public field is therefore
 * non-null and points into the same view tree as getRoot().
 */
public final class LayoutDetailsAppDownloadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which the ViewBinding interface requires. It is
   * the view to pass to setContentView or to return from a fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clAppOperate;

  @NonNull
  public final ConstraintLayout clProgressbar;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final FrameLayout layoutOpen;

  @NonNull
  public final FrameLayout layoutStartDownload;

  @NonNull
  public final FrameLayout layoutUnload;

  /**
   * Two progress views of different classes sit in this layout. progressbar is the
   * MaterialProgressBar and progressbar1 is the plain platform ProgressBar.
   */
  @NonNull
  public final MaterialProgressBar progressbar;

  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final TextView tvInstalling;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvStartDownload;

  @NonNull
  public final TextView tvUnload;

  /**
   * Takes its arguments in the same order as the field list. bind must pass them in exactly this
   * order, because several arguments share a type and a swap would still compile.
   */
  private LayoutDetailsAppDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clAppOperate, @NonNull ConstraintLayout clProgressbar,
      @NonNull ImageView ivDownload, @NonNull FrameLayout layoutOpen,
      @NonNull FrameLayout layoutStartDownload, @NonNull FrameLayout layoutUnload,
      @NonNull MaterialProgressBar progressbar, @NonNull ProgressBar progressbar1,
      @NonNull TextView tvInstalling, @NonNull TextView tvOpen, @NonNull TextView tvStartDownload,
      @NonNull TextView tvUnload) {
    this.rootView = rootView;
    this.clAppOperate = clAppOperate;
    this.clProgressbar = clProgressbar;
    this.ivDownload = ivDownload;
    this.layoutOpen = layoutOpen;
    this.layoutStartDownload = layoutStartDownload;
    this.layoutUnload = layoutUnload;
    this.progressbar = progressbar;
    this.progressbar1 = progressbar1;
    this.tvInstalling = tvInstalling;
    this.tvOpen = tvOpen;
    this.tvStartDownload = tvStartDownload;
    this.tvUnload = tvUnload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, which lets the inflated root, not the parent, reach bind.
    View root = inflater.inflate(R.layout.layout_details_app_download, parent, false);
    // Passing true with a null parent reaches parent.addView and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId jumps past the return to the throw below. id is assigned before every break,
    // so it always holds the id whose lookup failed.
    missingId: {
      // The lookups run in this order. For example, if cl_app_operate and cl_progressbar exist but
      // iv_download does not, the block exits with id set to R.id.iv_download.
      id = R.id.cl_app_operate;
      LinearLayout clAppOperate = ViewBindings.findChildViewById(rootView, id);
      if (clAppOperate == null) {
        break missingId;
      }

      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressbar == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.layout_open;
      FrameLayout layoutOpen = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpen == null) {
        break missingId;
      }

      id = R.id.layout_start_download;
      FrameLayout layoutStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDownload == null) {
        break missingId;
      }

      id = R.id.layout_unload;
      FrameLayout layoutUnload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnload == null) {
        break missingId;
      }

      id = R.id.progressbar;
      MaterialProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar1;
      ProgressBar progressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar1 == null) {
        break missingId;
      }

      id = R.id.tv_installing;
      TextView tvInstalling = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalling == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_start_download;
      TextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      id = R.id.tv_unload;
      TextView tvUnload = ViewBindings.findChildViewById(rootView, id);
      if (tvUnload == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A layout whose top element is another class fails
      // here with a ClassCastException, even after every child was found.
      return new LayoutDetailsAppDownloadBinding((ConstraintLayout) rootView, clAppOperate,
          clProgressbar, ivDownload, layoutOpen, layoutStartDownload, layoutUnload, progressbar,
          progressbar1, tvInstalling, tvOpen, tvStartDownload, tvUnload);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: pkg:id/iv_download".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
