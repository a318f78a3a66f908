/*
 * Binds the activity_app_details_v1 layout: a CoordinatorLayout root holding a nested layout
 * binding, a NestedScrollView, a download TextView and a ViewFlipper. The inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child in a fixed order and either
 * returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class ActivityAppDetailsV1Binding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final CoordinatorLayout container;

  /**
   * A nested binding built by LayoutDetailsAppV1Binding.bind from the child found under
   * layout_details_app, not a plain view.
   */
  public final LayoutDetailsAppV1Binding layoutDetailsApp;

  public final NestedScrollView scrollView;

  public final TextView tvDownload;

  public final ViewFlipper viewFlipper;

  private ActivityAppDetailsV1Binding(CoordinatorLayout rootView, CoordinatorLayout container,
      LayoutDetailsAppV1Binding layoutDetailsApp, NestedScrollView scrollView,
      TextView tvDownload, ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.container = container;
    this.layoutDetailsApp = layoutDetailsApp;
    this.scrollView = scrollView;
    this.tvDownload = tvDownload;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAppDetailsV1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppDetailsV1Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_details_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppDetailsV1Binding bind(View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block leaves id
    // naming the missing view; once one lookup fails, no later view is searched.
    missingId: {
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.layout_details_app;
      View layoutDetailsApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsApp == null) {
        break missingId;
      }
      // The nested binding is built only after its root view is confirmed present, so a missing
      // layout_details_app is reported by this bind rather than by the nested one.
      LayoutDetailsAppV1Binding binding_layoutDetailsApp = LayoutDetailsAppV1Binding.bind(layoutDetailsApp);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new ActivityAppDetailsV1Binding((CoordinatorLayout) rootView, container,
          binding_layoutDetailsApp, scrollView, tvDownload, viewFlipper);
    }
    // getResourceName gives the package:type/entry form, so a missing scroll view yields a message
    // ending in "com.market:id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
