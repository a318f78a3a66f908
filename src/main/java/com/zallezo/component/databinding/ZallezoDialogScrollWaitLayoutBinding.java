/*
 * Wraps the three views that R.layout.zallezo_dialog_scroll_wait_layout places inside a
 * caller-supplied container: a text view, the NestedScrollView around it and a scroll bar. Callers
 * must pass a non-null parent to inflate(), which adds the layout to it and then runs bind() over
 * that parent. bind() can also be called directly on any view whose tree already holds these ids.
 * Lookups run in a fixed order, and the first one that fails ends binding with a
 * NullPointerException naming that id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;
import com.zallezo.component.scroll.ZallezoScrollBar;

/**
 * Binds the same three ids as ZallezoDialogScrollTextLayoutBinding but from
 * zallezo_dialog_scroll_wait_layout. getRoot() is the parent that inflate() filled, not a view of
 * its own.
 */
public final class ZallezoDialogScrollWaitLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView zallezoDialogConfirmContentText;

  @NonNull
  public final NestedScrollView zallezoDialogConfirmScroll;

  @NonNull
  public final ZallezoScrollBar zallezoDialogScrollBar;

  private ZallezoDialogScrollWaitLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTextView zallezoDialogConfirmContentText,
      @NonNull NestedScrollView zallezoDialogConfirmScroll,
      @NonNull ZallezoScrollBar zallezoDialogScrollBar) {
    this.rootView = rootView;
    this.zallezoDialogConfirmContentText = zallezoDialogConfirmContentText;
    this.zallezoDialogConfirmScroll = zallezoDialogConfirmScroll;
    this.zallezoDialogScrollBar = zallezoDialogScrollBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogScrollWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because @NonNull does not stop a null argument; without a parent the
    // layout has nowhere to go and bind() has no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is given: with a non-null root this overload attaches, so the content lands
    // inside parent immediately.
    inflater.inflate(R.layout.zallezo_dialog_scroll_wait_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogScrollWaitLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id of the view that was not found.
    int id;
    missingId: {
      // Order decides which view the error names. The text view is checked first, so if it and the
      // scroll bar are both missing, the message names the text view.
      id = R.id.zallezo_dialog_confirm_content_text;
      MaterialTextView zallezoDialogConfirmContentText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogConfirmContentText == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_confirm_scroll;
      NestedScrollView zallezoDialogConfirmScroll = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogConfirmScroll == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_scroll_bar;
      ZallezoScrollBar zallezoDialogScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogScrollBar == null) {
        break missingId;
      }

      return new ZallezoDialogScrollWaitLayoutBinding(rootView, zallezoDialogConfirmContentText,
          zallezoDialogConfirmScroll, zallezoDialogScrollBar);
    }
    // The resource name has the form package:id/entry, for example ending in
    // zallezo_dialog_confirm_scroll when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
