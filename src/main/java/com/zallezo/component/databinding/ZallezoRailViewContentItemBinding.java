/*
 * Inflates a text item layout as a new view whose root is a ConstraintLayout and exposes the
 * TextView under zallezo_rail_item_text. inflate creates the view detached, adds it to the parent
 * only when asked, and hands the new root to bind. bind looks up the text, then casts the root,
 * and reports a missing text by its resource name in a NullPointerException.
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

import com.zallezo.component.R;

public final class ZallezoRailViewContentItemBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout, so getRoot gives callers that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zallezoRailItemText;

  private ZallezoRailViewContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zallezoRailItemText) {
    this.rootView = rootView;
    this.zallezoRailItemText = zallezoRailItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Makes an unattached item; the caller has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the new view detached, so inflate returns the item itself and not parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.zallezo_rail_view_content_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoRailViewContentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.zallezo_rail_item_text;
      // The lookup searches below rootView, so a TextView that is itself the root would not be
      // found here.
      TextView zallezoRailItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRailItemText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs after the text lookup, so a view of
      // another type that also lacks the text gives the NullPointerException first.
      return new ZallezoRailViewContentItemBinding((ConstraintLayout) rootView, zallezoRailItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
