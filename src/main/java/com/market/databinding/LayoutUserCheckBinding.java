/*
 * Binds the layout_user_check tree: title and content text, a line view, and two FrameLayout
 * containers for cancel and confirm, all under a ConstraintLayout root. inflate builds the tree
 * and delegates to bind, which resolves the five children one by one and constructs the binding
 * only when all of them are found. Callers reach the views through the public final fields, which
 * do not change after construction.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutUserCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView line;

  @NonNull
  public final FrameLayout marketCancel;

  @NonNull
  public final FrameLayout marketConfirm;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutUserCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle, @NonNull TextView line,
      @NonNull FrameLayout marketCancel, @NonNull FrameLayout marketConfirm) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.line = line;
    this.marketCancel = marketCancel;
    this.marketConfirm = marketConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_user_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dialog_content, dialog_title, line, market_cancel, market_confirm,
    // and the first missing view stops the search. For example, a layout lacking both line and
    // market_confirm reports line, because id was set to R.id.line when the block was left.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.market_cancel;
      FrameLayout marketCancel = ViewBindings.findChildViewById(rootView, id);
      if (marketCancel == null) {
        break missingId;
      }

      id = R.id.market_confirm;
      FrameLayout marketConfirm = ViewBindings.findChildViewById(rootView, id);
      if (marketConfirm == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new LayoutUserCheckBinding((ConstraintLayout) rootView, dialogContent, dialogTitle,
          line, marketCancel, marketConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
