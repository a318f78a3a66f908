/*
 * Inflates layout_popup_sugges_list and binds its single RecyclerView, rvAppList, under a
 * LinearLayout root. inflate creates the tree and adds it to the parent when asked, and bind
 * checks that the list is present before it constructs the binding.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutPopupSuggesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppList;

  private LayoutPopupSuggesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAppList) {
    this.rootView = rootView;
    this.rvAppList = rvAppList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupSuggesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupSuggesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; when attachToParent is false, the returned root
    // is not part of parent's hierarchy.
    View root = inflater.inflate(R.layout.layout_popup_sugges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupSuggesListBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labelled block has a single exit, so any failure here reports
    // rv_app_list. A root that is not a LinearLayout fails later, at the cast, with
    // ClassCastException instead.
    missingId: {
      id = R.id.rv_app_list;
      RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppList == null) {
        break missingId;
      }

      return new LayoutPopupSuggesListBinding((LinearLayout) rootView, rvAppList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
