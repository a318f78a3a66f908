/*
 * Wraps the views of the fragment_app_details_main layout in one object whose fields are all
 * non-null. The static inflate methods build the view tree and pass it to bind. bind casts the
 * root, looks up each required child by id in a fixed order and binds each included section
 * through that section's own binding class. Only after every lookup succeeds does it call the
 * private constructor. The first missing view stops the process with an exception that names its
 * id.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.LayoutHeaderView;
import com.zallezo.component.button.ZallezoButton;

public final class FragmentAppDetailsMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and appDetails refers
   * to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appDetails;

  @NonNull
  public final ZallezoButton btnDownload;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clHead1;

  @NonNull
  public final LayoutHeaderView headerView;

  /**
   * Binding of an included section, built from the view found under layout_details_app_base, so
   * its own fields are looked up only inside that subtree.
   */
  @NonNull
  public final LayoutDetailsAppBaseBinding layoutDetailsAppBase;

  @NonNull
  public final LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies;

  @NonNull
  public final LayoutDetailsAppDescriptionBinding layoutDetailsAppDescription;

  @NonNull
  public final LayoutDetailsAppDownloadBinding layoutDetailsAppDownload;

  @NonNull
  public final LayoutDetailsContactInfoBinding layoutDetailsContactInfo;

  @NonNull
  public final LayoutDetailsTipBinding layoutDetailsTip;

  @NonNull
  public final ContentLoadingProgressBar progressbar;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBaseLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAppDetailsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appDetails, @NonNull ZallezoButton btnDownload,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clHead1,
      @NonNull LayoutHeaderView headerView, @NonNull LayoutDetailsAppBaseBinding layoutDetailsAppBase,
      @NonNull LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies,
      @NonNull LayoutDetailsAppDescriptionBinding layoutDetailsAppDescription,
      @NonNull LayoutDetailsAppDownloadBinding layoutDetailsAppDownload,
      @NonNull LayoutDetailsContactInfoBinding layoutDetailsContactInfo,
      @NonNull LayoutDetailsTipBinding layoutDetailsTip,
      @NonNull ContentLoadingProgressBar progressbar, @NonNull RecyclerView rvScreenshot,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBaseLine) {
    this.rootView = rootView;
    this.appDetails = appDetails;
    this.btnDownload = btnDownload;
    this.clHead = clHead;
    this.clHead1 = clHead1;
    this.headerView = headerView;
    this.layoutDetailsAppBase = layoutDetailsAppBase;
    this.layoutDetailsAppDependencies = layoutDetailsAppDependencies;
    this.layoutDetailsAppDescription = layoutDetailsAppDescription;
    this.layoutDetailsAppDownload = layoutDetailsAppDownload;
    this.layoutDetailsContactInfo = layoutDetailsContactInfo;
    this.layoutDetailsTip = layoutDetailsTip;
    this.progressbar = progressbar;
    this.rvScreenshot = rvScreenshot;
    this.scrollView = scrollView;
    this.tvBaseLine = tvBaseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to resolve against, so the
    // caller supplies layout params when it adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout
    // params; the add happens on the next lines. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_details_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Each lookup sets id first and leaves the labeled block on null, so only the first missing view
   * in this order is reported. For example, if cl_head and progressbar are both absent, the
   * message names cl_head and progressbar is never checked.
   */
  @NonNull
  public static FragmentAppDetailsMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout appDetails = (ConstraintLayout) rootView;

      id = R.id.btn_download;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to ZallezoButton, so a view with this id but another type throws ClassCastException
      // instead of returning null.
      ZallezoButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_head1;
      ConstraintLayout clHead1 = ViewBindings.findChildViewById(rootView, id);
      if (clHead1 == null) {
        break missingId;
      }

      id = R.id.header_view;
      LayoutHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_details_app_base;
      View layoutDetailsAppBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppBase == null) {
        break missingId;
      }
      // The section's own bind runs here, so a view missing inside this section throws from that
      // class before the later ids in this method are checked.
      LayoutDetailsAppBaseBinding binding_layoutDetailsAppBase = LayoutDetailsAppBaseBinding.bind(layoutDetailsAppBase);

      id = R.id.layout_details_app_dependencies;
      View layoutDetailsAppDependencies = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDependencies == null) {
        break missingId;
      }
      LayoutDetailsAppDependenciesBinding binding_layoutDetailsAppDependencies = LayoutDetailsAppDependenciesBinding.bind(layoutDetailsAppDependencies);

      id = R.id.layout_details_app_description;
      View layoutDetailsAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDescription == null) {
        break missingId;
      }
      LayoutDetailsAppDescriptionBinding binding_layoutDetailsAppDescription = LayoutDetailsAppDescriptionBinding.bind(layoutDetailsAppDescription);

      id = R.id.layout_details_app_download;
      View layoutDetailsAppDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDownload == null) {
        break missingId;
      }
      LayoutDetailsAppDownloadBinding binding_layoutDetailsAppDownload = LayoutDetailsAppDownloadBinding.bind(layoutDetailsAppDownload);

      id = R.id.layout_details_contact_info;
      View layoutDetailsContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsContactInfo == null) {
        break missingId;
      }
      LayoutDetailsContactInfoBinding binding_layoutDetailsContactInfo = LayoutDetailsContactInfoBinding.bind(layoutDetailsContactInfo);

      id = R.id.layout_details_tip;
      View layoutDetailsTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsTip == null) {
        break missingId;
      }
      LayoutDetailsTipBinding binding_layoutDetailsTip = LayoutDetailsTipBinding.bind(layoutDetailsTip);

      id = R.id.progressbar;
      ContentLoadingProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_screenshot;
      RecyclerView rvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshot == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_base_line;
      TextView tvBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as appDetails, so root and appDetails share
      // one view.
      return new FragmentAppDetailsMainBinding((ConstraintLayout) rootView, appDetails, btnDownload,
          clHead, clHead1, headerView, binding_layoutDetailsAppBase,
          binding_layoutDetailsAppDependencies, binding_layoutDetailsAppDescription,
          binding_layoutDetailsAppDownload, binding_layoutDetailsContactInfo,
          binding_layoutDetailsTip, progressbar, rvScreenshot, scrollView, tvBaseLine);
    }
    // getResourceName returns the id in package:type/entry form, so a missing progressbar gives
    // "Missing required view with ID: package:id/progressbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
