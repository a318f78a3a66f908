/*
 * Binds four ZallezoToggleButtons, a SwitchButton and a TextView from
 * zallezo_list_switch_text_button_layout_item to final fields. inflate attaches the layout to the
 * given parent and binds the parent; bind on its own serves a view that already contains the
 * layout. bind checks the six IDs in order: button1 to button4, then zallezo_list_checkbox, then
 * the text. It builds the binding only when all six are found, and otherwise throws with the first
 * missing ID.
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
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.selection.SwitchButton;

public final class ZallezoListSwitchTextButtonLayoutItemBinding implements ViewBinding {
    /**
     * Holds the view given to bind; after inflate this is the parent, not a view from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * button1 to button4 are four separate fields with no shared array, so code that handles all
     * of them must name each one.
     */
    @NonNull
    public final ZallezoToggleButton button1;

    @NonNull
    public final ZallezoToggleButton button2;

    @NonNull
    public final ZallezoToggleButton button3;

    @NonNull
    public final ZallezoToggleButton button4;

    @NonNull
    public final SwitchButton zallezoListCheckbox;

    @NonNull
    public final TextView zallezoListItemText;

    /**
     * Private; bind is the only caller and passes only views it has checked for null.
     */
    private ZallezoListSwitchTextButtonLayoutItemBinding(@NonNull View rootView,
            @NonNull ZallezoToggleButton button1, @NonNull ZallezoToggleButton button2,
            @NonNull ZallezoToggleButton button3, @NonNull ZallezoToggleButton button4,
            @NonNull SwitchButton zallezoListCheckbox, @NonNull TextView zallezoListItemText) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.zallezoListCheckbox = zallezoListCheckbox;
        this.zallezoListItemText = zallezoListItemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZallezoListSwitchTextButtonLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent means the returned binding's root is parent itself.
        inflater.inflate(R.layout.zallezo_list_switch_text_button_layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ZallezoListSwitchTextButtonLayoutItemBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. If button1 to button3 are found but button4 is not, id
        // equals R.id.button4 when the block ends, and the message names button4.
        int id;
        missingId:
        {
            id = R.id.button1;
            // findChildViewById searches the children of rootView and their subtrees, and returns
            // null when no view has the ID.
            ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 != null) {
                id = R.id.button2;
                ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
                if (button2 != null) {
                    id = R.id.button3;
                    ZallezoToggleButton button3 = ViewBindings.findChildViewById(rootView, id);
                    if (button3 != null) {
                        id = R.id.button4;
                        ZallezoToggleButton button4 = ViewBindings.findChildViewById(rootView, id);
                        if (button4 != null) {
                            id = R.id.zallezo_list_checkbox;
                            // The field type, not the ID name, decides the cast. The view under
                            // zallezo_list_checkbox must be a SwitchButton or the assignment throws
                            // ClassCastException.
                            SwitchButton zallezoListCheckbox = ViewBindings.findChildViewById(rootView, id);
                            if (zallezoListCheckbox != null) {
                                id = R.id.zallezo_list_item_text;
                                TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
                                if (zallezoListItemText != null) {
                                    // Reached only after all six lookups succeed, so every field
                                    // of the new binding is non-null.
                                    return new ZallezoListSwitchTextButtonLayoutItemBinding(rootView,
                                            button1, button2, button3, button4, zallezoListCheckbox,
                                            zallezoListItemText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed ID into its full resource name for the message. A missing view
        // always surfaces as a NullPointerException, never as a null return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
