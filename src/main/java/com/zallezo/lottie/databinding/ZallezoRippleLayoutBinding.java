/*
 * Inflates or wraps the ripple layout and exposes its parts. The inflate overloads build the view
 * tree and pass it to bind, which finds the required ripple child by id and pairs it with the root
 * frame. Callers then use the public ripple field and getRoot.
 */
package com.zallezo.lottie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lottie.R;
import com.zallezo.lottie.ZallezoRippleView;

public final class ZallezoRippleLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZallezoRippleView layoutRipple;

    private ZallezoRippleLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ZallezoRippleView layoutRipple) {
        this.rootView = rootView;
        this.layoutRipple = layoutRipple;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZallezoRippleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the parent only as a source of layout parameters;
        // attaching happens by hand below, so callers passing true must supply a non-null parent.
        View root = inflater.inflate(R.layout.zallezo_ripple_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZallezoRippleLayoutBinding bind(@NonNull View rootView) {
        // Falls through to the exception below when the required child view is absent.
        int id;
        missingId: {
            id = R.id.layout_ripple;
            ZallezoRippleView layoutRipple = ViewBindings.findChildViewById(rootView, id);
            if (layoutRipple == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a FrameLayout; any other root type
            // throws ClassCastException here.
            return new ZallezoRippleLayoutBinding((FrameLayout) rootView, layoutRipple);
        }
        // The id is turned into its full resource name so the error message names the missing view
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
