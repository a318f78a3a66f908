/*
 * Gives typed access to four views of a list-item layout: a card, two text views and a switch.
 * inflate places the layout inside a parent that must not be null and then calls bind on that
 * parent. bind searches under the root for each ID in turn and throws a NullPointerException
 * naming the first ID it cannot find. All fields are final and set together, so a returned binding
 * never holds a null view.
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

public final class ZallezoListSwitchTextParatextLayoutItemBinding implements ViewBinding {
  /**
   * The root passed to bind. After inflate it is the parent, so it also contains any views the
   * parent already had.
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
  public final SwitchButton zallezoListSwitch;

  private ZallezoListSwitchTextParatextLayoutItemBinding(@NonNull View rootView,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemParaText,
      @NonNull TextView zallezoListItemText, @NonNull SwitchButton zallezoListSwitch) {
    this.rootView = rootView;
    this.zallezoListCardView = zallezoListCardView;
    this.zallezoListItemParaText = zallezoListItemParaText;
    this.zallezoListItemText = zallezoListItemText;
    this.zallezoListSwitch = zallezoListSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListSwitchTextParatextLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is "parent", before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views directly to the parent, so the binding's root is that parent
    // rather than a fresh view.
    inflater.inflate(R.layout.zallezo_list_switch_text_paratext_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextParatextLayoutItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its ID to id and then breaks out on a null lookup. This leaves id naming
    // the first absent view in the order card, para text, text, switch.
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

      id = R.id.zallezo_list_switch;
      SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zallezoListSwitch == null) {
        break missingId;
      }

      return new ZallezoListSwitchTextParatextLayoutItemBinding(rootView, zallezoListCardView,
          zallezoListItemParaText, zallezoListItemText, zallezoListSwitch);
    }
    // Only the break path reaches this point, and id then holds the missing ID, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
