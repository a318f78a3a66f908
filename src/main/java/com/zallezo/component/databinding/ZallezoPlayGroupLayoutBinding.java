/*
 * Binds the five views stored under the ids exo_duration, exo_play_pause, exo_position,
 * exo_progress and exo_separator after the play group layout's views are attached to a
 * caller-supplied parent. inflate adds those views and passes the parent to bind. bind looks up
 * the ids in that order, each with the declared type, and builds the binding only when all five
 * are found. The first missing id ends the lookups and is reported by its resource name in a
 * NullPointerException.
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
import com.zallezo.component.slider.ZallezoProgressBar;

/**
 * Constructed only inside bind, so each field of an instance refers to a view that was found under
 * the same root.
 */
public final class ZallezoPlayGroupLayoutBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as ZallezoProgressBar rather than a plain View, so callers can use that class's own
   * methods without a cast.
   */
  @NonNull
  public final ZallezoProgressBar exoProgress;

  @NonNull
  public final TextView exoSeparator;

  private ZallezoPlayGroupLayoutBinding(@NonNull View rootView, @NonNull TextView exoDuration,
      @NonNull ImageView exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ZallezoProgressBar exoProgress, @NonNull TextView exoSeparator) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoSeparator = exoSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoPlayGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before any view is created.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and the call returns parent itself, which is why parent is
    // what gets bound.
    inflater.inflate(R.layout.zallezo_play_group_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ZallezoPlayGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Five lookups run in a fixed order; with exo_position and exo_separator both absent, the
    // first two succeed and the message names exo_position.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageView exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The view under exo_progress must be a ZallezoProgressBar; another type under that id fails
      // here with ClassCastException.
      ZallezoProgressBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_separator;
      TextView exoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (exoSeparator == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view, so no field of the binding is null.
      return new ZallezoPlayGroupLayoutBinding(rootView, exoDuration, exoPlayPause, exoPosition,
          exoProgress, exoSeparator);
    }
    // id holds the id of the lookup that returned null, since each id is assigned just before its
    // own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
