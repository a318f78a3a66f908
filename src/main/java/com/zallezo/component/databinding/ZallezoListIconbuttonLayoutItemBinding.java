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
 * Holds the button and text of zallezo_list_iconbutton_layout_item. The root is the parent inflate
 * attached them to.
 */
public final class ZallezoListIconbuttonLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoButton zallezoListButton;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListIconbuttonLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoButton zallezoListButton, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListButton = zallezoListButton;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconbuttonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent from Java is rejected here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches into parent, so bind searches parent.
    inflater.inflate(R.layout.zallezo_list_iconbutton_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconbuttonLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.zallezo_list_button;
      // If the view with this id is not a ZallezoButton, the assignment throws ClassCastException
      // instead of the missing-view exception.
      ZallezoButton zallezoListButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButton == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListIconbuttonLayoutItemBinding((View) rootView, zallezoListButton,
          zallezoListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
