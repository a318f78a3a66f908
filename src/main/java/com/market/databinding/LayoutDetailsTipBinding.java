/*
 * Binds the layout_details_tip layout, whose root ConstraintLayout also serves as the clRootTip
 * field. inflate inflates and optionally attaches the tree. bind then requires fl_update and
 * tv_update and throws a NullPointerException naming whichever is missing first.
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

public final class LayoutDetailsTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clRootTip;

  @NonNull
  public final FrameLayout flUpdate;

  @NonNull
  public final TextView tvUpdate;

  private LayoutDetailsTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootTip, @NonNull FrameLayout flUpdate,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.clRootTip = clRootTip;
    this.flUpdate = flUpdate;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching, when requested, happens in the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_details_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is done for this field: the root view is cast and used directly. No break can
      // occur before id is set below.
      ConstraintLayout clRootTip = (ConstraintLayout) rootView;

      // The first id checked. If fl_update is missing, tv_update is never searched.
      id = R.id.fl_update;
      FrameLayout flUpdate = ViewBindings.findChildViewById(rootView, id);
      if (flUpdate == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clRootTip, so both fields hold the
      // same ConstraintLayout.
      return new LayoutDetailsTipBinding((ConstraintLayout) rootView, clRootTip, flUpdate, tvUpdate);
    }
    // id is either R.id.fl_update or R.id.tv_update here, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
