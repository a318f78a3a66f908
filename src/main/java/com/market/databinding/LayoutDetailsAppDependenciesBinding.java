/*
 * Binds the dependencies row of the app details: a LinearLayout root holding an ImageView and
 * three TextViews. The inflate overloads load the layout and hand the root to bind, which resolves
 * the four children by id in declaration order and returns them in one holder with final fields. A
 * missing child aborts with a NullPointerException naming its resource.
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

public final class LayoutDetailsAppDependenciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTitle;

  private LayoutDetailsAppDependenciesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore, @NonNull TextView tvContent, @NonNull TextView tvSpace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvContent = tvContent;
    this.tvSpace = tvSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsAppDependenciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsAppDependenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true relies on a non-null parent, since the add happens here through
    // parent.addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.layout_details_app_dependencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsAppDependenciesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error; id
    // then holds the first absent view, e.g. R.id.tv_space when iv_more and tv_content exist but
    // tv_space does not.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found, so the fields can be @NonNull; the root must be a
      // LinearLayout or the cast throws.
      return new LayoutDetailsAppDependenciesBinding((LinearLayout) rootView, ivMore, tvContent, tvSpace, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
