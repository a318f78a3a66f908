/*
 * Binds the views of zallezo_dialog_custom_input_layout, which are inflated straight into a
 * caller-supplied parent, to typed non-null fields. Unlike the other bindings in this package, it
 * has a single inflate overload that requires a parent, because the parent itself becomes the
 * binding's root. bind searches that root for each of the seven children in a fixed order and
 * throws at the first one missing, naming its id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.zallezo.component.R;

public final class ZallezoDialogCustomInputLayoutBinding implements ViewBinding {
  /**
   * Typed only as View because it holds whatever view was passed to bind, which after inflate is
   * the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView zallezoDialogInputDescription;

  @NonNull
  public final ConstraintLayout zallezoDialogInputEditGroup;

  @NonNull
  public final TextInputEditText zallezoInputDialogEdit;

  @NonNull
  public final ShapeableImageView zallezoInputDialogEditIcon1;

  @NonNull
  public final ShapeableImageView zallezoInputDialogEditIcon2;

  @NonNull
  public final ShapeableImageView zallezoInputDialogEditIconStart;

  @NonNull
  public final TextView zallezoInputDialogErrorTip;

  /**
   * Called only from bind, once all seven lookups have returned non-null views.
   */
  private ZallezoDialogCustomInputLayoutBinding(@NonNull View rootView,
      @NonNull TextView zallezoDialogInputDescription,
      @NonNull ConstraintLayout zallezoDialogInputEditGroup,
      @NonNull TextInputEditText zallezoInputDialogEdit,
      @NonNull ShapeableImageView zallezoInputDialogEditIcon1,
      @NonNull ShapeableImageView zallezoInputDialogEditIcon2,
      @NonNull ShapeableImageView zallezoInputDialogEditIconStart,
      @NonNull TextView zallezoInputDialogErrorTip) {
    this.rootView = rootView;
    this.zallezoDialogInputDescription = zallezoDialogInputDescription;
    this.zallezoDialogInputEditGroup = zallezoDialogInputEditGroup;
    this.zallezoInputDialogEdit = zallezoInputDialogEdit;
    this.zallezoInputDialogEditIcon1 = zallezoInputDialogEditIcon1;
    this.zallezoInputDialogEditIcon2 = zallezoInputDialogEditIcon2;
    this.zallezoInputDialogEditIconStart = zallezoInputDialogEditIconStart;
    this.zallezoInputDialogErrorTip = zallezoInputDialogErrorTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, so null fails at once with the message parent, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent, and its return value is
    // ignored because the binding is built on parent. Calling inflate twice on one parent adds a
    // second set of views.
    inflater.inflate(R.layout.zallezo_dialog_custom_input_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoDialogCustomInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this labeled block, with id set to the failing id.
    // Only a full set of seven views reaches the return.
    missingId: {
      // The order affects only the error message: the first absent view in this sequence is the
      // one reported. With both icons missing, for example, the message names
      // zallezo_input_dialog_edit_icon1.
      id = R.id.zallezo_dialog_input_description;
      TextView zallezoDialogInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogInputDescription == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_input_edit_group;
      ConstraintLayout zallezoDialogInputEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (zallezoDialogInputEditGroup == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit;
      TextInputEditText zallezoInputDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (zallezoInputDialogEdit == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon1;
      ShapeableImageView zallezoInputDialogEditIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoInputDialogEditIcon1 == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon2;
      ShapeableImageView zallezoInputDialogEditIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (zallezoInputDialogEditIcon2 == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon_start;
      ShapeableImageView zallezoInputDialogEditIconStart = ViewBindings.findChildViewById(rootView, id);
      if (zallezoInputDialogEditIconStart == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_error_tip;
      TextView zallezoInputDialogErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (zallezoInputDialogErrorTip == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view type works as the root as long as the
      // children are found under it.
      return new ZallezoDialogCustomInputLayoutBinding(rootView, zallezoDialogInputDescription,
          zallezoDialogInputEditGroup, zallezoInputDialogEdit, zallezoInputDialogEditIcon1,
          zallezoInputDialogEditIcon2, zallezoInputDialogEditIconStart, zallezoInputDialogErrorTip);
    }
    // Reached only through a break above; converts the int id to its package:id/name form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
