/*
 * Gives callers typed access to a switch row made of a SwitchButton, an icon, a ZallezoSwitchText
 * and a tip TextView. inflate attaches the layout's content to the caller's parent and binds
 * against that parent, so the binding's root is the parent itself. bind resolves the four children
 * in the order button, icon, text, tip and throws at the first one missing. Because the root is
 * never cast, bind accepts any View that contains those ids.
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
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.selection.ZallezoSwitchText;

/**
 * Binding for zallezo_switch_layout. Its views go directly into the caller's parent, which becomes
 * the root of this binding.
 */
public final class ZallezoSwitchLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, which is the caller's parent when built through inflate; getRoot
   * returns it as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchButton zallezoSwitchButton;

  @NonNull
  public final ImageView zallezoSwitchIcon;

  @NonNull
  public final ZallezoSwitchText zallezoSwitchText;

  @NonNull
  public final TextView zallezoSwitchTip;

  private ZallezoSwitchLayoutBinding(@NonNull View rootView,
      @NonNull SwitchButton zallezoSwitchButton, @NonNull ImageView zallezoSwitchIcon,
      @NonNull ZallezoSwitchText zallezoSwitchText, @NonNull TextView zallezoSwitchTip) {
    this.rootView = rootView;
    this.zallezoSwitchButton = zallezoSwitchButton;
    this.zallezoSwitchIcon = zallezoSwitchIcon;
    this.zallezoSwitchText = zallezoSwitchText;
    this.zallezoSwitchTip = zallezoSwitchTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the argument name before the inflater is called, even though the
    // parameter is annotated non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the content, so the four children
    // end up under parent.
    inflater.inflate(R.layout.zallezo_switch_layout, parent);
    // parent, not the inflater's return value, is what bind searches and what becomes the root.
    return bind(parent);
  }

  @NonNull
  public static ZallezoSwitchLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Example: if button and icon are found but text is missing, id is left at
    // zallezo_switch_text, the tip is never searched for, and the message names the text view.
    missingId: {
      id = R.id.zallezo_switch_button;
      SwitchButton zallezoSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSwitchButton == null) {
        break missingId;
      }

      id = R.id.zallezo_switch_icon;
      ImageView zallezoSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSwitchIcon == null) {
        break missingId;
      }

      id = R.id.zallezo_switch_text;
      ZallezoSwitchText zallezoSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSwitchText == null) {
        break missingId;
      }

      id = R.id.zallezo_switch_tip;
      TextView zallezoSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (zallezoSwitchTip == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ZallezoSwitchLayoutBinding(rootView, zallezoSwitchButton, zallezoSwitchIcon,
          zallezoSwitchText, zallezoSwitchTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
