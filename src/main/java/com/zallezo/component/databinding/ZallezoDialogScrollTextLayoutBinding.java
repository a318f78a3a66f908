/*
 * Binds a scrolling text area (a text view, its NestedScrollView and a scroll bar) that
 * R.layout.zallezo_dialog_scroll_text_layout adds straight into a caller's container. inflate()
 * requires that container, inflates into it, and binds against the container itself. getRoot()
 * therefore returns the caller's parent rather than a view created here. bind() looks up the three
 * children in order and throws with the first missing id.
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

public final class ZallezoDialogScrollTextLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed in, not a specific
   * layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView zallezoDialogConfirmContentText;

  @NonNull
  public final NestedScrollView zallezoDialogConfirmScroll;

  @NonNull
  public final ZallezoScrollBar zallezoDialogScrollBar;

  private ZallezoDialogScrollTextLayoutBinding(@NonNull View rootView,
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
  public static ZallezoDialogScrollTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches and returns the parent, so the
    // layout's content is added to parent alongside any children it already has.
    inflater.inflate(R.layout.zallezo_dialog_scroll_text_layout, parent);
    // Searches parent rather than a returned view, so the lookups cover everything under parent,
    // including views that were there before inflating.
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogScrollTextLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id of the view that was not found.
    int id;
    missingId: {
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

      return new ZallezoDialogScrollTextLayoutBinding(rootView, zallezoDialogConfirmContentText,
          zallezoDialogConfirmScroll, zallezoDialogScrollBar);
    }
    // For example, if only the scroll bar is absent, both earlier lookups pass and the message
    // ends in the resource name of zallezo_dialog_scroll_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
