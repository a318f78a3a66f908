/*
 * Binds the spinner icon layout: inflate builds the tree, either detached or added to a parent,
 * then passes its root to bind. bind casts the MaterialCardView root and requires a single
 * ZallezoMenu child. With only one child to find, bind checks it directly instead of using a
 * labeled block.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.menu.ZallezoMenu;

/**
 * Binding for zallezo_spinner_icon. Its MaterialCardView root is exposed both as getRoot() and as
 * body.
 */
public final class ZallezoSpinnerIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView body;

  @NonNull
  public final ZallezoMenu menu;

  private ZallezoSpinnerIconBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView body,
      @NonNull ZallezoMenu menu) {
    this.rootView = rootView;
    this.body = body;
    this.menu = menu;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attachment is done explicitly below, so a null
    // parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.zallezo_spinner_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerIconBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of the wrong type fails with ClassCastException even when the
    // menu would have been found.
    MaterialCardView body = (MaterialCardView) rootView;

    int id = R.id.menu;
    ZallezoMenu menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      // The message carries the menu's full resource name rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and body end up as the same card.
    return new ZallezoSpinnerIconBinding((MaterialCardView) rootView, body, menu);
  }
}
