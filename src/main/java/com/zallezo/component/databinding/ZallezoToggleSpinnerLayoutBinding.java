/*
 * inflate always inflates without attaching, adds the root to parent itself when asked, and then
 * hands the root to bind. bind looks up the expand button and wraps it with the root in the
 * binding.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zallezo.component.R;

/**
 * Binding for zallezo_toggle_spinner_layout, rooted at a ConstraintLayout holding the expand button.
 */
public final class ZallezoToggleSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton zallezoSpinnerLayoutButtonExpand;

  private ZallezoToggleSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton zallezoSpinnerLayoutButtonExpand) {
    this.rootView = rootView;
    this.zallezoSpinnerLayoutButtonExpand = zallezoSpinnerLayoutButtonExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoToggleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is created detached and is never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoToggleSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true requires a non-null parent, because the root is added through
    // parent.addView.
    View root = inflater.inflate(R.layout.zallezo_toggle_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoToggleSpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_spinner_layout_button_expand;
      MaterialButton zallezoSpinnerLayoutButtonExpand = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerLayoutButtonExpand == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException.
      return new ZallezoToggleSpinnerLayoutBinding((ConstraintLayout) rootView,
          zallezoSpinnerLayoutButtonExpand);
    }
    // id still holds the expand button's id here, since that is the only lookup this binding
    // makes, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
