/*
 * Shows one permission group as an inflated LayoutPermissionBinding: setPermissionGroupInfo sets
 * the icon, and addPermission appends one TextView per new label.
 */
package com.market.ui.view;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.market.R;
import com.market.databinding.LayoutPermissionBinding;
import com.market.entity.PermissionGroupInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One permission group: its icon and the labels of its permissions, each once. */
public class PermissionGroup extends FrameLayout {
    private final LayoutPermissionBinding binding;
    /**
     * Labels already shown in this group; dedup is by loaded label text, so two permissions with
     * the same label yield one line.
     */
    private final Set<String> labels = new HashSet<>();

    public PermissionGroup(@Nullable Context context) {
        super(context);
        binding = LayoutPermissionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setPermissionGroupInfo(PermissionGroupInfo info) {
        try {
            binding.img.setImageResource(info.getIcon());
        } catch (Resources.NotFoundException e) {
            // An icon id that cannot be resolved falls back to the ic_permission_other drawable
            // instead of propagating the exception.
            binding.img.setImageResource(R.drawable.ic_permission_other);
        }
    }

    public void addPermission(PermissionInfo permissionInfo, List<String> currentPerms) {
        String label = permissionInfo.loadLabel(getContext().getPackageManager()).toString();
        // HashSet.add returns false for a label already present, so the method returns before any
        // view is created.
        if (!labels.add(label)) return;
        TextView text = new TextView(getContext());
        text.setText(label);
        binding.permissionLabels.addView(text);
    }
}
