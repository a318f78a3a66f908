/*
 * Wraps the inflated activity_app_details layout, whose only exposed view is its CoordinatorLayout
 * root. Both inflate overloads build the tree and end in bind, and callers can also pass an
 * existing view to bind directly.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.market.R;

public final class ActivityAppDetailsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout container;

  private ActivityAppDetailsBinding(CoordinatorLayout rootView, CoordinatorLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAppDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params from
    // it; attaching is done by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null view gets an explicit NullPointerException, and a root that is not a CoordinatorLayout
   * fails with ClassCastException; container and the root are the same object.
   */
  public static ActivityAppDetailsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout container = (CoordinatorLayout) rootView;

    return new ActivityAppDetailsBinding((CoordinatorLayout) rootView, container);
  }
}
