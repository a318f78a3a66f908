/*
 * Records which themable attributes of each view inflated through an activity's LayoutInflater
 * reference resources, and later re-resolves those resources to restyle the live views when the
 * locale or UI mode changes. init must run first: it snapshots the current configuration, picks
 * the resource source and installs a Factory2 that creates each view and passes it to look, which
 * registers it in mSkinViews under a weak reference. checkAndUpdateUi compares a new configuration
 * with the snapshot and calls applySkin, which walks the registry and reapplies each recorded
 * attribute; removeInvalidData and onDestroy prune the registry.
 */
package com.market.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.LocaleList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.zallezo.component.slider.ZallezoCircularProgress;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SkinAttribute {

    private static final String viewTag = "XSKJ_skin";
    /**
     * Attribute names that look records; names outside this list are never reapplied. "id" has no
     * case in SkinView.applySkin, so its only effect is to make a view register.
     */
    private static final List<String> mAttributes = new ArrayList<>();
    /**
     * Package prefixes tried in order for unqualified tag names, such as TextView, on releases
     * before Q.
     */
    private static final String[] sClassPrefixList = {
            "android.view.",
            "android.widget.",
            "android.webkit.",
            "android.app."
    };
    static {
        mAttributes.add("id");
        mAttributes.add("background");
        mAttributes.add("src");
        mAttributes.add("textColor");
        mAttributes.add("drawableLeft");
        mAttributes.add("drawableTop");
        mAttributes.add("drawableRight");
        mAttributes.add("drawableBottom");
        mAttributes.add("indeterminateDrawable");
        mAttributes.add("secondaryProgressTint");
        mAttributes.add("text");
        mAttributes.add("mpb_progressTint");
        mAttributes.add("lottie_fileName");
    }


    /**
     * Registry of views with at least one recorded resource attribute; weak references keep it
     * from holding views alive.
     */
    private final List<SkinView> mSkinViews = new ArrayList<>();
    /**
     * Time of the first posted cleanup check; -1 means none has run yet. It is never reset
     * afterwards.
     */
    private long lastTime = -1L;

    /**
     * Configuration snapshot taken by init and updated by checkAndUpdateUi; curLocaleList must be
     * set before checkAndUpdateUi runs.
     */
    private LocaleList curLocaleList;
    private int curUiMode = Configuration.UI_MODE_NIGHT_UNDEFINED;
    private SkinResourcesInterface skinResourcesSimple;
    public void init(AppCompatActivity activity) {
        init(activity, LayoutInflater.from(activity), null);
    }

    public void init(AppCompatActivity activity, SkinResourcesInterface skinResourcesSimple) {
        init(activity, LayoutInflater.from(activity), skinResourcesSimple);
    }

    public void init(AppCompatActivity activity, LayoutInflater inflater) {
        init(activity, inflater, null);
    }

    /**
     * Only views inflated after this call pass through the factory and get recorded; a null
     * resource source falls back to SkinResourcesSimple.
     */
    public void init(AppCompatActivity activity, LayoutInflater inflater, SkinResourcesInterface skinResourcesSimple) {
        curUiMode = activity.getResources().getConfiguration().uiMode;
        curLocaleList = activity.getResources().getConfiguration().getLocales();
        if (skinResourcesSimple == null) {
            this.skinResourcesSimple = new SkinResourcesSimple();
        } else {
            this.skinResourcesSimple = skinResourcesSimple;
        }
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                log("TAG", "SkinAttribute: name = " + name);
                // The AppCompat delegate is asked first so widgets get their AppCompat
                // counterparts; only when it returns null does the inflater create the view
                // itself.
                View reView = activity.getDelegate().createView(parent, name, context, attrs);
                if (reView == null) {
                    try {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            // Names without a dot are platform widgets that need a package prefix;
                            // dotted names are already fully qualified.
                            if (-1 == name.indexOf('.')) {
                                reView = inflater.onCreateView(context, parent, name, attrs);
                            } else {
                                reView = inflater.createView(context,name, null, attrs);
                            }
                        } else {
                            if (-1 == name.indexOf('.')) {
                                // Each prefix is tried in turn and the first one that yields a
                                // view wins; a failure for one prefix just moves on to the next.
                                for (int i = 0; i < sClassPrefixList.length; i++) {
                                    try {
                                        reView = inflater.createView(name, sClassPrefixList[i], attrs);
                                    } catch (Exception e) {
                                        reView = null;
                                    }
                                    if (reView != null) break;
                                }
                            } else {
                                reView = inflater.createView(name, null, attrs);
                            }
                        }
                    } catch (ClassNotFoundException e) {
                        // A fully qualified class that cannot be found aborts inflation with an
                        // unchecked exception.
                        throw new RuntimeException(e);
                    }
                }

                for (int i = 0; i < mSkinViews.size(); i++) {
                    if(mSkinViews.get(i).view.equals(reView)){
                        log("TAG", "onCreateView: reView equals");
                        return reView;
                    }
                }

                for (int i = mSkinViews.size() - 1; i >= 0; i--) {
                    View view = mSkinViews.get(i).view.get();
                    if (view == null) {
                        log("TAG", "onCreateView: reView not show");
                    }
                }
                // Registration happens even when reView is null; such an entry is later skipped by
                // applySkin and dropped by removeInvalidData.
                look(parent, reView, attrs);
                if (reView != null) {
                    // Each created view posts a check to its message queue. The first run only
                    // records lastTime; once more than two minutes (120000 ms) have passed since
                    // then, every later run calls removeInvalidData.
                    reView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (lastTime < 0) {
                                lastTime = System.currentTimeMillis();
                                return;
                            } else {
                                if (System.currentTimeMillis() - lastTime > 60 * 2 * 1000) {
                                    removeInvalidData();
                                }
                            }
                        }
                    });
                }
                return reView;
            }

            @Override
            public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }


    public void look(View parent, View view, AttributeSet attrs) {
        List<SkinPair> skinPairs = new ArrayList<>();
        log("TAG", "------------s--------------");
        if (view != null) {
            log("TAG", "look: view name = " + view.getClass().getSimpleName());
        } else {
            log("TAG", "look: view is null");
        }
        if (parent != null) {
            log("TAG", "look: parent view name = " + parent.getClass().getSimpleName());
        } else {
            log("TAG", "look: parent view is null");
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String attributeName = attrs.getAttributeName(i);
            log("TAG", "look: view attributeName = " + attributeName);

            if ("visibility".equals(attributeName)) {
                log("TAG", "look: view attributeName = " + attributeName + ",value = " + attrs.getAttributeValue(i));
            }
            if (mAttributes.contains(attributeName)) {
                String attributeValue = attrs.getAttributeValue(i);
                int resId = 0;
                // Literal colors such as #FF0000 carry no resource to re-resolve.
                if (attributeValue.startsWith("#")) {
                    continue;
                }
                if (attributeValue.startsWith("?")) {

                } else {
                    try {
                        resId = Integer.parseInt(attributeValue.substring(1));
                    } catch (Exception e) {
                        // Literal values such as plain text fail to parse and are not recorded.
                        continue;
                    }
                }
                SkinPair skinPair = new SkinPair(attributeName, resId);
                log("TAG", "look : attributeName = " + attributeName + ",resId = " + Integer.toHexString(resId));
                skinPairs.add(skinPair);
            }
        }
        log("TAG", "---------------------------  " + (view != null ? view.getId() : View.NO_ID));
        if (!skinPairs.isEmpty()) {
            SkinView skinView = new SkinView(view, skinPairs);
            mSkinViews.add(skinView);
        }
    }

    /**
     * Walks backwards so that removing an entry does not shift the ones not yet visited; drops
     * entries whose view was collected or is no longer attached to a window.
     */
    public void removeInvalidData() {
        for (int i = mSkinViews.size() - 1; i >= 0; i--) {
            WeakReference<View> view = mSkinViews.get(i).view;
            View view1 = view.get();
            if (view1 == null || !view1.isAttachedToWindow()) {
                log("TAG", "onCreateView: reView not AttachedToWindow");
                mSkinViews.remove(i);
            }
        }
    }


    /**
     * Clears the registry; views inflated afterwards are still recorded because the factory stays
     * installed.
     */
    public void onDestroy() {
        mSkinViews.clear();
    }

    public void applySkin(Context context) {
        applySkin(context, false);
    }

    /**
     * A locale change, detected by comparing language tags, takes precedence and reapplies
     * everything including text; otherwise a uiMode change, such as switching night mode,
     * reapplies everything but text. Only one branch runs per call. Returns true only when the
     * locale changed.
     */
    public boolean checkAndUpdateUi(Context context, Configuration configuration) {
        boolean update = false;
        boolean updateTxt = false;
        LocaleList locales = configuration.getLocales();
        if ((locales != null && !configuration.getLocales().toLanguageTags().equals(curLocaleList.toLanguageTags()) ) ) {
            update = true;
            updateTxt = true;
            curLocaleList = configuration.getLocales();
        } else if (configuration.uiMode != curUiMode) {
            update = true;
            curUiMode = configuration.uiMode;
        }

        if (update || updateTxt) {
            applySkin(context, updateTxt);
        }
        return updateTxt;
    }



    /**
     * isUpdateString controls whether recorded text attributes are reloaded; mode is always passed
     * as 0.
     */
    public void applySkin(Context context, boolean isUpdateString) {
        log("TAG", "applySkin: mSkinViews size = " + mSkinViews.size() );
        for (SkinView skinView : mSkinViews) {
            skinView.applySkin(context, 0, isUpdateString);
        }
    }

    /**
     * One recorded attribute of a view: its XML name and the resource id parsed by look, or 0 for
     * theme references.
     */
    static class SkinPair {
        String attributeName;
        int resId;
        public SkinPair(String attributeName, int resId) {
            this.attributeName = attributeName;
            this.resId = resId;
        }
    }

    /**
     * Inner class so it can reach the outer resource source; holds a view weakly together with its
     * recorded pairs.
     */
    class SkinView {
        WeakReference<View> view;
        List<SkinPair> skinPairs;

        public SkinView(View view, List<SkinPair> skinPairs) {
            this.view = new WeakReference<>(view);
            this.skinPairs = skinPairs;
        }

        private void applySkin(Context context) {
            applySkin(context, 0, false);
        }

        /**
         * Re-resolves each pair with a non-zero id through the resource source and applies it
         * according to the attribute name; pairs whose view type does not match the attribute are
         * ignored. A collected view is skipped entirely.
         */
        private void applySkin(Context context, int mode, boolean isUpdateString) {
            log("TAG", "------------ss--------------");
            View viewNow = view.get();

            if (viewNow != null) {
                // A particular circular progress component is asked to reapply its theme before
                // the pairs are processed.
                if(viewNow instanceof ZallezoCircularProgress){
                    ((ZallezoCircularProgress)viewNow).themeApply();
                }
                log("TAG", "applySkin: view name = " + viewNow.getClass().getSimpleName());
                for (SkinPair skinPair : skinPairs) {
                    if (skinPair.resId == 0) {
                        continue;
                    }
                    log("TAG", "applySkin: attributeName = " + skinPair.attributeName + ",resId = " + Integer.toHexString(skinPair.resId));
                    // Declared per pair, so each pair sets at most one side; the merge below keeps
                    // the other three sides from the view's current compound drawables.
                    Drawable left = null, top = null, right = null, bottom = null;
                    switch (skinPair.attributeName) {
                        case "background":
                            Object bg = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                            if (bg instanceof Integer) {
                                viewNow.setBackgroundColor((Integer) bg);
                            } else {
                                ViewCompat.setBackground(viewNow, (Drawable) bg);
                            }
                            break;
                        case "src":
                            if (viewNow instanceof ImageView) {
                                Object obj = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                                if (obj instanceof Integer) {
                                    ((ImageView) viewNow).setImageDrawable(new ColorDrawable((Integer) obj));
                                } else {
                                    ((ImageView) viewNow).setImageDrawable((Drawable) obj);
                                }
                            }
                            break;
                        case "textColor":
                            if (viewNow instanceof TextView) {
                                ColorStateList colorStateList = skinResourcesSimple.getModeColorStateList(mode, skinPair.resId, context);
                                ((TextView) viewNow).setTextColor(colorStateList);
                            }
                            break;
                        case "drawableLeft":
                            left =  skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                            break;
                        case "drawableTop":
                            top = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                            break;
                        case "drawableRight":
                            right = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                            break;
                        case "drawableBottom":
                            bottom = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                            break;
                        case "indeterminateDrawable":
                            if (viewNow instanceof ProgressBar) {
                                ProgressBar progressBar = (ProgressBar) viewNow;
                                Drawable drawable1 = progressBar.getIndeterminateDrawable();
                                // The new drawable takes the old one's bounds so it occupies the
                                // same area; it is only swapped in when both exist.
                                Drawable drawable2 = skinResourcesSimple.getModeDrawable(mode, skinPair.resId, context);
                                if (drawable1 != null && drawable2 != null) {
                                    drawable2.setBounds(drawable1.getBounds());
                                    progressBar.setIndeterminateDrawable(drawable2);
                                }
                            }
                            break;
                        case "secondaryProgressTint":
                            if (viewNow instanceof ProgressBar) {
                                ((ProgressBar) viewNow).setSecondaryProgressTintList(skinResourcesSimple.getModeColorStateList(mode, skinPair.resId, context));
                            }
                            break;
                        case "mpb_progressTint":
                            if (viewNow instanceof MaterialProgressBar) {
                                ((MaterialProgressBar) viewNow).setSupportProgressTintList(skinResourcesSimple.getModeColorStateList(mode, skinPair.resId, context));
                            }
                            break;
                        case "text":
                            // Text is reloaded only on a locale change, so a UI-mode change leaves
                            // any text set at runtime in place.
                            if (isUpdateString && viewNow instanceof TextView) {
                                ((TextView) viewNow).setText(skinResourcesSimple.getModeString(mode, skinPair.resId, context));
                            }
                            break;
                        case "lottie_fileName":
                            if (viewNow instanceof LottieAnimationView) {
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) viewNow;
                                // The running state is read before setAnimation so that playback
                                // can be restarted afterwards if it was running.
                                boolean isRunning = lottieAnimationView.isAnimating();
                                lottieAnimationView.setAnimation(skinResourcesSimple.getModeString(mode, skinPair.resId, context));
                                if (isRunning) {
                                    lottieAnimationView.playAnimation();
                                }

                            }
                            break;
                    }
                    // getCompoundDrawables returns left, top, right and bottom in that order; the
                    // cast assumes drawable attributes only appear on TextView subclasses.
                    if (left != null || right != null || top != null || bottom != null) {
                        Drawable[] current = ((TextView) viewNow).getCompoundDrawables();
                        ((TextView) viewNow).setCompoundDrawablesWithIntrinsicBounds(left != null ? left : current[0], top != null ? top : current[1], right != null ? right : current[2], bottom != null ? bottom : current[3]);
                    }
                }
                log("TAG", "----------------------------");
            } else {
                log("TAG", "applySkin: view is null");
            }
        }
    }

    /**
     * Resource source used when reapplying; appTheme receives the mode from applySkin, which is
     * always 0 here.
     */
    public interface SkinResourcesInterface {
        Drawable getModeDrawable(int appTheme, int resId, Context context);
        String getModeString(int appTheme, int resId, Context context);
        ColorStateList getModeColorStateList(int appTheme, int resId, Context context);
    }

    /**
     * Default source: resolves each id against the context's resources and current theme, ignoring
     * appTheme.
     */
    static class SkinResourcesSimple implements SkinResourcesInterface {
        @Override
        public Drawable getModeDrawable(int appTheme, int resId, Context context) {
            return context.getResources().getDrawable(resId, context.getTheme());
        }

        @Override
        public String getModeString(int appTheme, int resId, Context context) {
            return context.getResources().getString(resId, context.getTheme());
        }

        @Override
        public ColorStateList getModeColorStateList(int appTheme, int resId, Context context) {
            return context.getResources().getColorStateList(resId, context.getTheme());
        }
    }

    /**
     * Discards every message, so all log calls in this class have no effect.
     */
    private static void log(String tag, String msg) {
    }
}
