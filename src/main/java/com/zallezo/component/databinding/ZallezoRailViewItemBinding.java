/*
 * Inflates a rail item layout as a new ConstraintLayout root and exposes its ShapeableImageView
 * icon and its TextView label. inflate makes the view detached, attaches it to the parent only on
 * request, and passes the new root to bind. bind looks up the icon and then the text, and only
 * then casts the root. A missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;

/**
 * Built only by bind, after both child views have been found and the root has been cast.
 */
public final class ZallezoRailViewItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, which is what getRoot returns to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView zallezoRailItemIcon;

  @NonNull
  public final TextView zallezoRailItemText;

  private ZallezoRailViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView zallezoRailItemIcon, @NonNull TextView zallezoRailItemText) {
    this.rootView = rootView;
    this.zallezoRailItemIcon = zallezoRailItemIcon;
    this.zallezoRailItemText = zallezoRailItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached item with no parent; the caller places getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoRailViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the newly inflated item rather than parent, which is why root is
    // handed to bind.
    View root = inflater.inflate(R.layout.zallezo_rail_view_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoRailViewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The icon is checked before the text, so a layout missing both reports
      // zallezo_rail_item_icon.
      id = R.id.zallezo_rail_item_icon;
      // The icon must be a ShapeableImageView; another view type under this id fails here with
      // ClassCastException.
      ShapeableImageView zallezoRailItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_rail_item_text;
      TextView zallezoRailItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after both lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ZallezoRailViewItemBinding((ConstraintLayout) rootView, zallezoRailItemIcon,
          zallezoRailItemText);
    }
    // id is whichever of the two ids was set last, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
