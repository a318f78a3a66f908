/*
 * Inflates zallezo_list_layout into a caller's parent and exposes its single Flow helper as a
 * typed field. inflate attaches the layout and then calls bind on the parent, which either finds
 * the Flow or throws NullPointerException naming its id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Holds the single required Flow of zallezo_list_layout. The root is the parent it was inflated
 * into.
 */
public final class ZallezoListLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Flow zallezoListFlow;

  private ZallezoListLayoutBinding(@NonNull View rootView, @NonNull Flow zallezoListFlow) {
    this.rootView = rootView;
    this.zallezoListFlow = zallezoListFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why parent, not the inflated
    // result, is passed to bind and becomes the root.
    inflater.inflate(R.layout.zallezo_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With only one required view, any missing-view failure names zallezo_list_flow. A view with
    // that id that is not a Flow throws ClassCastException instead.
    missingId: {
      id = R.id.zallezo_list_flow;
      Flow zallezoListFlow = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListFlow == null) {
        break missingId;
      }

      return new ZallezoListLayoutBinding((View) rootView, zallezoListFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
