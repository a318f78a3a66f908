/*
 * Wraps a layout that is a single ImageView, so binding is only a null check and a cast. No child
 * lookup takes place, so there is no missing-view error. Both rootView and
 * zallezoToggleCircleShadowId hold the one inflated view.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;

/**
 * Binds zallezo_list_disenabled_layout, a layout that is a single ImageView. The root and
 * zallezoToggleCircleShadowId are the same view.
 */
public final class ZallezoListDisenabledLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView zallezoToggleCircleShadowId;

  private ZallezoListDisenabledLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView zallezoToggleCircleShadowId) {
    this.rootView = rootView;
    this.zallezoToggleCircleShadowId = zallezoToggleCircleShadowId;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the image detached, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the ImageView itself is returned, and addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zallezo_list_disenabled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoListDisenabledLayoutBinding bind(@NonNull View rootView) {
    // Casting null does not throw in Java, so without this check bind would build a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView zallezoToggleCircleShadowId = (ImageView) rootView;
    return new ZallezoListDisenabledLayoutBinding((ImageView) rootView, zallezoToggleCircleShadowId);
  }
}
