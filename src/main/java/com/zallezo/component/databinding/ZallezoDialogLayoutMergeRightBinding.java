/*
 * Wraps an inflated dialog layout in one object of final view references: title, two close icons,
 * a check box and its text, a center frame, a custom area, three buttons and two guidelines. Both
 * inflate overloads create the view tree, optionally add it to a parent, and finish through
 * bind(). bind() looks up twelve required children by id in a fixed order and calls the private
 * constructor only when all of them were found. A missing child stops the lookup at once and
 * surfaces as a NullPointerException naming that id, so no partly filled binding can exist.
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

/**
 * Holds direct references to the views of R.layout.zallezo_dialog_layout_merge_right, so callers
 * skip repeated id lookups. Every field is non-null once an instance exists. The only constructor
 * is private, and bind() refuses to build one while any required child is missing.
 */
public final class ZallezoDialogLayoutMergeRightBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot(); it is never replaced after construction.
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

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from rootView and
   * zallezoMergeLayout.
   */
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

  /**
   * Not filled by a child lookup: bind() casts rootView for it, so this field and getRoot() return
   * the same ConstraintLayout, and changes made through either apply to both.
   */
  @NonNull
  public final ConstraintLayout zallezoMergeLayout;

  /**
   * Only stores its arguments and checks nothing, so the non-null guarantee comes entirely from
   * bind(), its sole caller.
   */
  private ZallezoDialogLayoutMergeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline zallezoDialogButtonGuidelineBottom,
      @NonNull FrameLayout zallezoDialogCenterLayout, @NonNull ZallezoCheckBox zallezoDialogCheckBox,
      @NonNull TextView zallezoDialogCheckBoxText,
      @NonNull ConstraintLayout zallezoDialogCustomLayout, @NonNull ImageView zallezoDialogEditClose,
      @NonNull ZallezoButton zallezoDialogNegativeButton, @NonNull ZallezoButton zallezoDialogNeutralButton,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogLayoutMergeRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root and must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZallezoDialogLayoutMergeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create layout parameters for the root, but always with
    // attach false, so the returned view is the layout's own root and not parent; attaching, when
    // wanted, is done by addView below.
    View root = inflater.inflate(R.layout.zallezo_dialog_layout_merge_right, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after the optional addView, so when a child is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  /**
   * Also the entry point for a root inflated by other means. The root must be a ConstraintLayout,
   * or the casts below throw ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ZallezoDialogLayoutMergeRightBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with the id of the view that was not found.
    int id;
    // Success returns from inside this labeled block, so the code after it runs only after a
    // break. For example, if the check box is missing, the first two lookups pass, id holds
    // R.id.zallezo_dialog_checkBox, and the message ends in a name of the form
    // package:id/zallezo_dialog_checkBox.
    missingId: {
      // id is set before each lookup, never after, so at any break it names the lookup that was
      // being attempted.
      id = R.id.zallezo_dialog_button_guideline_bottom;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // throws ClassCastException at this assignment instead of counting as missing.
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

      // Needs no id and cannot be missing, because the root itself is cast.
      ConstraintLayout zallezoMergeLayout = (ConstraintLayout) rootView;

      // Reached only when every lookup above returned non-null. The root goes in twice, once as
      // rootView and once as zallezoMergeLayout.
      return new ZallezoDialogLayoutMergeRightBinding((ConstraintLayout) rootView,
          zallezoDialogButtonGuidelineBottom, zallezoDialogCenterLayout, zallezoDialogCheckBox,
          zallezoDialogCheckBoxText, zallezoDialogCustomLayout, zallezoDialogEditClose,
          zallezoDialogNegativeButton, zallezoDialogNeutralButton, zallezoDialogPositiveButton,
          zallezoDialogRightClose, zallezoDialogTitle, zallezoDialogTitleGuidelineTop, zallezoMergeLayout);
    }
    // Turns the numeric id into its resource name so the message is readable. This String local
    // shares the block label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child raises this same exception type, so callers can tell which view was
    // absent only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
