/*
 * Holds the card and flow helper of the second left-menu layout. inflate puts the layout's views
 * directly into the given parent and binds that parent. bind finds the card and then the flow, and
 * throws naming the first of the two that is absent.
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
 * Binds zallezo_left_menu_second, whose views are inflated directly into the given parent; that
 * parent becomes the root.
 */
public final class ZallezoLeftMenuSecondBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoLeftMenuCardView;

  @NonNull
  public final Flow zallezoLeftMenuGroupFlow;

  private ZallezoLeftMenuSecondBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoLeftMenuCardView, @NonNull Flow zallezoLeftMenuGroupFlow) {
    this.rootView = rootView;
    this.zallezoLeftMenuCardView = zallezoLeftMenuCardView;
    this.zallezoLeftMenuGroupFlow = zallezoLeftMenuGroupFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoLeftMenuSecondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so a missing parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent and the return value is parent itself, which is why parent,
    // not a new view, is passed to bind.
    inflater.inflate(R.layout.zallezo_left_menu_second, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoLeftMenuSecondBinding bind(@NonNull View rootView) {
    int id;
    // The card is looked up first, so a layout missing both views produces a message naming the
    // card's ID.
    missingId: {
      id = R.id.zallezo_left_menu_card_view;
      MaterialCardView zallezoLeftMenuCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_group_flow;
      Flow zallezoLeftMenuGroupFlow = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuGroupFlow == null) {
        break missingId;
      }

      return new ZallezoLeftMenuSecondBinding(rootView, zallezoLeftMenuCardView,
          zallezoLeftMenuGroupFlow);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
