/*
 * Binds the views of a dialog that shows web content: a title, an edit close icon, a center frame,
 * the web view, three buttons and two guidelines. Both inflate overloads create the tree, attach
 * it to a parent only when asked, and end in bind(). bind() fetches nine children by id in a fixed
 * order and constructs the binding only after all are present. The first absent child aborts with
 * a NullPointerException carrying its resource name.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.webview.ZallezoWebView;

/**
 * Holds the views of R.layout.zallezo_dialog_webview. All fields are non-null once constructed,
 * because bind() is the only path to the private constructor and throws when a child is absent.
 * Unlike the merge-right binding, it has no check box, right close icon or extra root field.
 */
public final class ZallezoDialogWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() obtains it by casting the passed view, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline zallezoDialogButtonGuidelineBottom;

  @NonNull
  public final FrameLayout zallezoDialogCenterLayout;

  @NonNull
  public final ImageView zallezoDialogEditClose;

  @NonNull
  public final ZallezoButton zallezoDialogNegativeButton;

  @NonNull
  public final ZallezoButton zallezoDialogNeutralButton;

  @NonNull
  public final ZallezoButton zallezoDialogPositiveButton;

  @NonNull
  public final TextView zallezoDialogTitle;

  @NonNull
  public final Guideline zallezoDialogTitleGuidelineTop;

  /**
   * Looked up last, so its absence is reported only after the other eight children were found.
   */
  @NonNull
  public final ZallezoWebView zallezoDialogWebview;

  /**
   * Only assigns its arguments; it relies on bind() to have rejected nulls, and bind() is its only
   * caller.
   */
  private ZallezoDialogWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline zallezoDialogButtonGuidelineBottom,
      @NonNull FrameLayout zallezoDialogCenterLayout, @NonNull ImageView zallezoDialogEditClose,
      @NonNull ZallezoButton zallezoDialogNegativeButton, @NonNull ZallezoButton zallezoDialogNeutralButton,
      @NonNull ZallezoButton zallezoDialogPositiveButton, @NonNull TextView zallezoDialogTitle,
      @NonNull Guideline zallezoDialogTitleGuidelineTop,
      @NonNull ZallezoWebView zallezoDialogWebview) {
    this.rootView = rootView;
    this.zallezoDialogButtonGuidelineBottom = zallezoDialogButtonGuidelineBottom;
    this.zallezoDialogCenterLayout = zallezoDialogCenterLayout;
    this.zallezoDialogEditClose = zallezoDialogEditClose;
    this.zallezoDialogNegativeButton = zallezoDialogNegativeButton;
    this.zallezoDialogNeutralButton = zallezoDialogNeutralButton;
    this.zallezoDialogPositiveButton = zallezoDialogPositiveButton;
    this.zallezoDialogTitle = zallezoDialogTitle;
    this.zallezoDialogTitleGuidelineTop = zallezoDialogTitleGuidelineTop;
    this.zallezoDialogWebview = zallezoDialogWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that belongs to no parent; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for its layout parameters while attach stays false, so the inflater returns
    // the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.zallezo_dialog_webview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent is true an exception from bind()
    // leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, as long as it is a ConstraintLayout holding all
   * nine ids.
   */
  @NonNull
  public static ZallezoDialogWebviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id of the view that was not found.
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the view being sought when break leaves
      // the block.
      id = R.id.zallezo_dialog_button_guideline_bottom;
      // A view found with this id but of another class throws ClassCastException at this
      // assignment rather than counting as missing.
      Guideline zallezoDialogButtonGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogButtonGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_center_layout;
      FrameLayout zallezoDialogCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogCenterLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_edit_close;
      ImageView zallezoDialogEditClose = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogEditClose == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_negative_button;
      ZallezoButton zallezoDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_neutral_button;
      ZallezoButton zallezoDialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogNeutralButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_positive_button;
      ZallezoButton zallezoDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title;
      TextView zallezoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogTitle == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title_guideline_top;
      Guideline zallezoDialogTitleGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogTitleGuidelineTop == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_webview;
      ZallezoWebView zallezoDialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogWebview == null) {
        break missingId;
      }

      // This cast is the only check on the root's type and comes after all lookups, so a root of
      // another class with every child present throws ClassCastException here.
      return new ZallezoDialogWebviewBinding((ConstraintLayout) rootView,
          zallezoDialogButtonGuidelineBottom, zallezoDialogCenterLayout, zallezoDialogEditClose,
          zallezoDialogNegativeButton, zallezoDialogNeutralButton, zallezoDialogPositiveButton,
          zallezoDialogTitle, zallezoDialogTitleGuidelineTop, zallezoDialogWebview);
    }
    // For example, when only zallezo_dialog_title is missing, the first six lookups succeed, id
    // holds R.id.zallezo_dialog_title, and the message ends with its name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
