/*
 * Gives typed access to the four toggle buttons of one list-item layout, so callers need no
 * lookups of their own. inflate adds the layout's views into a caller-supplied parent and then
 * passes that parent to bind. bind looks up the ids button1 to button4 in turn and builds the
 * binding only when all four are found. The first id with no view stops the lookups, and its
 * resource name becomes the message of a NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

/**
 * The constructor is private, so every instance comes from bind and holds four buttons that were
 * all found under the same root.
 */
public final class ZallezoListWithToggleButton4ItemBinding implements ViewBinding {
  /**
   * The view the buttons were found under; for an instance made by inflate this is the caller's
   * parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ZallezoToggleButton button1;

  @NonNull
  public final ZallezoToggleButton button2;

  @NonNull
  public final ZallezoToggleButton button3;

  @NonNull
  public final ZallezoToggleButton button4;

  private ZallezoListWithToggleButton4ItemBinding(@NonNull View rootView,
      @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
      @NonNull ZallezoToggleButton button3, @NonNull ZallezoToggleButton button4) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListWithToggleButton4ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, yet a null parent is still rejected here with the
    // message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent, so its result is not kept and parent itself is bound.
    inflater.inflate(R.layout.zallezo_list_with_toggle_button4_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoListWithToggleButton4ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Ids are checked from button1 to button4 and only the first absent one is reported; with
    // button2 and button4 both missing, the message names button2.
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

      id = R.id.button3;
      ZallezoToggleButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      ZallezoToggleButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      return new ZallezoListWithToggleButton4ItemBinding(rootView, button1, button2, button3, button4
          );
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
