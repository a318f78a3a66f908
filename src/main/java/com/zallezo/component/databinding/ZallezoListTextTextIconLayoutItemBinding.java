/*
 * Binds a list-item layout whose root is a ConstraintLayout holding a card and two text views.
 * inflate creates a new root view, attaches it to the parent only when asked, and passes that new
 * root to bind. bind requires the root to be a ConstraintLayout. It exposes the root both through
 * getRoot() and through zallezoItemConstraintLayout, then finds the three children in a fixed
 * order and throws on the first one that is absent.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextTextIconLayoutItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot() can return the narrower type without a cast at the
   * call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout zallezoItemConstraintLayout;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemRightText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextTextIconLayoutItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout zallezoItemConstraintLayout,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemRightText,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoItemConstraintLayout = zallezoItemConstraintLayout;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemRightText = zallezoListItemRightText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The new root therefore gets no layout params from a
   * parent and is left for the caller to add.
   */
  @NonNull
  public static ZallezoListTextTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoListTextTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent without adding it. A null parent is accepted here.
    View root = inflater.inflate(R.layout.zallezo_list_text_text_icon_layout_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // With false, the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoListTextTextIconLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // zallezoItemConstraintLayout and rootView are the same object. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout. Lookups below search only
      // descendants, so the root is never matched by ID.
      ConstraintLayout zallezoItemConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_right_text;
      TextView zallezoListItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemRightText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListTextTextIconLayoutItemBinding((ConstraintLayout) rootView,
          zallezoItemConstraintLayout, zallezoListCardView, zallezoListItemRightText, zallezoListItemText);
    }
    // For example, a ConstraintLayout root that holds the card but not
    // zallezo_list_item_right_text breaks at the second lookup. The message then names that ID,
    // and zallezo_list_item_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
