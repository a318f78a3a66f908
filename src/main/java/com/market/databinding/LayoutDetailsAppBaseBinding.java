/*
 * Wraps the layout_details_app_base layout, whose root is a LinearLayout with no child views
 * exposed, so bind needs no id lookups. Either inflate overload inflates the layout and then calls
 * bind on the result.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.market.R;

public final class LayoutDetailsAppBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutDetailsAppBaseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_details_app_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppBaseBinding bind(@NonNull View rootView) {
    // With no child checks, this null test is the only validation before the cast, which throws
    // ClassCastException when the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDetailsAppBaseBinding((LinearLayout) rootView);
  }
}
