/*
 * Binds five views of zallezo_list_switch_text_icon_segment_layout_item to final fields: a
 * MaterialCardView, an ImageView, a TextView, a ZallezoSegementHorizontal and a SwitchButton.
 * inflate attaches the layout to the given parent and binds that parent; bind on its own handles a
 * view that already holds the layout. The five IDs are checked in a fixed order, and the binding
 * is created only when all are found; otherwise a NullPointerException names the first missing ID.
 * The card, right icon, text and switch IDs are the same ones the slider binding uses, so only the
 * segment sets this binding apart.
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

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.segement.ZallezoSegementHorizontal;
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextIconSegmentLayoutItemBinding implements ViewBinding {
    /**
     * The view given to bind; after inflate it is the parent, so getRoot returns the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView zallezoListCardView;

    @NonNull
    public final ImageView zallezoListItemRightIcon;

    @NonNull
    public final TextView zallezoListItemText;

    @NonNull
    public final ZallezoSegementHorizontal zallezoListSegment;

    @NonNull
    public final SwitchButton zallezoListSwitch;

    /**
     * Private; only bind calls it, and only with five non-null views.
     */
    private ZallezoListSwitchTextIconSegmentLayoutItemBinding(@NonNull View rootView,
            @NonNull MaterialCardView zallezoListCardView,
            @NonNull ImageView zallezoListItemRightIcon, @NonNull TextView zallezoListItemText,
            @NonNull ZallezoSegementHorizontal zallezoListSegment,
            @NonNull SwitchButton zallezoListSwitch) {
        this.rootView = rootView;
        this.zallezoListCardView = zallezoListCardView;
        this.zallezoListItemRightIcon = zallezoListItemRightIcon;
        this.zallezoListItemText = zallezoListItemText;
        this.zallezoListSegment = zallezoListSegment;
        this.zallezoListSwitch = zallezoListSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextIconSegmentLayoutItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Throws with the message "parent" before inflating, so a null parent leaves nothing
        // half-built.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, so parent becomes the binding's root.
        inflater.inflate(R.layout.zallezo_list_switch_text_icon_segment_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListSwitchTextIconSegmentLayoutItemBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up when a lookup fails. Passing this class a view built from
        // the slider layout finds the first three views and then reports zallezo_list_segment.
        int id;
        missingId:
        {
            id = R.id.zallezo_list_card_view;
            // findChildViewById looks through rootView's children and their subtrees and returns
            // null when none has the ID.
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView != null) {
                id = R.id.zallezo_list_item_right_icon;
                ImageView zallezoListItemRightIcon = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListItemRightIcon != null) {
                    id = R.id.zallezo_list_item_text;
                    TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                    if (zallezoListItemText != null) {
                        id = R.id.zallezo_list_segment;
                        // The field type drives the cast, so the view under zallezo_list_segment
                        // must be a ZallezoSegementHorizontal.
                        ZallezoSegementHorizontal zallezoListSegment = ViewBindings.findChildViewById(rootView, id);
                        if (zallezoListSegment != null) {
                            // The switch is checked last, so a view lacking both the segment and
                            // the switch reports the segment.
                            id = R.id.zallezo_list_switch;
                            SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (zallezoListSwitch != null) {
                                // Reached only after every lookup returned non-null.
                                return new ZallezoListSwitchTextIconSegmentLayoutItemBinding(rootView,
                                        zallezoListCardView, zallezoListItemRightIcon, zallezoListItemText,
                                        zallezoListSegment, zallezoListSwitch);
                            }
                        }
                    }
                }
            }
        }
        // Turns the ID left in id into its full resource name so the exception names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
