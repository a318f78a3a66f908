/*
 * Binds a SwitchButton and a TextView from zallezo_list_switch_layout_item to final fields.
 * inflate attaches the layout to the parent and then binds the parent, while bind works on any
 * view whose subtree holds both IDs. The switch is looked up first, then the text, and a missing
 * one throws a NullPointerException naming its ID.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;

/**
 * Has no public constructor; instances come only from bind, either directly or through inflate.
 */
public final class ZallezoListSwitchLayoutItemBinding implements ViewBinding {
    /**
     * Set to the view given to bind, which after inflate is the parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SwitchButton zallezoListItemSwitch;

    @NonNull
    public final TextView zallezoListItemText;

    private ZallezoListSwitchLayoutItemBinding(@NonNull View rootView,
            @NonNull SwitchButton zallezoListItemSwitch, @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.zallezoListItemSwitch = zallezoListItemSwitch;
        this.zallezoListItemText = zallezoListItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListSwitchLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches to parent, so getRoot on the result returns parent.
        inflater.inflate(R.layout.zallezo_list_switch_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListSwitchLayoutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.zallezo_list_item_switch;
            SwitchButton zallezoListItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemSwitch != null) {
                id = R.id.zallezo_list_item_text;
                TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListItemText != null) {
                    return new ZallezoListSwitchLayoutItemBinding(rootView, zallezoListItemSwitch,
                            zallezoListItemText);
                }
            }
        }
        // The text is looked up only after the switch is found, so when both are absent the
        // message names zallezo_list_item_switch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
