/*
 * Binds a group of three ZallezoNumberPicker views whose layout is inflated directly into the
 * caller's parent. inflate rejects a null parent, attaches the content, and then binds against
 * that parent. bind finds the pickers by id in the order first, second, third and throws naming
 * the first one absent. The root is kept as a plain View with no cast, so any container holding
 * the three ids can be bound.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoNumberPicker;

/**
 * Binding for zallezo_timer_date_group_layout with three number pickers inflated directly into a
 * caller's parent.
 */
public final class ZallezoTimerDateGroupLayoutBinding implements ViewBinding {
  /**
   * The caller's parent when built through inflate; it is not one of the inflated views.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker2;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker3;

  private ZallezoTimerDateGroupLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoNumberPicker zallezoNumberPicker,
      @NonNull ZallezoNumberPicker zallezoNumberPicker2,
      @NonNull ZallezoNumberPicker zallezoNumberPicker3) {
    this.rootView = rootView;
    this.zallezoNumberPicker = zallezoNumberPicker;
    this.zallezoNumberPicker2 = zallezoNumberPicker2;
    this.zallezoNumberPicker3 = zallezoNumberPicker3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoTimerDateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the argument name before inflation, since the two-argument inflate would not
    // attach anything to a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here puts the three pickers under parent, which is where bind looks for them.
    inflater.inflate(R.layout.zallezo_timer_date_group_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoTimerDateGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Example: if the first picker is found but zallezo_number_picker2 is missing, id stays at
    // that second id and the third picker is never looked up.
    missingId: {
      id = R.id.zallezo_number_picker;
      ZallezoNumberPicker zallezoNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPicker == null) {
        break missingId;
      }

      id = R.id.zallezo_number_picker2;
      ZallezoNumberPicker zallezoNumberPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPicker2 == null) {
        break missingId;
      }

      id = R.id.zallezo_number_picker3;
      ZallezoNumberPicker zallezoNumberPicker3 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPicker3 == null) {
        break missingId;
      }

      // Every picker is non-null at this point, so the fields can be used without null checks.
      return new ZallezoTimerDateGroupLayoutBinding(rootView, zallezoNumberPicker, zallezoNumberPicker2,
          zallezoNumberPicker3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
