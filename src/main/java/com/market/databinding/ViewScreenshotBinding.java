/*
 * Binds the view_screenshot layout, a RelativeLayout holding one image view, ivScreenshot. Both
 * inflate overloads build the tree and end in bind, which confirms the image is present and wraps
 * the root and the image in the binding.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class ViewScreenshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivScreenshot;

  private ViewScreenshotBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivScreenshot) {
    this.rootView = rootView;
    this.ivScreenshot = ivScreenshot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching, so the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_screenshot, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Apart from the root cast, this single lookup is the only point of failure; when it returns
      // null, the exception names iv_screenshot.
      id = R.id.iv_screenshot;
      AppCompatImageView ivScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenshot == null) {
        break missingId;
      }

      return new ViewScreenshotBinding((RelativeLayout) rootView, ivScreenshot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
