/*
 * Wraps the zallezo_dialog_layout_merge resource, binding a title, two close icons, a center
 * frame, a custom area, a check box with its text, three ZallezoButtons and two guidelines.
 * inflate creates a separate root view and adds it to a parent only when asked. bind then looks up
 * twelve children in a fixed order and casts the root to ConstraintLayout. A binding is returned
 * only when all twelve are found and the cast succeeds; otherwise an exception is thrown.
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
import com.zallezo.component.selection.ZallezoCheckBox;

public final class ZallezoDialogLayoutMergeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can narrow its return type; it is set from the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline zallezoDialogButtonGuidelineBottom;

  @NonNull
  public final FrameLayout zallezoDialogCenterLayout;

  @NonNull
  public final ZallezoCheckBox zallezoDialogCheckBox;

  @NonNull
  public final TextView zallezoDialogCheckBoxText;

  @NonNull
  public final ConstraintLayout zallezoDialogCustomLayout;

  @NonNull
  public final ImageView zallezoDialogEditClose;

  @NonNull
  public final ZallezoButton zallezoDialogNegativeButton;

  @NonNull
  public final ZallezoButton zallezoDialogNeutralButton;

  @NonNull
  public final ZallezoButton zallezoDialogPositiveButton;

  @NonNull
  public final ImageView zallezoDialogRightClose;

  @NonNull
  public final TextView zallezoDialogTitle;

  @NonNull
  public final Guideline zallezoDialogTitleGuidelineTop;

  @NonNull
  public final ConstraintLayout zallezoMergeLayout;

  private ZallezoDialogLayoutMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline zallezoDialogButtonGuidelineBottom,
      @NonNull FrameLayout zallezoDialogCenterLayout, @NonNull ZallezoCheckBox zallezoDialogCheckBox,
      @NonNull TextView zallezoDialogCheckBoxText,
      @NonNull ConstraintLayout zallezoDialogCustomLayout, @NonNull ImageView zallezoDialogEditClose,
      @NonNull ZallezoButton zallezoDialogNegativeButton,
      @NonNull ZallezoButton zallezoDialogNeutralButton,
      @NonNull ZallezoButton zallezoDialogPositiveButton, @NonNull ImageView zallezoDialogRightClose,
      @NonNull TextView zallezoDialogTitle, @NonNull Guideline zallezoDialogTitleGuidelineTop,
      @NonNull ConstraintLayout zallezoMergeLayout) {
    this.rootView = rootView;
    this.zallezoDialogButtonGuidelineBottom = zallezoDialogButtonGuidelineBottom;
    this.zallezoDialogCenterLayout = zallezoDialogCenterLayout;
    this.zallezoDialogCheckBox = zallezoDialogCheckBox;
    this.zallezoDialogCheckBoxText = zallezoDialogCheckBoxText;
    this.zallezoDialogCustomLayout = zallezoDialogCustomLayout;
    this.zallezoDialogEditClose = zallezoDialogEditClose;
    this.zallezoDialogNegativeButton = zallezoDialogNegativeButton;
    this.zallezoDialogNeutralButton = zallezoDialogNeutralButton;
    this.zallezoDialogPositiveButton = zallezoDialogPositiveButton;
    this.zallezoDialogRightClose = zallezoDialogRightClose;
    this.zallezoDialogTitle = zallezoDialogTitle;
    this.zallezoDialogTitleGuidelineTop = zallezoDialogTitleGuidelineTop;
    this.zallezoMergeLayout = zallezoMergeLayout;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root: no parent supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static ZallezoDialogLayoutMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that the returned view is the layout's own root, then
   * attaches it by hand when asked; attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ZallezoDialogLayoutMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater derive the root's layout params
    // from it; with a null parent, no such params are generated here.
    View root = inflater.inflate(R.layout.zallezo_dialog_layout_merge, parent, false);
    // Added after inflation so that the binding still wraps the layout root rather than the
    // parent; addView appends it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not the parent, so the lookups search only inside this layout.
    return bind(root);
  }

  @NonNull
  public static ZallezoDialogLayoutMergeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one, so the first null result
    // breaks out with id pointing at that view and skips the rest. For example, if both the title
    // and the neutral button were absent, the neutral button's id would be reported, since it is
    // checked earlier.
    missingId: {
      id = R.id.zallezo_dialog_button_guideline_bottom;
      Guideline zallezoDialogButtonGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogButtonGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_center_layout;
      FrameLayout zallezoDialogCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogCenterLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_checkBox;
      ZallezoCheckBox zallezoDialogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogCheckBox == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_checkBox_text;
      TextView zallezoDialogCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogCheckBoxText == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_custom_layout;
      ConstraintLayout zallezoDialogCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogCustomLayout == null) {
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

      id = R.id.zallezo_dialog_right_close;
      ImageView zallezoDialogRightClose = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogRightClose == null) {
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

      // The cast runs only after all twelve lookups succeed, so a layout missing a child reports
      // the missing id first; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout zallezoMergeLayout = (ConstraintLayout) rootView;

      // The root is passed twice: once as rootView and once as zallezoMergeLayout. Both fields refer
      // to the same view.
      return new ZallezoDialogLayoutMergeBinding((ConstraintLayout) rootView,
          zallezoDialogButtonGuidelineBottom, zallezoDialogCenterLayout, zallezoDialogCheckBox,
          zallezoDialogCheckBoxText, zallezoDialogCustomLayout, zallezoDialogEditClose,
          zallezoDialogNegativeButton, zallezoDialogNeutralButton, zallezoDialogPositiveButton,
          zallezoDialogRightClose, zallezoDialogTitle, zallezoDialogTitleGuidelineTop, zallezoMergeLayout);
    }
    // getResourceName gives the full name of the failing id, for example the entry for
    // zallezo_dialog_title_guideline_top when only that guideline is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
