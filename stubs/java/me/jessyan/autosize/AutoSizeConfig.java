// Stand-in for AndroidAutoSize's AutoSizeConfig: only the flag BaseApplication sets.
package me.jessyan.autosize;

/**
 * Stores the flag only; no screen adaptation follows.
 */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public void setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
    }
}
