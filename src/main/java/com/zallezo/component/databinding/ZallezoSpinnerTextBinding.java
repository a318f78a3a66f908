/*
 * Binds the spinner text layout: a MaterialCardView root that must contain one ZallezoMenu.
 * inflate builds the tree, optionally adds it to a parent, and then calls bind. bind casts the
 * root and throws with the menu's resource name if the menu is absent.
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
 * Binding for zallezo_spinner_text. The MaterialCardView root is returned by getRoot() and also
 * exposed as body.
 */
public final class ZallezoSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView body;

  @NonNull
  public final ZallezoMenu menu;

  private ZallezoSpinnerTextBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView body, @NonNull ZallezoMenu menu) {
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
  public static ZallezoSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attachToParent decides about adding,
    // and true needs a non-null parent.
    View root = inflater.inflate(R.layout.zallezo_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerTextBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type fails with ClassCastException first.
    MaterialCardView body = (MaterialCardView) rootView;

    int id = R.id.menu;
    ZallezoMenu menu = ViewBindings.findChildViewById(rootView, id);
    if (menu == null) {
      // The message gives the menu's full package:type/name resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and body hold the same card.
    return new ZallezoSpinnerTextBinding((MaterialCardView) rootView, body, menu);
  }
}
