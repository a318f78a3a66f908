/*
 * Presents the zallezo_dialog_content_text_layout layout, a single MaterialTextView, as a
 * ViewBinding with one typed field for that text view. inflate creates the view detached,
 * optionally adds it to the parent, then hands it to bind, which casts the root.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;

/**
 * The layout root is the text view itself, so getRoot() and zallezoDialogConfirmContentText return
 * the same MaterialTextView.
 */
public final class ZallezoDialogContentTextLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView zallezoDialogConfirmContentText;

  private ZallezoDialogContentTextLayoutBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView zallezoDialogConfirmContentText) {
    this.rootView = rootView;
    this.zallezoDialogConfirmContentText = zallezoDialogConfirmContentText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view equal to the inflated text view.
    // Inflating with attach true would instead return the parent, which the cast in bind would
    // reject unless the parent were itself a MaterialTextView.
    View root = inflater.inflate(R.layout.zallezo_dialog_content_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogContentTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id happens here, so a root of another class fails with ClassCastException.
    MaterialTextView zallezoDialogConfirmContentText = (MaterialTextView) rootView;

    return new ZallezoDialogContentTextLayoutBinding((MaterialTextView) rootView, zallezoDialogConfirmContentText);
  }
}
