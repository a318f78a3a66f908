/*
 * Binds the description block of the app details, exposing the ivRated image and four TextViews:
 * tvRated, tvRating, tvReviewsNum and tvUpdatedTime. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind. bind checks the five children in
 * field order and stops at the first one absent, turning its id into a readable resource name for
 * the exception.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class LayoutDetailsAppDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRated;

  @NonNull
  public final TextView tvRated;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvReviewsNum;

  @NonNull
  public final TextView tvUpdatedTime;

  private LayoutDetailsAppDescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRated, @NonNull TextView tvRated, @NonNull TextView tvRating, @NonNull TextView tvReviewsNum, @NonNull TextView tvUpdatedTime) {
    this.rootView = rootView;
    this.ivRated = ivRated;
    this.tvRated = tvRated;
    this.tvRating = tvRating;
    this.tvReviewsNum = tvReviewsNum;
    this.tvUpdatedTime = tvUpdatedTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so whoever adds it later
    // has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the attachToParent flag is honoured by the manual
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_details_app_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, on break, the code below knows which of
    // the five ids was missing, e.g. iv_rated found but tv_rated absent puts tv_rated in the
    // message.
    missingId: {
      id = R.id.iv_rated;
      ImageView ivRated = ViewBindings.findChildViewById(rootView, id);
      if (ivRated == null) {
        break missingId;
      }

      id = R.id.tv_rated;
      TextView tvRated = ViewBindings.findChildViewById(rootView, id);
      if (tvRated == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_reviews_num;
      TextView tvReviewsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsNum == null) {
        break missingId;
      }

      id = R.id.tv_updated_time;
      TextView tvUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedTime == null) {
        break missingId;
      }

      return new LayoutDetailsAppDescriptionBinding((LinearLayout) rootView, ivRated, tvRated, tvRating, tvReviewsNum, tvUpdatedTime);
    }
    // The message carries the full resource name in package:type/entry form, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
