/*
 * Binds the Flow helper found under zallezo_menu_group_flow after the menu layout's views are
 * attached to a caller-supplied parent. inflate adds the views, passes the parent to bind, and
 * bind either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;

/**
 * Created only by bind; its root is the parent from inflate or the view passed to bind.
 */
public final class ZallezoMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Flow helper; a view of another type under this id fails the typed lookup
   * with ClassCastException.
   */
  @NonNull
  public final Flow zallezoMenuGroupFlow;

  private ZallezoMenuLayoutBinding(@NonNull View rootView, @NonNull Flow zallezoMenuGroupFlow) {
    this.rootView = rootView;
    this.zallezoMenuGroupFlow = zallezoMenuGroupFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views to parent and returns parent, so parent is what gets
    // bound.
    inflater.inflate(R.layout.zallezo_menu_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Only one lookup runs, so the only failure this block can report is a missing
    // zallezo_menu_group_flow.
    missingId: {
      id = R.id.zallezo_menu_group_flow;
      Flow zallezoMenuGroupFlow = ViewBindings.findChildViewById(rootView, id);
      if (zallezoMenuGroupFlow == null) {
        break missingId;
      }

      return new ZallezoMenuLayoutBinding(rootView, zallezoMenuGroupFlow);
    }
    // id is still R.id.zallezo_menu_group_flow here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
