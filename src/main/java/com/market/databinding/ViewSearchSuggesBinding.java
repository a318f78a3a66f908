/*
 * Binds the view_search_sugges tree, a RelativeLayout root with one text line. inflate builds the
 * tree and calls bind, which casts the root and then requires txt_line1 before it builds the
 * binding. The root field and getRoot() return the same object.
 */
package com.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.market.R;

public final class ViewSearchSuggesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView txtLine1;

  private ViewSearchSuggesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull TextView txtLine1) {
    this.rootView = rootView;
    this.root = root;
    this.txtLine1 = txtLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSuggesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSuggesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_sugges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchSuggesBinding bind(@NonNull View rootView) {
    // The cast runs before the txt_line1 lookup, so a root of another type throws
    // ClassCastException before a missing txt_line1 could be reported.
    RelativeLayout root = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.txt_line1;
      TextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      return new ViewSearchSuggesBinding((RelativeLayout) rootView, root, txtLine1);
    }
    // txt_line1 is the only view that can be missing here, so the message always names that id,
    // using the full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
