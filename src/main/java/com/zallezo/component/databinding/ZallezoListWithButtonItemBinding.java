/*
 * Binds a layout with a single ZallezoButton under the ID button and exposes it as a typed field.
 * inflate attaches the layout's views to a required parent and binds from that parent. bind throws
 * a NullPointerException naming button if no descendant of the root has that ID.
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

public final class ZallezoListWithButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton button;

  private ZallezoListWithButtonItemBinding(@NonNull View rootView, @NonNull ZallezoButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. It receives the inflated views and becomes the binding's root.
   */
  @NonNull
  public static ZallezoListWithButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_with_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Only descendants of rootView are searched, so a rootView that is itself the button with this
    // ID does not count.
    missingId: {
      id = R.id.button;
      ZallezoButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ZallezoListWithButtonItemBinding(rootView, button);
    }
    // Since there is only one lookup, this message always names button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
