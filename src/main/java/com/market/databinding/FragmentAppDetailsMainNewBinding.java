/*
 * Collects the views of the fragment_app_details_main_new layout into one object with non-null
 * fields. inflate builds the tree and hands it to bind. bind resolves each required id in turn
 * under the root and wraps the included dependency, description, contact and tip sections in their
 * own bindings. It constructs the object only when every view was found and otherwise throws for
 * the first id that was not found.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.LayoutHeaderView;
import com.zallezo.component.slider.ZallezoCircularProgress;

public final class FragmentAppDetailsMainNewBinding implements ViewBinding {
  /**
   * The bound root, kept for getRoot; appDetails holds the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appDetails;

  /**
   * Here the btn_download id is bound as a plain TextView, so the layout must declare that id on a
   * TextView or subclass.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clProgressbar;

  /**
   * Found under download_progress; the layout must give that id to a ZallezoCircularProgress or a
   * subclass, or bind fails with a cast error.
   */
  @NonNull
  public final ZallezoCircularProgress downloadProgress;

  @NonNull
  public final LayoutHeaderView headerView;

  @NonNull
  public final LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies;

  @NonNull
  public final LayoutDetailsAppDescriptionBinding layoutDetailsAppDescription;

  @NonNull
  public final LayoutDetailsContactInfoBinding layoutDetailsContactInfo;

  @NonNull
  public final LayoutDetailsTipBinding layoutDetailsTip;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBaseLine;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private FragmentAppDetailsMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appDetails, @NonNull TextView btnDownload,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clProgressbar,
      @NonNull ZallezoCircularProgress downloadProgress, @NonNull LayoutHeaderView headerView,
      @NonNull LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies,
      @NonNull LayoutDetailsAppDescriptionBinding layoutDetailsAppDescription,
      @NonNull LayoutDetailsContactInfoBinding layoutDetailsContactInfo,
      @NonNull LayoutDetailsTipBinding layoutDetailsTip, @NonNull ProgressBar loadingProgressbar,
      @NonNull RecyclerView rvScreenshot, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvBaseLine) {
    this.rootView = rootView;
    this.appDetails = appDetails;
    this.btnDownload = btnDownload;
    this.clHead = clHead;
    this.clProgressbar = clProgressbar;
    this.downloadProgress = downloadProgress;
    this.headerView = headerView;
    this.layoutDetailsAppDependencies = layoutDetailsAppDependencies;
    this.layoutDetailsAppDescription = layoutDetailsAppDescription;
    this.layoutDetailsContactInfo = layoutDetailsContactInfo;
    this.layoutDetailsTip = layoutDetailsTip;
    this.loadingProgressbar = loadingProgressbar;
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
  public static FragmentAppDetailsMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent is used only for layout params; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_app_details_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the declared order and stop at the first null. For example, with
   * loading_progressbar missing, every id before it has been resolved, and its included sections
   * have already been bound. rv_screenshot, scroll_view and tv_base_line are never checked.
   */
  @NonNull
  public static FragmentAppDetailsMainNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast happens first, so a root of any other type throws ClassCastException before the
      // id loop.
      ConstraintLayout appDetails = (ConstraintLayout) rootView;

      id = R.id.btn_download;
      // The generic result is cast to TextView. A view with this id that is not a TextView throws
      // ClassCastException, while an absent one yields null.
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_progressbar;
      ConstraintLayout clProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressbar == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ZallezoCircularProgress downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.header_view;
      LayoutHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layout_details_app_dependencies;
      View layoutDetailsAppDependencies = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDependencies == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which then takes the place of
      // this method's message.
      LayoutDetailsAppDependenciesBinding binding_layoutDetailsAppDependencies = LayoutDetailsAppDependenciesBinding.bind(layoutDetailsAppDependencies);

      id = R.id.layout_details_app_description;
      View layoutDetailsAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDescription == null) {
        break missingId;
      }
      LayoutDetailsAppDescriptionBinding binding_layoutDetailsAppDescription = LayoutDetailsAppDescriptionBinding.bind(layoutDetailsAppDescription);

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

      id = R.id.loading_progressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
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

      return new FragmentAppDetailsMainNewBinding((ConstraintLayout) rootView, appDetails, btnDownload,
          clHead, clProgressbar, downloadProgress, headerView, binding_layoutDetailsAppDependencies,
          binding_layoutDetailsAppDescription, binding_layoutDetailsContactInfo,
          binding_layoutDetailsTip, loadingProgressbar, rvScreenshot, scrollView, tvBaseLine);
    }
    // Turns the last id tried into its package:id/name string, for example
    // "package:id/cl_progressbar", and appends it to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
