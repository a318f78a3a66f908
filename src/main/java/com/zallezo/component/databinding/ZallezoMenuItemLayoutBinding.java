/*
 * Wraps a layout whose root view is a MaterialButton, exposing it both as the root and as
 * zallezoMenuItemButton. Unlike the bindings that inflate into a parent, inflate here creates a
 * new view and attaches it only when asked. bind does no id lookup at all; it casts the given
 * view, so the view's type alone decides success.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.zallezo.component.R;

/**
 * The layout's root is the menu button itself, so rootView and zallezoMenuItemButton are the same
 * object.
 */
public final class ZallezoMenuItemLayoutBinding implements ViewBinding {
  /**
   * Stored as a MaterialButton rather than a View, so getRoot can return the narrower type to
   * callers.
   */
  @NonNull
  private final com.google.android.material.button.MaterialButton rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton zallezoMenuItemButton;

  private ZallezoMenuItemLayoutBinding(
      @NonNull com.google.android.material.button.MaterialButton rootView,
      @NonNull com.google.android.material.button.MaterialButton zallezoMenuItemButton) {
    this.rootView = rootView;
    this.zallezoMenuItemButton = zallezoMenuItemButton;
  }

  @Override
  @NonNull
  public com.google.android.material.button.MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached button with no parent, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view unattached, and inflate returns that new view instead
    // of parent; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.zallezo_menu_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message "rootView" before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The given view must itself be a MaterialButton; any other view type fails this cast with
    // ClassCastException.
    com.google.android.material.button.MaterialButton zallezoMenuItemButton = (MaterialButton) rootView;

    return new ZallezoMenuItemLayoutBinding((MaterialButton) rootView, zallezoMenuItemButton);
  }
}
