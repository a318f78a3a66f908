/*
 * Inflates zallezo_list_icon_text_paratext_layout_item into a parent the caller supplies and
 * exposes its icon, paragraph text and main text as typed fields. inflate attaches the layout,
 * then gives the parent to bind. bind resolves each required id under the parent and creates the
 * binding only when all three are present. Otherwise it throws NullPointerException naming the
 * first missing id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Holds the required views of zallezo_list_icon_text_paratext_layout_item. The icon id here is
 * zallezo_list_icon, not zallezo_list_item_left_icon.
 */
public final class ZallezoListIconTextParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView zallezoListIcon;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListIconTextParatextLayoutItemBinding(@NonNull View rootView,
      @NonNull ImageView zallezoListIcon, @NonNull TextView zallezoListItemParaText,
      @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListIcon = zallezoListIcon;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconTextParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would otherwise reach inflate and bind; this check fails immediately with the
    // message "parent", since @NonNull has no runtime effect.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_icon_text_paratext_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListIconTextParatextLayoutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.zallezo_list_icon;
      ImageView zallezoListIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListIcon == null) {
        break missingId;
      }

      // The id is spelled paraText with a capital T, unlike the other ids; the lookup has to use
      // it exactly as R declares it.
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

      // The paragraph text and main text are both TextView, so their order here must match the
      // constructor; a swap compiles but binds each field to the other view.
      return new ZallezoListIconTextParatextLayoutItemBinding((View) rootView, zallezoListIcon,
          zallezoListItemParaText, zallezoListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
