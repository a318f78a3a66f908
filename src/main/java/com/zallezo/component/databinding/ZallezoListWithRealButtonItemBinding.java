/*
 * Binds a layout with a single ZallezoButton under the ID button1 and exposes it as a typed field.
 * inflate attaches the layout's views to a required parent and then binds from that parent, so the
 * parent is the root. bind throws a NullPointerException naming button1 when no descendant of the
 * root has that ID.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListWithRealButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton button1;

  private ZallezoListWithRealButtonItemBinding(@NonNull View rootView, @NonNull ZallezoButton button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails at once with the message "parent". Otherwise the views are attached to
   * parent and parent is bound.
   */
  @NonNull
  public static ZallezoListWithRealButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_with_real_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithRealButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup result is cast to ZallezoButton. A view with this ID of another type throws
    // ClassCastException instead of the missing-ID error.
    missingId: {
      id = R.id.button1;
      ZallezoButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // Reached only when button1 was found. The root and the button are stored and are never
      // reassigned.
      return new ZallezoListWithRealButtonItemBinding(rootView, button1);
    }
    // id can only be button1 here, since it is the block's only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
