/*
 * Binds activity_login, a LinearLayout root containing a login TextView, two RadioButtons, a
 * RadioGroup and a second TextView. inflate creates the tree and calls bind. bind fetches each
 * child by id in a fixed order and returns a binding only when all of them exist; otherwise it
 * throws with the first missing resource name.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView login;

  /**
   * An alias of the root view, not a separate child; main and getRoot() return the same
   * LinearLayout.
   */
  public final LinearLayout main;

  public final RadioButton rbDevicePhone;

  public final RadioButton rbDeviceTv;

  public final RadioGroup rgDeviceInfo;

  public final TextView tvGetMgUser;

  private ActivityLoginBinding(LinearLayout rootView, TextView login, LinearLayout main,
      RadioButton rbDevicePhone, RadioButton rbDeviceTv, RadioGroup rgDeviceInfo,
      TextView tvGetMgUser) {
    this.rootView = rootView;
    this.login = login;
    this.main = main;
    this.rbDevicePhone = rbDevicePhone;
    this.rbDeviceTv = rbDeviceTv;
    this.rgDeviceInfo = rgDeviceInfo;
    this.tvGetMgUser = tvGetMgUser;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    int id;
    // Lookups run login, the root cast, rb_device_phone, rb_device_tv, rg_device_info, then
    // tv_get_mg_user. The first null lookup decides which id the error names, while a wrong root
    // type fails earlier with ClassCastException.
    missingId: {
      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rb_device_phone;
      // findChildViewById calls findViewById on each child of the root, so each radio button is
      // found at any depth. The RadioGroup is looked up on its own rather than taken from the
      // buttons.
      RadioButton rbDevicePhone = ViewBindings.findChildViewById(rootView, id);
      if (rbDevicePhone == null) {
        break missingId;
      }

      id = R.id.rb_device_tv;
      RadioButton rbDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceTv == null) {
        break missingId;
      }

      id = R.id.rg_device_info;
      RadioGroup rgDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_get_mg_user;
      TextView tvGetMgUser = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMgUser == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, login, main, rbDevicePhone,
          rbDeviceTv, rgDeviceInfo, tvGetMgUser);
    }
    // The id is turned into its resource name only on this failure path, so a successful bind does
    // no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
