/*
 * Binds a list-item layout made of a card, three image views and two text views, and gives callers
 * a typed reference to each of them. inflate attaches the inflated views to a caller-supplied
 * parent and then passes that same parent to bind, so the parent becomes the binding's root. bind
 * looks up every required child by ID in a fixed order. It then either builds the binding or
 * throws, naming the first ID it could not find. All view fields are final and set only in the
 * private constructor, so a binding keeps pointing at the views found when bind ran.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

public final class ZallezoListTextParatextIconlistlayoutItemBinding implements ViewBinding {
  /**
   * Holds the view bind searched from. When the binding comes from inflate, this is the parent
   * that was passed in, not a view created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final ImageView zallezoListItemListIconOne;

  @NonNull
  public final ImageView zallezoListItemListIconThree;

  @NonNull
  public final ImageView zallezoListItemListIconTwo;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  private ZallezoListTextParatextIconlistlayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull ImageView zallezoListItemListIconOne,
      @NonNull ImageView zallezoListItemListIconThree, @NonNull ImageView zallezoListItemListIconTwo,
      @NonNull TextView zallezoListItemParaText, @NonNull TextView zallezoListItemText) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemListIconOne = zallezoListItemListIconOne;
    this.zallezoListItemListIconThree = zallezoListItemListIconThree;
    this.zallezoListItemListIconTwo = zallezoListItemListIconTwo;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent. The two-argument LayoutInflater.inflate attaches the new views to
   * parent and returns it, and bind then searches downward from parent. A null parent is rejected
   * up front with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static ZallezoListTextParatextIconlistlayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zallezo_list_text_paratext_iconlistlayout_item, parent);
    // If bind throws here, the views just inflated stay attached to parent.
    return bind(parent);
  }

  @NonNull
  public static ZallezoListTextParatextIconlistlayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that failed. For example, if the card and icon one exist but icon three does not, the
    // block breaks at the third lookup and the message names zallezo_list_item_list_icon_three.
    // Icon two and both text views are then never searched.
    missingId: {
      id = R.id.zallezo_list_card_view;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no descendant has the ID.
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_one;
      ImageView zallezoListItemListIconOne = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconOne == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_three;
      ImageView zallezoListItemListIconThree = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconThree == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_list_icon_two;
      ImageView zallezoListItemListIconTwo = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemListIconTwo == null) {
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

      return new ZallezoListTextParatextIconlistlayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemListIconOne, zallezoListItemListIconThree, zallezoListItemListIconTwo,
          zallezoListItemParaText, zallezoListItemText);
    }
    // Reached only through a break. getResourceName turns the failed integer ID into its full
    // package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
