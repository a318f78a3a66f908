/*
 * A ConstraintLayout that reports every key event it dispatches to an optional listener before
 * normal dispatch.
 */
package com.market.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomizeConstraintLayout extends ConstraintLayout {
    private KeyEventListener listener;

    public CustomizeConstraintLayout(Context context) {
        super(context);
    }

    public CustomizeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (listener != null) {
            // The listener only observes: it returns void, so it cannot consume the event, and
            // handling continues below.
            listener.listener(event);
        }
        // The return value still comes from normal view dispatch.
        return super.dispatchKeyEvent(event);
    }

    public void setKeyEventListener(KeyEventListener listener) {
        this.listener = listener;
    }

    public interface KeyEventListener {

        void listener(KeyEvent event);
    }
}
