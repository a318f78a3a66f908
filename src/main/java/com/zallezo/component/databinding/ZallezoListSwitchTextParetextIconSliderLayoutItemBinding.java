/*
 * Collects five views from a list-item layout under one root: a card, two text views, a horizontal
 * slider and a switch. inflate needs a non-null parent; it adds the layout's views to that parent,
 * and bind then uses the parent as the search root. bind checks the IDs in a set order and builds
 * the binding only once all five are found. A missing view ends the search with a
 * NullPointerException that names the first ID not found. The private constructor assigns every
 * field once, so the binding stays unchanged after creation.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.slider.ZallezoHorizontalSlider;

public final class ZallezoListSwitchTextParetextIconSliderLayoutItemBinding implements ViewBinding {
  /**
   * The root that bind searched. When created through inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final ZallezoHorizontalSlider zallezoListSlider;

  @NonNull
  public final SwitchButton zallezoListSwitch;

  /**
   * Reached only from bind once every lookup has returned a view, so every field is non-null.
   */
  private ZallezoListSwitchTextParetextIconSliderLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemParaText,
      @NonNull TextView zallezoListItemText, @NonNull ZallezoHorizontalSlider zallezoListSlider,
      @NonNull SwitchButton zallezoListSwitch) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListSlider = zallezoListSlider;
    this.zallezoListSwitch = zallezoListSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListSwitchTextParetextIconSliderLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before the
    // layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent attaches the inflated content to it, so the parent, not a new child,
    // becomes the binding's root.
    inflater.inflate(R.layout.zallezo_list_switch_text_paretext_icon_slider_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextParetextIconSliderLayoutItemBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search and is left untouched by the break. For example, with only
    // the slider absent, the card and both texts are found, id ends as the slider ID, and the
    // switch is never checked.
    missingId: {
      id = R.id.zallezo_list_card_view;
      MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListCardView == null) {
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

      id = R.id.zallezo_list_slider;
      ZallezoHorizontalSlider zallezoListSlider = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSlider == null) {
        break missingId;
      }

      id = R.id.zallezo_list_switch;
      SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSwitch == null) {
        break missingId;
      }

      return new ZallezoListSwitchTextParetextIconSliderLayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemParaText, zallezoListItemText, zallezoListSlider, zallezoListSwitch);
    }
    // Only the break path arrives here; the resource name gives the failing ID a readable form in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
