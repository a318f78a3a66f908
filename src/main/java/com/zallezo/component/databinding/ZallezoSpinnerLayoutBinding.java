/*
 * Binds the spinner's collapsed display layout, a ConstraintLayout holding an expand icon, an icon
 * and a name. inflate builds the tree, optionally adds it to a parent, and hands the root to bind.
 * bind resolves the children in the order expand, icon, name and throws naming the first one
 * missing. The root is cast to ConstraintLayout only after all the lookups succeed.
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
 * Binding for zallezo_spinner_layout, rooted at a ConstraintLayout holding the expand icon, the icon
 * and the name.
 */
public final class ZallezoSpinnerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ConstraintLayout type, so callers can use constraint-specific API
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView zallezoSpinnerLayoutExpand;

  @NonNull
  public final ImageView zallezoSpinnerLayoutIcon;

  @NonNull
  public final TextView zallezoSpinnerLayoutName;

  private ZallezoSpinnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView zallezoSpinnerLayoutExpand, @NonNull ImageView zallezoSpinnerLayoutIcon,
      @NonNull TextView zallezoSpinnerLayoutName) {
    this.rootView = rootView;
    this.zallezoSpinnerLayoutExpand = zallezoSpinnerLayoutExpand;
    this.zallezoSpinnerLayoutIcon = zallezoSpinnerLayoutIcon;
    this.zallezoSpinnerLayoutName = zallezoSpinnerLayoutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view keeps no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only shapes the layout params; the explicit addView below
    // does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.zallezo_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Example: if expand and icon are found but name is absent, id is left at
    // zallezo_spinner_layout_name and the exception names that view.
    missingId: {
      id = R.id.zallezo_spinner_layout_expand;
      ImageView zallezoSpinnerLayoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerLayoutExpand == null) {
        break missingId;
      }

      id = R.id.zallezo_spinner_layout_icon;
      ImageView zallezoSpinnerLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerLayoutIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_spinner_layout_name;
      TextView zallezoSpinnerLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerLayoutName == null) {
        break missingId;
      }

      // A root of another type that still holds all three children fails on this cast with
      // ClassCastException.
      return new ZallezoSpinnerLayoutBinding((ConstraintLayout) rootView, zallezoSpinnerLayoutExpand,
          zallezoSpinnerLayoutIcon, zallezoSpinnerLayoutName);
    }
    // id is always the child whose lookup failed, because each assignment precedes its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
