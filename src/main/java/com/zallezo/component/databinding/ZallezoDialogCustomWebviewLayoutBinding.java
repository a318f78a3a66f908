/*
 * Wraps the zallezo_dialog_custom_webview_layout resource, whose only required child is a
 * ZallezoWebView kept in zallezoDialogWebView. inflate adds the layout's views to the given parent
 * and binds that parent, so the parent is the root.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.webview.ZallezoWebView;

public final class ZallezoDialogCustomWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoWebView zallezoDialogWebView;

  private ZallezoDialogCustomWebviewLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoWebView zallezoDialogWebView) {
    this.rootView = rootView;
    this.zallezoDialogWebView = zallezoDialogWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly with the message "parent"; the annotation gives no
    // runtime check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is unused.
    inflater.inflate(R.layout.zallezo_dialog_custom_webview_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogCustomWebviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labeled block exits early only when the web view is absent,
    // which leaves id set to its id for the message below.
    missingId: {
      id = R.id.zallezo_dialog_web_view;
      ZallezoWebView zallezoDialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogWebView == null) {
        break missingId;
      }

      return new ZallezoDialogCustomWebviewLayoutBinding(rootView, zallezoDialogWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
