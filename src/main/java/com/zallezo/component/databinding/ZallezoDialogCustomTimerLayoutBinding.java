/*
 * Wraps the zallezo_dialog_custom_timer_layout resource, exposing its ZallezoNumberPicker and a
 * tip TextView through final fields. inflate puts the layout's views into the given parent and
 * binds that parent as the root; bind checks that both children exist and throws otherwise.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.timer.ZallezoNumberPicker;

public final class ZallezoDialogCustomTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoNumberPicker zallezoNumberPicker;

  @NonNull
  public final TextView zallezoNumberPickerTip;

  private ZallezoDialogCustomTimerLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoNumberPicker zallezoNumberPicker, @NonNull TextView zallezoNumberPickerTip) {
    this.rootView = rootView;
    this.zallezoNumberPicker = zallezoNumberPicker;
    this.zallezoNumberPickerTip = zallezoNumberPickerTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because @NonNull is not enforced; a null parent throws before
    // inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_dialog_custom_timer_layout, parent);
    // The parent, not an inflated child, becomes the root, so getRoot returns the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogCustomTimerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The picker is checked before the tip, so if both are missing the exception names the
      // picker's id.
      id = R.id.zallezo_number_picker;
      ZallezoNumberPicker zallezoNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPicker == null) {
        break missingId;
      }

      id = R.id.zallezo_number_picker_tip;
      TextView zallezoNumberPickerTip = ViewBindings.findChildViewById(rootView, id);
      if (zallezoNumberPickerTip == null) {
        break missingId;
      }

      return new ZallezoDialogCustomTimerLayoutBinding(rootView, zallezoNumberPicker,
          zallezoNumberPickerTip);
    }
    // Converts the stored id to its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
