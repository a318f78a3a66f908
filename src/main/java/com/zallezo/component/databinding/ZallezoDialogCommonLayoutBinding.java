/*
 * Wraps the zallezo_dialog_common_layout layout, whose root is a ZallezoDialogLayout, as a
 * ViewBinding with no child references. inflate builds the view, optionally adds it to a parent,
 * and passes it to bind, which only checks for null and casts.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;
import com.zallezo.component.dialog.ZallezoDialogLayout;

/**
 * Binding with no child fields; only the ZallezoDialogLayout root is exposed.
 */
public final class ZallezoDialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ZallezoDialogLayout rootView;

  private ZallezoDialogCommonLayoutBinding(@NonNull ZallezoDialogLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZallezoDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. inflate therefore returns
    // the dialog layout itself, which bind can cast, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.zallezo_dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ZallezoDialogLayout.
    return new ZallezoDialogCommonLayoutBinding((ZallezoDialogLayout) rootView);
  }
}
