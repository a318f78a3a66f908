/*
 * Header bar that inflates LayoutHeaderLeftBinding into itself, shows a title from the title XML
 * attribute or setTitle, and turns a click on the back icon into either back navigation or sending
 * the task to the background.
 */
package com.market.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.market.R;
import com.market.databinding.LayoutHeaderLeftBinding;

public class LayoutHeaderView extends LinearLayout {
    private final LayoutHeaderLeftBinding binding;
    private boolean taskToBack;

    public LayoutHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = LayoutHeaderLeftBinding.inflate(LayoutInflater.from(context), this);
        // The TypedArray is read once for the title and recycled straight after.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LayoutHeaderView);
        binding.tvTitle.setText(a.getString(R.styleable.LayoutHeaderView_title));
        a.recycle();
        binding.ivBack.setOnClickListener(v -> {
            // The cast needs the view to have been inflated with an Activity as its context.
            Activity activity = (Activity) getContext();
            if (taskToBack) activity.moveTaskToBack(true);
            else activity.onBackPressed();
        });
    }

    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
    }

    public void setTaskToBack() {
        // One-way switch: afterwards the back icon calls moveTaskToBack(true) instead of
        // onBackPressed, and no method turns it off.
        taskToBack = true;
    }
}
