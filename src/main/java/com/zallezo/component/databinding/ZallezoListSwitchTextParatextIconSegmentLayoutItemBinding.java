/*
 * Holds typed references to the six views of one list-item layout, found under a given root, so
 * callers can reach them without repeated lookups. inflate adds the layout's views into a required
 * parent and passes that parent to bind. bind looks up each view by ID in a fixed order and builds
 * the holder only when all six are present. If a view is absent, the lookup stops at the first
 * missing ID and throws a NullPointerException that names that ID's resource. The private
 * constructor sets every field once, and no field changes afterward.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding implements ViewBinding {
  /**
   * The view that the lookups ran against. When the binding comes from inflate, this is the
   * caller's parent, not a newly created child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final ImageView zallezoListItemRightIcon;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final ZallezoSegementHorizontal zallezoListSegment;

  @NonNull
  public final SwitchButton zallezoListSwitch;

  private ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemParaText,
      @NonNull ImageView zallezoListItemRightIcon, @NonNull TextView zallezoListItemText,
      @NonNull ZallezoSegementHorizontal zallezoListSegment, @NonNull SwitchButton zallezoListSwitch) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemRightIcon = zallezoListItemRightIcon;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListSegment = zallezoListSegment;
    this.zallezoListSwitch = zallezoListSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view that was handed to bind, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is declared nullable but is required: with null the method throws at once with
    // the message "parent", and nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this call attaches the inflated views to it, which is why bind can
    // then search the parent itself.
    inflater.inflate(R.layout.zallezo_list_switch_text_paratext_icon_segment_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // ID that was not found. For example, if the card view and para text exist but the right icon
    // does not, id ends as the right-icon ID and the last three views are never looked up.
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

      id = R.id.zallezo_list_item_right_icon;
      ImageView zallezoListItemRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemRightIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_segment;
      ZallezoSegementHorizontal zallezoListSegment = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSegment == null) {
        break missingId;
      }

      id = R.id.zallezo_list_switch;
      SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSwitch == null) {
        break missingId;
      }

      return new ZallezoListSwitchTextParatextIconSegmentLayoutItemBinding(rootView,
          zallezoListCardView, zallezoListItemParaText, zallezoListItemRightIcon, zallezoListItemText,
          zallezoListSegment, zallezoListSwitch);
    }
    // Reached only through a break. The resource name turns the numeric ID into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
