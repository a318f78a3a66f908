/*
 * Binds a MaterialCardView, a ShapeableImageView, a TextView and a SwitchButton from
 * zallezo_list_switch_text_icon_layout_item to final fields. inflate attaches the layout to the
 * given parent and binds that parent, and bind can be used on its own with a view already holding
 * the layout. Lookups run card, icon, text, then switch. The first null ends the search with a
 * NullPointerException naming its ID.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextIconLayoutItemBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; when created through inflate this is the parent, so getRoot
     * returns the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialCardView zallezoListCardView;

    @NonNull
    public final ShapeableImageView zallezoListItemIcon;

    @NonNull
    public final TextView zallezoListItemText;

    @NonNull
    public final SwitchButton zallezoListSwitch;

    /**
     * Private; only bind constructs instances, and it does so only after all four lookups succeed.
     */
    private ZallezoListSwitchTextIconLayoutItemBinding(@NonNull View rootView,
            @NonNull MaterialCardView zallezoListCardView,
            @NonNull ShapeableImageView zallezoListItemIcon, @NonNull TextView zallezoListItemText,
            @NonNull SwitchButton zallezoListSwitch) {
        this.rootView = rootView;
        this.zallezoListCardView = zallezoListCardView;
        this.zallezoListItemIcon = zallezoListItemIcon;
        this.zallezoListItemText = zallezoListItemText;
        this.zallezoListSwitch = zallezoListSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextIconLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checks for null before inflating, so a null parent throws with the message "parent" and
        // nothing is added.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflates with the layout attached to parent, then binds parent.
        inflater.inflate(R.layout.zallezo_list_switch_text_icon_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListSwitchTextIconLayoutItemBinding bind(@NonNull View rootView) {
        // If only the switch is missing, the first three lookups succeed and id holds
        // zallezo_list_switch when the block exits, so the message names that ID.
        int id;
        missingId:
        {
            // findChildViewById checks rootView's children and their subtrees, not rootView
            // itself, and yields null when nothing matches.
            id = R.id.zallezo_list_card_view;
            MaterialCardView zallezoListCardView = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListCardView != null) {
                id = R.id.zallezo_list_item_icon;
                // A view of a different type under zallezo_list_item_icon fails here with
                // ClassCastException rather than a missing-ID error.
                ShapeableImageView zallezoListItemIcon = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListItemIcon != null) {
                    id = R.id.zallezo_list_item_text;
                    TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                    if (zallezoListItemText != null) {
                        id = R.id.zallezo_list_switch;
                        SwitchButton zallezoListSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (zallezoListSwitch != null) {
                            return new ZallezoListSwitchTextIconLayoutItemBinding(rootView,
                                    zallezoListCardView, zallezoListItemIcon, zallezoListItemText,
                                    zallezoListSwitch);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup found nothing; the ID left in id becomes its full resource
        // name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
