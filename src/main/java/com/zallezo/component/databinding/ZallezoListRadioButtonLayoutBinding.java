/*
 * Binds the eight views of zallezo_list_radio_button_layout to typed final fields, so callers
 * reach them without their own findViewById calls. A caller either calls inflate, which adds the
 * layout to a parent and then binds that parent, or calls bind on a view that already holds the
 * layout. bind looks up the eight IDs one at a time in a fixed order. The binding object is built
 * only after all eight are found. The fields are set once in the private constructor and never
 * change, so a binding describes one view tree for its whole life.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.selection.ZallezoRadioButton;

/**
 * Holds the views of zallezo_list_radio_button_layout. bind fills every field or throws, so callers
 * never need to null-check a field.
 */
public final class ZallezoListRadioButtonLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind. After inflate it is the parent, not a view built from the
     * layout, so getRoot returns that parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ZallezoButton zallezoListDialogItemGhostButton;

    @NonNull
    public final ZallezoButton zallezoListDialogItemRealButton;

    @NonNull
    public final ZallezoButton zallezoListDialogItemTag;

    @NonNull
    public final Barrier zallezoListItemBarrier;

    @NonNull
    public final MaterialCardView zallezoListItemCard;

    @NonNull
    public final ZallezoRadioButton zallezoListItemRadio;

    @NonNull
    public final Space zallezoListItemSpace;

    @NonNull
    public final TextView zallezoListItemText;

    private ZallezoListRadioButtonLayoutBinding(@NonNull View rootView,
            @NonNull ZallezoButton zallezoListDialogItemGhostButton,
            @NonNull ZallezoButton zallezoListDialogItemRealButton,
            @NonNull ZallezoButton zallezoListDialogItemTag, @NonNull Barrier zallezoListItemBarrier,
            @NonNull MaterialCardView zallezoListItemCard,
            @NonNull ZallezoRadioButton zallezoListItemRadio, @NonNull Space zallezoListItemSpace,
            @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.zallezoListDialogItemGhostButton = zallezoListDialogItemGhostButton;
        this.zallezoListDialogItemRealButton = zallezoListDialogItemRealButton;
        this.zallezoListDialogItemTag = zallezoListDialogItemTag;
        this.zallezoListItemBarrier = zallezoListItemBarrier;
        this.zallezoListItemCard = zallezoListItemCard;
        this.zallezoListItemRadio = zallezoListItemRadio;
        this.zallezoListItemSpace = zallezoListItemSpace;
        this.zallezoListItemText = zallezoListItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListRadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The null check runs before inflating, so a null parent fails with the message "parent"
        // and nothing is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent. Calling inflate twice on one
        // parent therefore adds a second copy, and bind then searches all of parent's children.
        inflater.inflate(R.layout.zallezo_list_radio_button_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListRadioButtonLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a check fails, control falls out of the
        // labeled block with id still set to that ID, and the code after the block turns it into
        // the error message.
        int id;
        // Nothing breaks to this label. The nested ifs simply reach the end of the block on the
        // first null, and the label shares its name with a later local variable, which Java
        // allows.
        missingId:
        {
            // Order matters only for the error. If the ghost and real buttons exist but the tag is
            // missing, the lookups stop there and the message names zallezo_list_dialog_item_tag
            // even if later views are absent too.
            id = R.id.zallezo_list_dialog_item_ghost_button;
            // findChildViewById checks the children of rootView and their subtrees, not rootView
            // itself, and yields null when nothing matches. Its generic result is cast to the
            // declared type of the local.
            ZallezoButton zallezoListDialogItemGhostButton = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListDialogItemGhostButton != null) {
                id = R.id.zallezo_list_dialog_item_real_button;
                ZallezoButton zallezoListDialogItemRealButton = ViewBindings.findChildViewById(rootView, id);
                if (zallezoListDialogItemRealButton != null) {
                    id = R.id.zallezo_list_dialog_item_tag;
                    ZallezoButton zallezoListDialogItemTag = ViewBindings.findChildViewById(rootView, id);
                    if (zallezoListDialogItemTag != null) {
                        id = R.id.zallezo_list_item_barrier;
                        Barrier zallezoListItemBarrier = ViewBindings.findChildViewById(rootView, id);
                        if (zallezoListItemBarrier != null) {
                            id = R.id.zallezo_list_item_card;
                            MaterialCardView zallezoListItemCard = ViewBindings.findChildViewById(rootView, id);
                            if (zallezoListItemCard != null) {
                                id = R.id.zallezo_list_item_radio;
                                ZallezoRadioButton zallezoListItemRadio = ViewBindings.findChildViewById(rootView, id);
                                if (zallezoListItemRadio != null) {
                                    id = R.id.zallezo_list_item_space;
                                    Space zallezoListItemSpace = ViewBindings.findChildViewById(rootView, id);
                                    if (zallezoListItemSpace != null) {
                                        id = R.id.zallezo_list_item_text;
                                        TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                                        if (zallezoListItemText != null) {
                                            // Reached only when all eight lookups returned
                                            // non-null.
                                            return new ZallezoListRadioButtonLayoutBinding(rootView, zallezoListDialogItemGhostButton,
                                                    zallezoListDialogItemRealButton, zallezoListDialogItemTag, zallezoListItemBarrier,
                                                    zallezoListItemCard, zallezoListItemRadio, zallezoListItemSpace, zallezoListItemText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the ID in the form package:id/entry, so the
        // message names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
