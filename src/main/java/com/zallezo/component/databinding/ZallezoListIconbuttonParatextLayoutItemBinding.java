/*
 * Inflates zallezo_list_iconbutton_paratext_layout_item into a caller's parent and exposes its
 * ZallezoButton and two texts as typed fields. inflate attaches the layout to the parent and
 * delegates to bind on that parent. bind finds the button first, then the paragraph text, then the
 * main text. If any of them is absent, it throws NullPointerException naming the first id not
 * found.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

/**
 * Holds the button and two texts of zallezo_list_iconbutton_paratext_layout_item. The root is the
 * parent given to inflate.
 */
public final class ZallezoListIconbuttonParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton zallezoListButton;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  /**
   * Private, so bind is the only way to build an instance, and every view passed here has already
   * passed its null check.
   */
  private ZallezoListIconbuttonParatextLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoButton zallezoListButton, @NonNull TextView zallezoListItemParaText,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListButton = zallezoListButton;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconbuttonParatextLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent becomes the root that bind
    // searches and that getRoot returns.
    inflater.inflate(R.layout.zallezo_list_iconbutton_paratext_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconbuttonParatextLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup; when a lookup returns null the break leaves id on that
    // view's id, which the message below uses.
    missingId: {
      id = R.id.zallezo_list_button;
      // A view with this id that is not a ZallezoButton fails the cast with ClassCastException, not
      // with the missing-view message.
      ZallezoButton zallezoListButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButton == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_paraText;
      TextView zallezoListItemParaText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemParaText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconbuttonParatextLayoutItemBinding((View) rootView, zallezoListButton,
          zallezoListItemParaText, zallezoListItemText);
    }
    // getResourceName renders the failed id as package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
