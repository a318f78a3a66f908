/*
 * Binds one spinner list entry. inflate creates the ConstraintLayout tree, optionally adds it to a
 * parent, and passes the root to bind. bind collects the icon, the name and the selection card in
 * that order, and the first one it cannot find aborts with that view's resource name. The
 * ConstraintLayout cast of the root happens only after all three children are found.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binding for zallezo_spinner_item, rooted at a ConstraintLayout with an icon, a name and a
 * selection card.
 */
public final class ZallezoSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView zallezoSpinnerItemIcon;

  @NonNull
  public final TextView zallezoSpinnerItemName;

  @NonNull
  public final MaterialCardView zallezoSpinnerItemSelect;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ZallezoSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView zallezoSpinnerItemIcon, @NonNull TextView zallezoSpinnerItemName,
      @NonNull MaterialCardView zallezoSpinnerItemSelect) {
    this.rootView = rootView;
    this.zallezoSpinnerItemIcon = zallezoSpinnerItemIcon;
    this.zallezoSpinnerItemName = zallezoSpinnerItemName;
    this.zallezoSpinnerItemSelect = zallezoSpinnerItemSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; whether the view joins parent is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.zallezo_spinner_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Example: if the icon is found but the name is missing, id is left at
    // zallezo_spinner_item_name and the select card is never searched for.
    missingId: {
      id = R.id.zallezo_spinner_item_icon;
      ImageView zallezoSpinnerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_spinner_item_name;
      TextView zallezoSpinnerItemName = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerItemName == null) {
        break missingId;
      }

      id = R.id.zallezo_spinner_item_select;
      MaterialCardView zallezoSpinnerItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSpinnerItemSelect == null) {
        break missingId;
      }

      // The cast comes last, so a root that has all three children but is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ZallezoSpinnerItemBinding((ConstraintLayout) rootView, zallezoSpinnerItemIcon,
          zallezoSpinnerItemName, zallezoSpinnerItemSelect);
    }
    // Reached only through a break, with id naming the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
