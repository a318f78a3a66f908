/*
 * Binds one ZallezoButton found under the id button1 after the layout's views are added to a
 * caller-supplied parent. inflate attaches the views and passes the parent to bind, which does a
 * single lookup and either returns the binding or throws a NullPointerException naming the absent
 * id.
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

/**
 * Binds a single ZallezoButton, not a toggle button, from a layout inflated straight into its
 * parent.
 */
public final class ZallezoListWithToggleButtonItemBinding implements ViewBinding {
  /**
   * Holds the parent used by inflate, or whatever view was given to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton button1;

  private ZallezoListWithToggleButtonItemBinding(@NonNull View rootView,
      @NonNull ZallezoButton button1) {
    this.rootView = rootView;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListWithToggleButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the layout is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent by this call, and parent, not a new view, then
    // becomes the binding's root.
    inflater.inflate(R.layout.zallezo_list_with_toggle_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithToggleButtonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With only one lookup, the sole failure case is a missing button1, which is what the message
    // below then names.
    missingId: {
      id = R.id.button1;
      ZallezoButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      return new ZallezoListWithToggleButtonItemBinding(rootView, button1);
    }
    // id is always R.id.button1 here, as it is the only value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
