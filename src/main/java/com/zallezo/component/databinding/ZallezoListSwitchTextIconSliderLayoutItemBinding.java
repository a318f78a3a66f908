/*
 * Binds five views of zallezo_list_switch_text_icon_slider_layout_item to final fields: a
 * MaterialCardView, an ImageView, a TextView, a ZallezoHorizontalSlider and a SwitchButton.
 * inflate attaches the layout to the given parent and binds that parent, while bind can be used
 * alone on a view already holding the layout. The IDs are checked in a fixed order, and the
 * binding is built only when all five are present; otherwise a NullPointerException names the
 * first missing ID. Apart from the slider, these are the same IDs the segment binding uses.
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
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.slider.ZallezoHorizontalSlider;

public final class ZallezoListSwitchTextIconSliderLayoutItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind; when made through inflate this is the parent, not a view from
     * the layout.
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
    public final ZallezoHorizontalSlider zallezoListSlider;

    @NonNull
    public final SwitchButton zallezoListSwitch;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private ZallezoListSwitchTextIconSliderLayoutItemBinding(@NonNull View rootView,
            @NonNull MaterialCardView zallezoListCardView,
            @NonNull ImageView zallezoListItemRightIcon, @NonNull TextView zallezoListItemText,
            @NonNull ZallezoHorizontalSlider zallezoListSlider,
            @NonNull SwitchButton zallezoListSwitch) {
        this.rootView = rootView;
        this.zallezoListCardView = zallezoListCardView;
        this.zallezoListItemRightIcon = zallezoListItemRightIcon;
        this.zallezoListItemText = zallezoListItemText;
        this.zallezoListSlider = zallezoListSlider;
        this.zallezoListSwitch = zallezoListSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextIconSliderLayoutItemBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates with the layout attached to parent and then binds parent, so getRoot returns
        // parent.
        inflater.inflate(R.layout.zallezo_list_switch_text_icon_slider_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListSwitchTextIconSliderLayoutItemBinding bind(@NonNull View rootView) {
        // Lookups run card, right icon, text, slider, switch. Binding a segment-layout view here
        // fails at zallezo_list_slider, after three views were found.
        int id;
        missingId:
        {
            // findChildViewById checks rootView's children and their subtrees, not rootView
            // itself, and returns null when nothing matches.
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView != null) {
                id = R.id.zallezo_list_item_right_icon;
                ImageView zallezoListItemRightIcon = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListItemRightIcon != null) {
                    id = R.id.zallezo_list_item_text;
                    TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                    if (zallezoListItemText != null) {
                        id = R.id.zallezo_list_slider;
                        // A view of another type under zallezo_list_slider throws ClassCastException
                        // on this assignment instead of the missing-view error.
                        ZallezoHorizontalSlider zallezoListSlider = ViewBindings.findChildViewById(rootView, id);
                        if (zallezoListSlider != null) {
                            // The switch is looked up last: a view that has the slider but no
                            // switch gets past four lookups and reports zallezo_list_switch.
                            id = R.id.zallezo_list_switch;
                            SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
                            if (zallezoListSwitch != null) {
                                // Reached only when all five lookups succeeded, so each field of
                                // the result is non-null.
                                return new ZallezoListSwitchTextIconSliderLayoutItemBinding(rootView,
                                        zallezoListCardView, zallezoListItemRightIcon, zallezoListItemText,
                                        zallezoListSlider, zallezoListSwitch);
                            }
                        }
                    }
                }
            }
        }
        // The ID still held in id is the one whose lookup failed; its full resource name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with this exception, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
