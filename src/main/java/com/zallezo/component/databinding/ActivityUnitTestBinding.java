/*
 * Turns the activity_unit_test layout into an object holding typed, non-null references to its
 * LinearLayout root and six child widgets. Both inflate overloads end in bind, which looks up each
 * child by id and either builds the binding or throws, naming the first id it could not find. bind
 * also accepts a view inflated elsewhere.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.button.ZallezoToggleEffectButton;
import com.zallezo.component.card.ZallezoCardView;
import com.zallezo.component.card.ZallezoFrameCard;
import com.zallezo.component.card.ZallezoPoiCardView;

public final class ActivityUnitTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZallezoButton unitTestButton;

  @NonNull
  public final ZallezoCardView unitTestCardView;

  @NonNull
  public final ZallezoToggleEffectButton unitTestEffectButton;

  @NonNull
  public final ZallezoFrameCard unitTestFrameCard;

  @NonNull
  public final ZallezoPoiCardView unitTestPoiCardView;

  @NonNull
  public final ZallezoToggleButton unitTestToggleButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and none is
   * null.
   */
  private ActivityUnitTestBinding(@NonNull LinearLayout rootView, @NonNull ZallezoButton unitTestButton,
      @NonNull ZallezoCardView unitTestCardView, @NonNull ZallezoToggleEffectButton unitTestEffectButton,
      @NonNull ZallezoFrameCard unitTestFrameCard, @NonNull ZallezoPoiCardView unitTestPoiCardView,
      @NonNull ZallezoToggleButton unitTestToggleButton) {
    this.rootView = rootView;
    this.unitTestButton = unitTestButton;
    this.unitTestCardView = unitTestCardView;
    this.unitTestEffectButton = unitTestEffectButton;
    this.unitTestFrameCard = unitTestFrameCard;
    this.unitTestPoiCardView = unitTestPoiCardView;
    this.unitTestToggleButton = unitTestToggleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but the attach argument
    // stays false. The attaching is done by hand below, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_unit_test, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below, with id still
    // holding the id that failed. The return inside is reached only when all six children exist.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing child. A layout lacking both
      // the card view and the toggle button is reported as missing only unit_test_card_view.
      id = R.id.unit_test_button;
      ZallezoButton unitTestButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestButton == null) {
        break missingId;
      }

      id = R.id.unit_test_card_view;
      ZallezoCardView unitTestCardView = ViewBindings.findChildViewById(rootView, id);
      if (unitTestCardView == null) {
        break missingId;
      }

      id = R.id.unit_test_effect_button;
      ZallezoToggleEffectButton unitTestEffectButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestEffectButton == null) {
        break missingId;
      }

      id = R.id.unit_test_frame_card;
      ZallezoFrameCard unitTestFrameCard = ViewBindings.findChildViewById(rootView, id);
      if (unitTestFrameCard == null) {
        break missingId;
      }

      id = R.id.unit_test_poi_card_view;
      ZallezoPoiCardView unitTestPoiCardView = ViewBindings.findChildViewById(rootView, id);
      if (unitTestPoiCardView == null) {
        break missingId;
      }

      id = R.id.unit_test_toggle_button;
      ZallezoToggleButton unitTestToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (unitTestToggleButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // children were found.
      return new ActivityUnitTestBinding((LinearLayout) rootView, unitTestButton, unitTestCardView,
          unitTestEffectButton, unitTestFrameCard, unitTestPoiCardView, unitTestToggleButton);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
