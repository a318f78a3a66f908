/*
 * Binds six views of one list-item layout under a root: two toggle buttons, a card, two text views
 * and a switch. inflate requires a non-null parent, attaches the layout's views into it, and hands
 * the parent to bind as the root. bind resolves the IDs one after another and constructs the
 * binding only after all succeed. On the first missing ID it throws a NullPointerException
 * carrying that ID's resource name. The result is immutable, with every field fixed by the private
 * constructor.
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
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding implements ViewBinding {
  /**
   * The root used for the lookups. For a binding made by inflate, this is the parent the views
   * were added to.
   */
  @NonNull
  private final View rootView;

  /**
   * The first of the two toggle buttons, looked up by ID before any other view.
   */
  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  @NonNull
  public final MaterialCardView zallezoListCardView;

  @NonNull
  public final TextView zallezoListItemParaText;

  @NonNull
  public final TextView zallezoListItemText;

  @NonNull
  public final SwitchButton zallezoListSwitch;

  /**
   * Called only from bind after all six lookups returned non-null, which is what backs the
   * non-null markers on the fields.
   */
  private ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
      @NonNull MaterialCardView zallezoListCardView, @NonNull TextView zallezoListItemParaText,
      @NonNull TextView zallezoListItemText, @NonNull SwitchButton zallezoListSwitch) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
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
  public static ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Although the parameter allows null, a null parent ends here with a NullPointerException
    // whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent attaches the result to it, so bind must search the parent
    // to find the new views.
    inflater.inflate(R.layout.zallezo_list_switch_text_paratext_toggle_button_layout_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The buttons are checked first, so a layout lacking both button1 and the card view reports
    // button1. id always tracks the current lookup, so after a break it names the failing view.
    missingId: {
      id = R.id.button1;
      ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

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

      return new ZallezoListSwitchTextParatextToggleButtonLayoutItemBinding(rootView, button1, button2,
          zallezoListCardView, zallezoListItemParaText, zallezoListItemText, zallezoListSwitch);
    }
    // Runs only after a break; the ID's resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
