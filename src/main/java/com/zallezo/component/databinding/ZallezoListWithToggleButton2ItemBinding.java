/*
 * Binds a layout holding two ZallezoToggleButton views, with IDs button1 and button2, and exposes
 * each as a typed field. inflate attaches the layout's views to a required parent and binds from
 * that parent, which becomes the root. bind looks up button1 and then button2, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

public final class ZallezoListWithToggleButton2ItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  private ZallezoListWithToggleButton2ItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null. It receives the inflated views and becomes the view that bind
   * searches and getRoot returns.
   */
  @NonNull
  public static ZallezoListWithToggleButton2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_with_toggle_button2_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithToggleButton2ItemBinding bind(@NonNull View rootView) {
    int id;
    // button1 is checked first. So if both buttons are missing the message names button1, and
    // button2 is never searched.
    missingId: {
      id = R.id.button1;
      ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new ZallezoListWithToggleButton2ItemBinding(rootView, button1, button2);
    }
    // id holds whichever of button1 or button2 failed, and getResourceName expands it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
