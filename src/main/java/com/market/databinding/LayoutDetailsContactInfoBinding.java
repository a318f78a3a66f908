/*
 * Binds the layout_details_contact_info layout, a LinearLayout root with address, email, website
 * and privacy-policy rows. Each row has a RelativeLayout container, an ImageView and one or two
 * TextViews, and a further LinearLayout holds the row content. inflate builds the tree, attaches
 * it only on request, and defers to bind. bind resolves seventeen ids in a fixed sequence and
 * either returns a binding with every field filled or throws for the first id it cannot find.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

/**
 * Fields are grouped by type, not by row. The address row, for example, spans layoutAddress,
 * ivAddress, tvAddressTitle and tvAddressContent.
 */
public final class LayoutDetailsContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivContactInfoArrow;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPrivacyPolicyTitle;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final RelativeLayout layoutAddress;

  /**
   * A LinearLayout distinct from the root, so code that changes the rows' container targets this
   * field, not getRoot().
   */
  @NonNull
  public final LinearLayout layoutContactInfoContent;

  @NonNull
  public final RelativeLayout layoutEmail;

  /**
   * The privacy-policy row has an image and a title but no content TextView, unlike the address,
   * email and website rows.
   */
  @NonNull
  public final RelativeLayout layoutPrivacyPolicy;

  @NonNull
  public final RelativeLayout layoutWebsite;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvEmailContent;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPrivacyPolicyTitle;

  @NonNull
  public final TextView tvWebsiteContent;

  @NonNull
  public final TextView tvWebsiteTitle;

  /**
   * Takes eighteen arguments in field order. Many share a type, so any edit to this list must be
   * matched in bind's call.
   */
  private LayoutDetailsContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddress, @NonNull ImageView ivContactInfoArrow,
      @NonNull ImageView ivEmail, @NonNull ImageView ivPrivacyPolicyTitle,
      @NonNull ImageView ivWebsite, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutContactInfoContent, @NonNull RelativeLayout layoutEmail,
      @NonNull RelativeLayout layoutPrivacyPolicy, @NonNull RelativeLayout layoutWebsite,
      @NonNull TextView tvAddressContent, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvEmailContent, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvPrivacyPolicyTitle, @NonNull TextView tvWebsiteContent,
      @NonNull TextView tvWebsiteTitle) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivContactInfoArrow = ivContactInfoArrow;
    this.ivEmail = ivEmail;
    this.ivPrivacyPolicyTitle = ivPrivacyPolicyTitle;
    this.ivWebsite = ivWebsite;
    this.layoutAddress = layoutAddress;
    this.layoutContactInfoContent = layoutContactInfoContent;
    this.layoutEmail = layoutEmail;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutWebsite = layoutWebsite;
    this.tvAddressContent = tvAddressContent;
    this.tvAddressTitle = tvAddressTitle;
    this.tvEmailContent = tvEmailContent;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvWebsiteContent = tvWebsiteContent;
    this.tvWebsiteTitle = tvWebsiteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, which may be null, is used only to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.layout_details_contact_info, parent, false);
    // A true flag combined with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsContactInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves through this label to the throw, and id is always set just before each
    // lookup. id therefore names exactly the view that was missing.
    missingId: {
      // Image views are checked first, then containers, then text views. With iv_address present
      // but iv_contact_info_arrow absent, the block exits with id equal to
      // R.id.iv_contact_info_arrow.
      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_contact_info_arrow;
      ImageView ivContactInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivContactInfoArrow == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy_title;
      ImageView ivPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      // The root is a LinearLayout, and this inner container is a separate LinearLayout found by
      // its own id.
      id = R.id.layout_contact_info_content;
      LinearLayout layoutContactInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactInfoContent == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      RelativeLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_website;
      RelativeLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_email_content;
      TextView tvEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent == null) {
        break missingId;
      }

      id = R.id.tv_email_title;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      TextView tvPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_website_content;
      TextView tvWebsiteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteContent == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all seventeen ids resolved.
      id = R.id.tv_website_title;
      TextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout. The argument
      // order matches the constructor's parameter order.
      return new LayoutDetailsContactInfoBinding((LinearLayout) rootView, ivAddress,
          ivContactInfoArrow, ivEmail, ivPrivacyPolicyTitle, ivWebsite, layoutAddress,
          layoutContactInfoContent, layoutEmail, layoutPrivacyPolicy, layoutWebsite, tvAddressContent,
          tvAddressTitle, tvEmailContent, tvEmailTitle, tvPrivacyPolicyTitle, tvWebsiteContent,
          tvWebsiteTitle);
    }
    // Builds the message from the resource name of the failing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
