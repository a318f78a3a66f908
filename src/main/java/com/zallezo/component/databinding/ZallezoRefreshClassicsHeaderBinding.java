/*
 * Binds a loading view, a LinearLayout container and a TextView after the refresh header layout's
 * views are attached to a caller-supplied parent. It uses the same three ids, lookup order and
 * failure handling as the footer binding, but inflates the header layout. inflate adds the views
 * to the parent and then binds that parent. A missing id ends the lookups and is reported by its
 * resource name in a NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.loading.ZallezoLoadingView;

/**
 * Created only by bind, after all three lookups succeed, so its fields are never null.
 */
public final class ZallezoRefreshClassicsHeaderBinding implements ViewBinding {
  /**
   * Holds the parent from inflate, or the view given to bind directly.
   */
  @NonNull
  private final View rootView;

  /**
   * Must be a ZallezoLoadingView; a view of another type under this id fails the lookup with
   * ClassCastException.
   */
  @NonNull
  public final ZallezoLoadingView zallezoCircleLoading;

  @NonNull
  public final LinearLayout zallezoRefreshContainer;

  @NonNull
  public final TextView zallezoRefreshText;

  private ZallezoRefreshClassicsHeaderBinding(@NonNull View rootView,
      @NonNull ZallezoLoadingView zallezoCircleLoading,
      @NonNull LinearLayout zallezoRefreshContainer, @NonNull TextView zallezoRefreshText) {
    this.rootView = rootView;
    this.zallezoCircleLoading = zallezoCircleLoading;
    this.zallezoRefreshContainer = zallezoRefreshContainer;
    this.zallezoRefreshText = zallezoRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRefreshClassicsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The header's views are attached to parent, and the call returns parent, which is then passed
    // to bind.
    inflater.inflate(R.layout.zallezo_refresh_classics_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoRefreshClassicsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run loading view, container, text; with only the text missing, the first two succeed
    // and zallezo_refresh_text is named.
    missingId: {
      // Lookup order decides the report: with the container and the text both absent, only
      // zallezo_refresh_container is named.
      id = R.id.zallezo_circle_loading;
      ZallezoLoadingView zallezoCircleLoading = ViewBindings.findChildViewById(rootView, id);
      if (zallezoCircleLoading == null) {
        break missingId;
      }

      id = R.id.zallezo_refresh_container;
      LinearLayout zallezoRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRefreshContainer == null) {
        break missingId;
      }

      id = R.id.zallezo_refresh_text;
      TextView zallezoRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoRefreshText == null) {
        break missingId;
      }

      // All three views were found by this point, so the binding is complete.
      return new ZallezoRefreshClassicsHeaderBinding(rootView, zallezoCircleLoading,
          zallezoRefreshContainer, zallezoRefreshText);
    }
    // id holds the id of the failed lookup, which the message then reports by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
