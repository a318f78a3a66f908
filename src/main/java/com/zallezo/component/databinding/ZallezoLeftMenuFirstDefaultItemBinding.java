/*
 * Gives typed access to the icon and text of one menu item whose root is a ConstraintLayout. Both
 * inflate overloads build the item without attaching it, add it to a parent only on request, and
 * then pass the new root to bind. bind finds the two children, casts the root, and throws with the
 * resource name of the first child it cannot find.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Binding for zallezo_left_menu_first_default_item, whose root must be a ConstraintLayout.
 */
public final class ZallezoLeftMenuFirstDefaultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView zallezoLeftMenuItemIcon;

  @NonNull
  public final TextView zallezoLeftMenuItemText;

  private ZallezoLeftMenuFirstDefaultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView zallezoLeftMenuItemIcon, @NonNull TextView zallezoLeftMenuItemText) {
    this.rootView = rootView;
    this.zallezoLeftMenuItemIcon = zallezoLeftMenuItemIcon;
    this.zallezoLeftMenuItemText = zallezoLeftMenuItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so the inflater has no parent from which to build
    // layout params for the item's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the item's own root rather than the parent,
    // while a non-null parent still supplies the layout params. Attaching is left to addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.zallezo_left_menu_first_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoLeftMenuFirstDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    // Same missing-ID pattern as the other bindings: the icon is checked before the text, so if
    // both are absent, only the icon's ID is reported.
    missingId: {
      id = R.id.zallezo_left_menu_item_icon;
      ImageView zallezoLeftMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_left_menu_item_text;
      TextView zallezoLeftMenuItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoLeftMenuItemText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
      // here, and only after both children have been found.
      return new ZallezoLeftMenuFirstDefaultItemBinding((ConstraintLayout) rootView,
          zallezoLeftMenuItemIcon, zallezoLeftMenuItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
