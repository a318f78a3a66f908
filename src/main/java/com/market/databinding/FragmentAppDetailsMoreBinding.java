/*
 * Gathers the views of the fragment_app_details_more layout into one object whose root is a
 * CustomizeConstraintLayout. inflate creates the tree and passes it to bind. bind checks each
 * required id below the root and wraps four included sections in their own binding classes. The
 * object is built only after every lookup returns a view, and the first id not found ends the call
 * with an exception naming it.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;
import com.market.ui.view.CustomizeConstraintLayout;

public final class FragmentAppDetailsMoreBinding implements ViewBinding {
  /**
   * The root given to bind, returned by getRoot; appDetails refers to the same object.
   */
  @NonNull
  private final CustomizeConstraintLayout rootView;

  @NonNull
  public final CustomizeConstraintLayout appDetails;

  @NonNull
  public final LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies;

  @NonNull
  public final LayoutDetailsAppMoreBaseBinding layoutDetailsAppMoreBase;

  /**
   * The changelog section is bound with the dependencies binding class, so the view under
   * layout_details_changelog must contain that class's required views.
   */
  @NonNull
  public final LayoutDetailsAppDependenciesBinding layoutDetailsChangelog;

  /**
   * Binding for the view found under layout_details_permission, limited to that subtree.
   */
  @NonNull
  public final LayoutAppDetailsBadgesPermissionBinding layoutDetailsPermission;

  @NonNull
  public final RecyclerView rvAppInfo;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAppDetails;

  @NonNull
  public final TextView tvAppInfoTitle;

  @NonNull
  public final TextView tvBaseLine;

  @NonNull
  public final TextView tvBaseLine1;

  @NonNull
  public final TextView tvBaseLine2;

  @NonNull
  public final TextView tvBaseLine3;

  /**
   * Private; bind is the only caller and passes values it has already checked for null.
   */
  private FragmentAppDetailsMoreBinding(@NonNull CustomizeConstraintLayout rootView,
      @NonNull CustomizeConstraintLayout appDetails,
      @NonNull LayoutDetailsAppDependenciesBinding layoutDetailsAppDependencies,
      @NonNull LayoutDetailsAppMoreBaseBinding layoutDetailsAppMoreBase,
      @NonNull LayoutDetailsAppDependenciesBinding layoutDetailsChangelog,
      @NonNull LayoutAppDetailsBadgesPermissionBinding layoutDetailsPermission,
      @NonNull RecyclerView rvAppInfo, @NonNull RecyclerView rvBadges,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAppDetails,
      @NonNull TextView tvAppInfoTitle, @NonNull TextView tvBaseLine, @NonNull TextView tvBaseLine1,
      @NonNull TextView tvBaseLine2, @NonNull TextView tvBaseLine3) {
    this.rootView = rootView;
    this.appDetails = appDetails;
    this.layoutDetailsAppDependencies = layoutDetailsAppDependencies;
    this.layoutDetailsAppMoreBase = layoutDetailsAppMoreBase;
    this.layoutDetailsChangelog = layoutDetailsChangelog;
    this.layoutDetailsPermission = layoutDetailsPermission;
    this.rvAppInfo = rvAppInfo;
    this.rvBadges = rvBadges;
    this.scrollView = scrollView;
    this.tvAppDetails = tvAppDetails;
    this.tvAppInfoTitle = tvAppInfoTitle;
    this.tvBaseLine = tvBaseLine;
    this.tvBaseLine1 = tvBaseLine1;
    this.tvBaseLine2 = tvBaseLine2;
    this.tvBaseLine3 = tvBaseLine3;
  }

  @Override
  @NonNull
  public CustomizeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_app_details_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id records each lookup before it runs, so the exception names the first absent view in this
   * order. For example, if tv_base_line1 and tv_base_line3 are both missing, only tv_base_line1 is
   * reported.
   */
  @NonNull
  public static FragmentAppDetailsMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // A root that is not a CustomizeConstraintLayout throws ClassCastException here, before any
      // id is tried.
      CustomizeConstraintLayout appDetails = (CustomizeConstraintLayout) rootView;

      id = R.id.layout_details_app_dependencies;
      View layoutDetailsAppDependencies = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppDependencies == null) {
        break missingId;
      }
      // Any missing view inside the included dependencies section makes this nested bind throw
      // first, before layout_details_app_more_base is looked up.
      LayoutDetailsAppDependenciesBinding binding_layoutDetailsAppDependencies = LayoutDetailsAppDependenciesBinding.bind(layoutDetailsAppDependencies);

      id = R.id.layout_details_app_more_base;
      View layoutDetailsAppMoreBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsAppMoreBase == null) {
        break missingId;
      }
      LayoutDetailsAppMoreBaseBinding binding_layoutDetailsAppMoreBase = LayoutDetailsAppMoreBaseBinding.bind(layoutDetailsAppMoreBase);

      id = R.id.layout_details_changelog;
      View layoutDetailsChangelog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsChangelog == null) {
        break missingId;
      }
      // The same binding class is used a second time, but on a different subtree, so the two
      // instances do not share views.
      LayoutDetailsAppDependenciesBinding binding_layoutDetailsChangelog = LayoutDetailsAppDependenciesBinding.bind(layoutDetailsChangelog);

      id = R.id.layout_details_permission;
      View layoutDetailsPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailsPermission == null) {
        break missingId;
      }
      LayoutAppDetailsBadgesPermissionBinding binding_layoutDetailsPermission = LayoutAppDetailsBadgesPermissionBinding.bind(layoutDetailsPermission);

      id = R.id.rv_app_info;
      // A view with this id that is not a RecyclerView fails with ClassCastException on assignment
      // rather than reaching the null check.
      RecyclerView rvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvAppInfo == null) {
        break missingId;
      }

      id = R.id.rv_badges;
      RecyclerView rvBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_app_details;
      TextView tvAppDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDetails == null) {
        break missingId;
      }

      id = R.id.tv_app_info_title;
      TextView tvAppInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_line;
      TextView tvBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine == null) {
        break missingId;
      }

      id = R.id.tv_base_line1;
      TextView tvBaseLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine1 == null) {
        break missingId;
      }

      id = R.id.tv_base_line2;
      TextView tvBaseLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine2 == null) {
        break missingId;
      }

      id = R.id.tv_base_line3;
      TextView tvBaseLine3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine3 == null) {
        break missingId;
      }

      return new FragmentAppDetailsMoreBinding((CustomizeConstraintLayout) rootView, appDetails,
          binding_layoutDetailsAppDependencies, binding_layoutDetailsAppMoreBase,
          binding_layoutDetailsChangelog, binding_layoutDetailsPermission, rvAppInfo, rvBadges,
          scrollView, tvAppDetails, tvAppInfoTitle, tvBaseLine, tvBaseLine1, tvBaseLine2,
          tvBaseLine3);
    }
    // getResourceName turns the last id tried into package:id/name form, so a missing
    // tv_base_line2 gives "Missing required view with ID: package:id/tv_base_line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
