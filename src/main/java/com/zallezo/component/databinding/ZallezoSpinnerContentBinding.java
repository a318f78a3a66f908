/*
 * Wraps the spinner content layout, whose LinearLayout root holds a card, a menu and a
 * RecyclerView. Both inflate overloads build a fresh view tree and pass its root to bind. bind
 * casts that root, finds the three children by id in a fixed order, and stops at the first one
 * that is missing.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.menu.ZallezoMenu;

/**
 * Binding for zallezo_spinner_content, rooted at a LinearLayout that is also exposed as body.
 */
public final class ZallezoSpinnerContentBinding implements ViewBinding {
  /**
   * The same object as body; getRoot narrows its return type to LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ZallezoMenu menu;

  @NonNull
  public final RecyclerView recyclerView;

  private ZallezoSpinnerContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull MaterialCardView card, @NonNull ZallezoMenu menu,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.body = body;
    this.card = card;
    this.menu = menu;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoSpinnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params that
    // suit parent, while attachment is left to the explicit check below.
    View root = inflater.inflate(R.layout.zallezo_spinner_content, parent, false);
    // attachToParent true needs a non-null parent; the single-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoSpinnerContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root itself is the body view; a root that is not a LinearLayout fails here with
      // ClassCastException before any child is looked up.
      LinearLayout body = (LinearLayout) rootView;
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.menu;
      ZallezoMenu menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ZallezoSpinnerContentBinding((LinearLayout) rootView, body, card, menu, recyclerView);
    }
    // id holds the first missing child; for example, with card and menu present but recyclerView
    // absent, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
