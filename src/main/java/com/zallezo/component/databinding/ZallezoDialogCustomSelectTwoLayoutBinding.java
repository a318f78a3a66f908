/*
 * Wraps the zallezo_dialog_custom_select_two_layout resource, keeping its scroll bar, select
 * group, scroll view and subtitle in final fields. inflate places the layout's views into the
 * given parent and binds that parent, making it the root. bind can also run on its own against a
 * view that already contains these children, and it returns only when all four are found.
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

public final class ZallezoDialogCustomSelectTwoLayoutBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate, this is the caller's parent rather than a freshly
   * inflated view.
   */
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

  private ZallezoDialogCustomSelectTwoLayoutBinding(@NonNull View rootView,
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
  public static ZallezoDialogCustomSelectTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", since the annotation alone does not stop
    // null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views into parent because parent is non-null; the returned view is not kept.
    inflater.inflate(R.layout.zallezo_dialog_custom_select_two_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogCustomSelectTwoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on a break, it names the view that was missing; the
    // order of the checks decides which one is reported when several are absent.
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

      return new ZallezoDialogCustomSelectTwoLayoutBinding(rootView, zallezoDialogScrollBar,
          zallezoDialogSelectGroup, zallezoDialogSelectScroll, zallezoDialogSelectSubtitle);
    }
    // For example, if only the select group is absent, the exception text ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
