/*
 * Binds activity_app_list, a FrameLayout root holding a loading overlay, a header view, an account
 * icon, a details tip, an empty-state container, a ConstraintLayout named main, an app
 * RecyclerView and two text views. inflate builds the tree and defers to bind. bind resolves nine
 * children in order, wraps two of them in their own nested bindings and throws for the first one
 * that is absent. Consumers read the public final fields after construction, and each one was
 * checked non-null before the binding was created.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.LayoutHeaderView;

public final class ActivityAppListBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * A nested binding over the view with id cl_loading; its inner views are reached through this
   * object, not through direct fields here.
   */
  public final LayoutLodingDialogBinding clLoading;

  public final LayoutHeaderView headerView;

  public final ImageView ivAccount;

  public final LayoutDetailsTipBinding layoutDetailsTip;

  public final LinearLayout llEmpty;

  /**
   * Unlike in the install and login bindings, main here is a child found by id, not the root
   * itself, so the root FrameLayout and main are separate views.
   */
  public final ConstraintLayout main;

  public final RecyclerView rvAppInfo;

  public final TextView tvHint;

  public final TextView tvMore;

  private ActivityAppListBinding(FrameLayout rootView, LayoutLodingDialogBinding clLoading,
      LayoutHeaderView headerView, ImageView ivAccount, LayoutDetailsTipBinding layoutDetailsTip,
      LinearLayout llEmpty, ConstraintLayout main, RecyclerView rvAppInfo, TextView tvHint,
      TextView tvMore) {
    this.rootView = rootView;
    this.clLoading = clLoading;
    this.headerView = headerView;
    this.ivAccount = ivAccount;
    this.layoutDetailsTip = layoutDetailsTip;
    this.llEmpty = llEmpty;
    this.main = main;
    this.rvAppInfo = rvAppInfo;
    this.tvHint = tvHint;
    this.tvMore = tvMore;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityAppListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens on the next line,
    // so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppListBinding bind(View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path; id is reassigned
    // before each search, so it holds the id of the view that failed.
    missingId: {
      id = R.id.cl_loading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The nested bind runs only after its root is found, and any exception it throws passes out
      // of this bind unchanged.
      LayoutLodingDialogBinding binding_clLoading = LayoutLodingDialogBinding.bind(clLoading);

      id = R.id.header_view;
      LayoutHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.layout_details_tip;
      View layoutDetailsTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsTip == null) {
        break missingId;
      }
      LayoutDetailsTipBinding binding_layoutDetailsTip = LayoutDetailsTipBinding.bind(layoutDetailsTip);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_app_info;
      RecyclerView rvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ActivityAppListBinding((FrameLayout) rootView, binding_clLoading, headerView,
          ivAccount, binding_layoutDetailsTip, llEmpty, main, rvAppInfo, tvHint, tvMore);
    }
    // Worked example: if cl_loading and header_view exist but iv_account does not, id still holds
    // R.id.iv_account and the message reads "Missing required view with ID:
    // com.market:id/iv_account".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
