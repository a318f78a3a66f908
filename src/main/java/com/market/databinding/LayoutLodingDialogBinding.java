/*
 * Inflates layout_loding_dialog and exposes its loading view and tvLoading text. inflate always
 * builds the tree first and then passes its root to bind, which checks that both children exist
 * before it constructs the binding. The root must be a ConstraintLayout for the final cast to
 * succeed.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.zallezo.component.loading.ZallezoLoadingView;

public final class LayoutLodingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZallezoLoadingView loading;

  @NonNull
  public final TextView tvLoading;

  private LayoutLodingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZallezoLoadingView loading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loading = loading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLodingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLodingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the container supply layout params for the root
    // from its XML attributes. Attaching is then done explicitly with addView, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.layout_loding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLodingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, loading then tv_loading, and the labelled block is left at the
    // first null. Because id keeps whatever was last assigned, a layout missing both views reports
    // loading.
    missingId: {
      id = R.id.loading;
      ZallezoLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new LayoutLodingDialogBinding((ConstraintLayout) rootView, loading, tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
