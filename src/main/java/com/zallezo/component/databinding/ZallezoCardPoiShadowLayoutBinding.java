/*
 * Wraps the zallezo_card_poi_shadow_layout layout, whose only view is an ImageView, as a
 * ViewBinding. Both inflate overloads funnel into bind, which needs no id lookup and simply casts
 * the given view.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallezo.component.R;

/**
 * The layout is a single ImageView, so the root and zallezoPoiShadowId are the same object.
 */
public final class ZallezoCardPoiShadowLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView zallezoPoiShadowId;

  private ZallezoCardPoiShadowLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView zallezoPoiShadowId) {
    this.rootView = rootView;
    this.zallezoPoiShadowId = zallezoPoiShadowId;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the ImageView take layout params suited to parent
    // while it stays detached until the addView below.
    View root = inflater.inflate(R.layout.zallezo_card_poi_shadow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoCardPoiShadowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any view and casts it. A view that is not an ImageView throws
    // ClassCastException instead of the missing-id error that the lookup-based bindings use.
    ImageView zallezoPoiShadowId = (ImageView) rootView;

    return new ZallezoCardPoiShadowLayoutBinding((ImageView) rootView, zallezoPoiShadowId);
  }
}
