/*
 * Binds four views of zallezo_list_radio_layout_item to final fields: a ZallezoButton, a
 * MaterialCardView, a ZallezoRadioButton and a TextView. inflate attaches the layout to the given
 * parent and binds that parent, while bind can also be called directly on a view that already
 * contains the layout. Lookups run tag, card, radio, then text. The first lookup that finds
 * nothing ends the search with a NullPointerException naming that ID.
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
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.selection.ZallezoRadioButton;

/**
 * Holds the four views of zallezo_list_radio_layout_item. All four are non-null once bind returns,
 * because bind throws otherwise.
 */
public final class ZallezoListRadioLayoutItemBinding implements ViewBinding {
    /**
     * After inflate this is the parent handed in, so getRoot returns that parent rather than a
     * view built from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ZallezoButton zallezoListDialogItemTag;

    @NonNull
    public final MaterialCardView zallezoListItemCard;

    @NonNull
    public final ZallezoRadioButton zallezoListItemRadio;

    @NonNull
    public final TextView zallezoListItemText;

    /**
     * Private; only bind creates instances, and only with four non-null views.
     */
    private ZallezoListRadioLayoutItemBinding(@NonNull View rootView,
            @NonNull ZallezoButton zallezoListDialogItemTag, @NonNull MaterialCardView zallezoListItemCard,
            @NonNull ZallezoRadioButton zallezoListItemRadio, @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.zallezoListDialogItemTag = zallezoListDialogItemTag;
        this.zallezoListItemCard = zallezoListItemCard;
        this.zallezoListItemRadio = zallezoListItemRadio;
        this.zallezoListItemText = zallezoListItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListRadioLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects null before inflating, so nothing is attached when the call fails.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated views to parent, which is why parent itself is then bound.
        inflater.inflate(R.layout.zallezo_list_radio_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListRadioLayoutItemBinding bind(@NonNull View rootView) {
        // If the card is missing, id stays at zallezo_list_item_card when control leaves the
        // block. Only that ID reaches the message, even if the radio and text are missing as well.
        int id;
        missingId:
        {
            id = R.id.zallezo_list_dialog_item_tag;
            // findChildViewById searches rootView's children and their subtrees and returns null
            // when none has the ID.
            ZallezoButton zallezoListDialogItemTag = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemTag != null) {
                id = R.id.zallezo_list_item_card;
                MaterialCardView zallezoListItemCard = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListItemCard != null) {
                    id = R.id.zallezo_list_item_radio;
                    ZallezoRadioButton zallezoListItemRadio = ViewBindings.findChildViewById(rootView, id);
                    if (zallezoListItemRadio != null) {
                        id = R.id.zallezo_list_item_text;
                        TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                        if (zallezoListItemText != null) {
                            return new ZallezoListRadioLayoutItemBinding(rootView,
                                    zallezoListDialogItemTag, zallezoListItemCard, zallezoListItemRadio,
                                    zallezoListItemText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that lookup's ID, which is
        // turned into its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
