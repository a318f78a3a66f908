/*
 * Binds a list-item layout made of a card, a ZallezoSegementHorizontal and a text view, with a
 * typed field for each. inflate attaches the layout's views to a caller-supplied parent and hands
 * that parent to bind, which makes the parent the binding's root. bind finds the three children by
 * ID in order: card, segment view, then text. It throws a NullPointerException that names the
 * first ID it cannot find.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;

public final class ZallezoListTextSegementLayoutItemBinding implements ViewBinding {
  /**
   * Holds the view bind searched from. After inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final ZallezoSegementHorizontal zallezoListItemIcon;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextSegementLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView,
      @NonNull ZallezoSegementHorizontal zallezoListItemIcon, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemIcon = zallezoListItemIcon;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated views to parent and then binds from parent itself. A null parent fails
   * at once with the message "parent", before anything is inflated.
   */
  @NonNull
  public static ZallezoListTextSegementLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_text_segement_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextSegementLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if the card is present and the segment view is absent, the block breaks at the
    // second lookup and the text view is not searched.
    missingId: {
      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      // The result is cast to the declared type. A view with this ID that is not a
      // ZallezoSegementHorizontal throws ClassCastException instead of breaking out.
      id = R.id.zallezo_list_item_icon;
      ZallezoSegementHorizontal zallezoListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      return new ZallezoListTextSegementLayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemIcon, zallezoListItemText);
    }
    // Builds the message from the failed ID's full resource name, for example
    // "...:id/zallezo_list_item_text" when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
