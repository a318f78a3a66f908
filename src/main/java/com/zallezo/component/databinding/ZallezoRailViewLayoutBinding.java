/*
 * Binds a Flow helper, a divider view and a MaterialCardView indicator after the rail layout's
 * views are attached to a caller-supplied parent. inflate adds the views and passes the parent to
 * bind, which looks up zallezo_rail_group_flow, zallezo_rail_view_divider and
 * zallezo_rail_view_indicator in that order. The binding is built only when all three are found.
 * The first missing id stops the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Only bind calls the private constructor, so an instance always holds all three views.
 */
public final class ZallezoRailViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow zallezoRailGroupFlow;

  /**
   * Typed as a plain View, so any view type under zallezo_rail_view_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View zallezoRailViewDivider;

  /**
   * Must be a MaterialCardView; another type under this id fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final MaterialCardView zallezoRailViewIndicator;

  private ZallezoRailViewLayoutBinding(@NonNull View rootView, @NonNull Flow zallezoRailGroupFlow,
      @NonNull View zallezoRailViewDivider, @NonNull MaterialCardView zallezoRailViewIndicator) {
    this.rootView = rootView;
    this.zallezoRailGroupFlow = zallezoRailGroupFlow;
    this.zallezoRailViewDivider = zallezoRailViewDivider;
    this.zallezoRailViewIndicator = zallezoRailViewIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and returns parent, so the result is not kept and
    // parent is bound.
    inflater.inflate(R.layout.zallezo_rail_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoRailViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With only the indicator absent, the Flow and divider lookups succeed and the message names
    // zallezo_rail_view_indicator.
    missingId: {
      id = R.id.zallezo_rail_group_flow;
      Flow zallezoRailGroupFlow = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailGroupFlow == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_view_divider;
      View zallezoRailViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailViewDivider == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_view_indicator;
      MaterialCardView zallezoRailViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailViewIndicator == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so none of the fields is null.
      return new ZallezoRailViewLayoutBinding(rootView, zallezoRailGroupFlow, zallezoRailViewDivider,
          zallezoRailViewIndicator);
    }
    // id was assigned just before the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
