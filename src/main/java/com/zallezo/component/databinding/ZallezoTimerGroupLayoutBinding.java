/*
 * Binds a pair of ZallezoNumberPicker views whose layout is inflated straight into the caller's
 * parent. inflate checks parent, attaches the content, and binds against parent, which becomes the
 * root. bind looks up the two pickers in order and throws naming the first one missing.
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
 * Binding for zallezo_timer_group_layout with two number pickers inflated straight into a caller's
 * parent.
 */
public final class ZallezoTimerGroupLayoutBinding implements ViewBinding {
  /**
   * The caller's parent when built through inflate; getRoot returns it as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker2;

  private ZallezoTimerGroupLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoNumberPicker zallezoNumberPicker,
      @NonNull ZallezoNumberPicker zallezoNumberPicker2) {
    this.rootView = rootView;
    this.zallezoNumberPicker = zallezoNumberPicker;
    this.zallezoNumberPicker2 = zallezoNumberPicker2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoTimerGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the argument name before inflation rather than later inside bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content, leaving both pickers under parent.
    inflater.inflate(R.layout.zallezo_timer_group_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoTimerGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // If zallezo_number_picker is absent, id remains that id and the second lookup is skipped, so
    // only the first missing picker is reported.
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

      // Reached only when both pickers were found.
      return new ZallezoTimerGroupLayoutBinding(rootView, zallezoNumberPicker, zallezoNumberPicker2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
