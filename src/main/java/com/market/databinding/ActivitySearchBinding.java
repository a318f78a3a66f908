/*
 * Binds activity_search: a LinearLayout root with a search EditText, a search icon, an empty-state
 * layout wrapped in its own binding, and an app RecyclerView. inflate creates the tree and calls
 * bind. bind checks each child in order and throws naming the first missing id, and main is the
 * root itself.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class ActivitySearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearchBar;

  public final ImageView ivSearch;

  /**
   * A nested binding over layout_empty, created by LayoutEmptyBinding.bind once that view has been
   * found.
   */
  public final LayoutEmptyBinding layoutEmpty;

  public final LinearLayout main;

  public final RecyclerView rvAppList;

  private ActivitySearchBinding(LinearLayout rootView, EditText etSearchBar, ImageView ivSearch,
      LayoutEmptyBinding layoutEmpty, LinearLayout main, RecyclerView rvAppList) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearch = ivSearch;
    this.layoutEmpty = layoutEmpty;
    this.main = main;
    this.rvAppList = rvAppList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, the view is added by hand
    // next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_bar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      // This cast sits between lookups, so if layout_empty is present but the root is not a
      // LinearLayout, a ClassCastException is thrown before rv_app_list is ever checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rv_app_list;
      RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppList == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, etSearchBar, ivSearch,
          binding_layoutEmpty, main, rvAppList);
    }
    // Example: a layout lacking only iv_search stops after et_search_bar, leaving id at
    // R.id.iv_search, so the message ends with com.market:id/iv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
