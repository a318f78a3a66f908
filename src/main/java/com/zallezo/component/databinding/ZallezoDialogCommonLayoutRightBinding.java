/*
 * Exposes the zallezo_dialog_common_layout_right layout through its ZallezoDialogLayoutRight root
 * and nothing else. The two inflate overloads share one path ending in bind. bind can also be
 * handed an existing view whose class matches.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;
import com.zallezo.component.dialog.ZallezoDialogLayoutRight;

/**
 * Binding with no child fields; only the ZallezoDialogLayoutRight root is exposed.
 */
public final class ZallezoDialogCommonLayoutRightBinding implements ViewBinding {
  @NonNull
  private final ZallezoDialogLayoutRight rootView;

  private ZallezoDialogCommonLayoutRightBinding(@NonNull ZallezoDialogLayoutRight rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZallezoDialogLayoutRight getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCommonLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_common_layout_right, parent, false);
    // This branch dereferences parent, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogCommonLayoutRightBinding bind(@NonNull View rootView) {
    // Rejects null up front; a plain cast would let null through and produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a ZallezoDialogLayoutRight.
    return new ZallezoDialogCommonLayoutRightBinding((ZallezoDialogLayoutRight) rootView);
  }
}
