/*
 * Wraps the zallezo_dialog_custom_select_layout resource so that its scroll bar, group, scroll
 * view and subtitle are held in final fields. inflate adds the layout's views into a caller's
 * parent and then binds that parent, so the parent becomes the root. bind can also be called alone
 * on any view that already holds these children, and it either sets every field or throws.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.scroll.ZallezoScrollBar;

public final class ZallezoDialogCustomSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoScrollBar zallezoDialogScrollBar;

  @NonNull
  public final LinearLayout zallezoDialogSelectGroup;

  @NonNull
  public final NestedScrollView zallezoDialogSelectScroll;

  @NonNull
  public final TextView zallezoDialogSelectSubtitle;

  private ZallezoDialogCustomSelectLayoutBinding(@NonNull View rootView,
      @NonNull ZallezoScrollBar zallezoDialogScrollBar, @NonNull LinearLayout zallezoDialogSelectGroup,
      @NonNull NestedScrollView zallezoDialogSelectScroll,
      @NonNull TextView zallezoDialogSelectSubtitle) {
    this.rootView = rootView;
    this.zallezoDialogScrollBar = zallezoDialogScrollBar;
    this.zallezoDialogSelectGroup = zallezoDialogSelectGroup;
    this.zallezoDialogSelectScroll = zallezoDialogSelectScroll;
    this.zallezoDialogSelectSubtitle = zallezoDialogSelectSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload attaches the new views to parent; its
    // return value is dropped and parent itself is bound.
    inflater.inflate(R.layout.zallezo_dialog_custom_select_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogCustomSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first missing view,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.zallezo_dialog_scroll_bar;
      ZallezoScrollBar zallezoDialogScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogScrollBar == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_group;
      LinearLayout zallezoDialogSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogSelectGroup == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_scroll;
      NestedScrollView zallezoDialogSelectScroll = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogSelectScroll == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_select_subtitle;
      TextView zallezoDialogSelectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogSelectSubtitle == null) {
        break missingId;
      }

      return new ZallezoDialogCustomSelectLayoutBinding(rootView, zallezoDialogScrollBar,
          zallezoDialogSelectGroup, zallezoDialogSelectScroll, zallezoDialogSelectSubtitle);
    }
    // Reports the full resource name instead of the raw integer, for example the entry for
    // zallezo_dialog_select_subtitle when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
