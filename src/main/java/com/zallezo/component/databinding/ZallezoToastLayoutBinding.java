/*
 * Binds the toast layout, a MaterialCardView root holding one message TextView. inflate builds the
 * tree, optionally adds it to a parent, and then calls bind. bind requires the message view and
 * casts the root to MaterialCardView.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binding for zallezo_toast_layout, a MaterialCardView root holding a single message TextView.
 */
public final class ZallezoToastLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView zallezoToastMessage;

  private ZallezoToastLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView zallezoToastMessage) {
    this.rootView = rootView;
    this.zallezoToastMessage = zallezoToastMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching needs attachToParent true and a
    // non-null parent.
    View root = inflater.inflate(R.layout.zallezo_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZallezoToastLayoutBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup is checked directly instead of through a labeled
    // block.
    int id = R.id.zallezo_toast_message;
    TextView zallezoToastMessage = ViewBindings.findChildViewById(rootView, id);
    if (zallezoToastMessage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a root of the wrong type that still holds the message
    // view fails with ClassCastException.
    return new ZallezoToastLayoutBinding((MaterialCardView) rootView, zallezoToastMessage);
  }
}
