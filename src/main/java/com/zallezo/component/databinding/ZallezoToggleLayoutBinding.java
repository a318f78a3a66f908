/*
 * Binds the zallezo_toggle_layout views into typed fields for one horizontal and one vertical
 * segment view. inflate adds the layout's views straight into the given parent and then binds
 * against that parent, so the parent itself becomes the binding's root. bind can also be called on
 * a view that is already inflated. It looks up both child ids and fails on the first one it cannot
 * find.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.segement.ZallezoSegementVertical;

public final class ZallezoToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoSegementHorizontal zallezoSegementHorizontal;

  @NonNull
  public final ZallezoSegementVertical zallezoSegementVertical;

  private ZallezoToggleLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoSegementHorizontal zallezoSegementHorizontal,
      @NonNull ZallezoSegementVertical zallezoSegementVertical) {
    this.rootView = rootView;
    this.zallezoSegementHorizontal = zallezoSegementHorizontal;
    this.zallezoSegementVertical = zallezoSegementVertical;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the root; a null
    // parent throws with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_toggle_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoToggleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, and the exception below names it through getResourceName.
    missingId: {
      id = R.id.zallezo_segement_horizontal;
      ZallezoSegementHorizontal zallezoSegementHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSegementHorizontal == null) {
        break missingId;
      }

      id = R.id.zallezo_segement_vertical;
      ZallezoSegementVertical zallezoSegementVertical = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSegementVertical == null) {
        break missingId;
      }

      return new ZallezoToggleLayoutBinding(rootView, zallezoSegementHorizontal,
          zallezoSegementVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
