/*
 * Wraps the first left-menu layout's five views in one object, so callers reach them as typed
 * fields instead of looking them up by ID. inflate adds the layout's views to the supplied parent
 * and then hands that parent to bind. bind looks up each required ID in a fixed order and builds
 * the instance through the private constructor. bind can also be called on its own for a view that
 * already holds these children, and the first view it cannot find stops the lookup and is reported
 * by resource name.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binds the views of zallezo_left_menu_first. The layout's views are inflated straight into a
 * caller-supplied parent, and that parent serves as the binding root.
 */
public final class ZallezoLeftMenuFirstBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow zallezoLeftMenuGroupFlow;

  @NonNull
  public final Guideline zallezoLeftMenuGuidelineBottom;

  @NonNull
  public final Guideline zallezoLeftMenuGuidelineTop;

  @NonNull
  public final View zallezoLeftMenuViewDivider;

  @NonNull
  public final MaterialCardView zallezoLeftMenuViewIndicator;

  /**
   * Private, so instances come only from bind, which reaches this call only after all five lookups
   * returned non-null views.
   */
  private ZallezoLeftMenuFirstBinding(@NonNull View rootView, @NonNull Flow zallezoLeftMenuGroupFlow,
      @NonNull Guideline zallezoLeftMenuGuidelineBottom, @NonNull Guideline zallezoLeftMenuGuidelineTop,
      @NonNull View zallezoLeftMenuViewDivider,
      @NonNull MaterialCardView zallezoLeftMenuViewIndicator) {
    this.rootView = rootView;
    this.zallezoLeftMenuGroupFlow = zallezoLeftMenuGroupFlow;
    this.zallezoLeftMenuGuidelineBottom = zallezoLeftMenuGuidelineBottom;
    this.zallezoLeftMenuGuidelineTop = zallezoLeftMenuGuidelineTop;
    this.zallezoLeftMenuViewDivider = zallezoLeftMenuViewDivider;
    this.zallezoLeftMenuViewIndicator = zallezoLeftMenuViewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoLeftMenuFirstBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so this check fails early with a message
    // that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it and
    // returns the parent itself, so the result is ignored and parent is bound directly.
    inflater.inflate(R.layout.zallezo_left_menu_first, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoLeftMenuFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the one that
    // was missing. Only the first missing view is reported: if both guidelines are absent, the
    // bottom one is checked first and named.
    missingId: {
      id = R.id.zallezo_left_menu_group_flow;
      // findChildViewById searches the root's descendants for this ID and returns null when none
      // matches.
      Flow zallezoLeftMenuGroupFlow = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuGroupFlow == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_guideline_bottom;
      Guideline zallezoLeftMenuGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_guideline_top;
      Guideline zallezoLeftMenuGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuGuidelineTop == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_view_divider;
      View zallezoLeftMenuViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuViewDivider == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_view_indicator;
      MaterialCardView zallezoLeftMenuViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuViewIndicator == null) {
        break missingId;
      }

      return new ZallezoLeftMenuFirstBinding(rootView, zallezoLeftMenuGroupFlow,
          zallezoLeftMenuGuidelineBottom, zallezoLeftMenuGuidelineTop, zallezoLeftMenuViewDivider,
          zallezoLeftMenuViewIndicator);
    }
    // Reached only through a break. getResourceName turns the int in id into its full resource
    // name, and the NullPointerException is unchecked, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
