/*
 * Wraps a single inflated ZallezoDialogOuterLayout and looks up no children. inflate() builds the
 * tree from R.layout.zallezo_dialog_outer_layout, optionally adds it to a parent, and hands it to
 * bind(), which only checks for null and casts.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;
import com.zallezo.component.dialog.common.ZallezoDialogOuterLayout;

/**
 * Binding for a layout whose root is a ZallezoDialogOuterLayout and which exposes no child views.
 */
public final class ZallezoDialogOuterLayoutBinding implements ViewBinding {
  @NonNull
  private final ZallezoDialogOuterLayout rootView;

  private ZallezoDialogOuterLayoutBinding(@NonNull ZallezoDialogOuterLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZallezoDialogOuterLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogOuterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogOuterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than parent; addView does the
    // attaching.
    View root = inflater.inflate(R.layout.zallezo_dialog_outer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogOuterLayoutBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since the annotation is not enforced at run time. A root
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZallezoDialogOuterLayoutBinding((ZallezoDialogOuterLayout) rootView);
  }
}
