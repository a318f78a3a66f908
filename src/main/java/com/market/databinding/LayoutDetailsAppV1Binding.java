/*
 * Binds the layout_details_app_v1 layout: an AppCompat icon plus five text views under a
 * RelativeLayout root. inflate produces the view tree, attaches it to the parent only when asked,
 * and passes it to bind. bind resolves the six ids one after another. It returns a binding with
 * all fields set, or throws a NullPointerException naming the first id it could not find.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

/**
 * Instances exist only through bind. The four txtLine fields are distinct views, matched to
 * txt_line1 through txt_line4 in that order.
 */
public final class LayoutDetailsAppV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView txtLine1;

  @NonNull
  public final TextView txtLine2;

  @NonNull
  public final TextView txtLine3;

  @NonNull
  public final TextView txtLine4;

  /**
   * All five TextView arguments share one type, so passing them in the wrong order would compile
   * but would wire the wrong views; bind keeps them in field order.
   */
  private LayoutDetailsAppV1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull TextView packageName,
      @NonNull TextView txtLine1, @NonNull TextView txtLine2, @NonNull TextView txtLine3,
      @NonNull TextView txtLine4) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.packageName = packageName;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtLine4 = txtLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_details_app_v1, parent, false);
    // With a null parent this branch throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if txt_line3 is absent, txt_line4 is never
      // searched and the error names txt_line3.
      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, and the field name matches it
      // directly.
      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      TextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      TextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      id = R.id.txt_line3;
      TextView txtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine3 == null) {
        break missingId;
      }

      id = R.id.txt_line4;
      TextView txtLine4 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine4 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new LayoutDetailsAppV1Binding((RelativeLayout) rootView, imgIcon, packageName,
          txtLine1, txtLine2, txtLine3, txtLine4);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
