/*
 * Binds the five toggle buttons of a list-item layout to public final fields. inflate attaches the
 * layout's views to a caller-given parent and binds that parent, so getRoot returns the caller's
 * own ViewGroup. bind resolves button1 through button5 one after another and stops at the first id
 * with no view. That id's resource name is then reported in a NullPointerException, and no binding
 * is returned.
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

/**
 * Same shape as the four-button binding with one more field; only bind can create it, and it does
 * so only after all five lookups succeed.
 */
public final class ZallezoListWithToggleButton5ItemBinding implements ViewBinding {
  /**
   * Root passed to bind; when built through inflate it is the parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  /**
   * None of button1 to button5 is ever null on a built instance, because the constructor is
   * reached only after every lookup returned a view.
   */
  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  @NonNull
  public final ZallezoToggleButton button3;

  @NonNull
  public final ZallezoToggleButton button4;

  @NonNull
  public final ZallezoToggleButton button5;

  private ZallezoListWithToggleButton5ItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
      @NonNull ZallezoToggleButton button3, @NonNull ZallezoToggleButton button4,
      @NonNull ZallezoToggleButton button5) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListWithToggleButton5ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", even though the annotation already marks
    // it as non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root and no attach flag adds the views to parent; the returned
    // view is parent, which is why bind is handed parent directly.
    inflater.inflate(R.layout.zallezo_list_with_toggle_button5_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithToggleButton5ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run from button1 to button5; if only button5 is absent, the first four succeed and
    // the message names button5.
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

      id = R.id.button3;
      ZallezoToggleButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ZallezoToggleButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      ZallezoToggleButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so every field of the new binding is
      // set.
      return new ZallezoListWithToggleButton5ItemBinding(rootView, button1, button2, button3, button4,
          button5);
    }
    // getResourceName turns the integer id into its full resource name for a readable failure
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
