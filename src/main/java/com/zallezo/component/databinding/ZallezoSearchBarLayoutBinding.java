/*
 * Gives callers typed references to the seven views of the search bar layout so they avoid
 * repeated id lookups. inflate attaches the layout's content to the caller's parent and hands that
 * same parent to bind. bind looks up each required child by id and throws on the first one it
 * cannot find. A binding exists only after all seven views are found, so every public field is
 * non-null for the binding's whole lifetime.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;

/**
 * Binding for zallezo_search_bar_layout. Its views are inflated straight into the caller's parent,
 * so the root held here is that parent, not a view from the layout.
 */
public final class ZallezoSearchBarLayoutBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind, which is the caller's parent when built through inflate;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final ImageView searchBarClose;

  @NonNull
  public final EditText searchBarEdit;

  @NonNull
  public final TextView searchBarErrorText;

  @NonNull
  public final ImageView searchBarSearch;

  @NonNull
  public final ImageView searchBarShowPass;

  private ZallezoSearchBarLayoutBinding(@NonNull View rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout layoutSearchBar, @NonNull ImageView searchBarClose,
      @NonNull EditText searchBarEdit, @NonNull TextView searchBarErrorText,
      @NonNull ImageView searchBarSearch, @NonNull ImageView searchBarShowPass) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutSearchBar = layoutSearchBar;
    this.searchBarClose = searchBarClose;
    this.searchBarEdit = searchBarEdit;
    this.searchBarErrorText = searchBarErrorText;
    this.searchBarSearch = searchBarSearch;
    this.searchBarShowPass = searchBarShowPass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoSearchBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the argument name, so a caller that ignores the annotation gets a clear
    // message instead of a failure deeper inside the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children that bind
    // searches for sit under parent rather than under a separate returned view.
    inflater.inflate(R.layout.zallezo_search_bar_layout, parent);
    // The inflater's return value is not kept, because parent itself serves as the binding's root.
    return bind(parent);
  }

  @NonNull
  public static ZallezoSearchBarLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, with id still
    // set to the lookup that failed. For example, if card_view is found but layout_search_bar is
    // missing, id is left at R.id.layout_search_bar and the message names that view, and the
    // remaining five lookups never run.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_close;
      ImageView searchBarClose = ViewBindings.findChildViewById(rootView, id);
      if (searchBarClose == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      EditText searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_bar_error_text;
      TextView searchBarErrorText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarErrorText == null) {
        break missingId;
      }

      id = R.id.search_bar_search;
      ImageView searchBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearch == null) {
        break missingId;
      }

      id = R.id.search_bar_show_pass;
      ImageView searchBarShowPass = ViewBindings.findChildViewById(rootView, id);
      if (searchBarShowPass == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of the constructor arguments is
      // null.
      return new ZallezoSearchBarLayoutBinding(rootView, cardView, layoutSearchBar, searchBarClose,
          searchBarEdit, searchBarErrorText, searchBarSearch, searchBarShowPass);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
