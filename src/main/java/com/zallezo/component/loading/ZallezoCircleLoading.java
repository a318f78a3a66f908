/*
 * Drawable that spins one of two loading images around the centre of its bounds. A linear
 * ValueAnimator runs from 0 to 360 every 1000 ms and repeats forever. Each frame calls
 * invalidateSelf, which reaches whatever view is set as callback, and draw reads the current value
 * as the rotation angle. colorReverse picks the night image and redraws at once. startAnimator
 * does nothing while the animator is already started, and stopAnimator cancels it.
 */
package com.zallezo.component.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallezo.component.R;

public class ZallezoCircleLoading extends Drawable {
    private final Drawable image;
    private final Drawable imageReverse;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private boolean colorReverse;

    public ZallezoCircleLoading(Context context) {
        image = ContextCompat.getDrawable(context, R.drawable.ic_circle_loading);
        imageReverse = ContextCompat.getDrawable(context, R.drawable.ic_circle_loading_night);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    public boolean getColorReverse() {
        return colorReverse;
    }

    public void setColorReverse(boolean colorReverse) {
        this.colorReverse = colorReverse;
        invalidateSelf();
    }

    public void startAnimator() {
        if (!animator.isStarted()) animator.start();
    }

    public void stopAnimator() {
        animator.cancel();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Drawable drawable = colorReverse ? imageReverse : image;
        drawable.setBounds(getBounds());
        // save and restore keep the rotation from affecting later drawing on the shared canvas.
        canvas.save();
        // The interpolator is linear, so 250 ms into a cycle the angle is 90 degrees, turning
        // about the exact centre of the bounds.
        canvas.rotate((float) animator.getAnimatedValue(), getBounds().exactCenterX(), getBounds().exactCenterY());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
