package app.base;

import com.ralvemex.app.MainActivity;

import app.popup.PreferenceStore;

public abstract class MainActivityBase extends BaseActivity {
    public boolean injected = false;

    /**
     * Replaces the inherited injection so MainActivity gets its own callback. The flag is set
     * first, so injection runs once.
     */
    @Override
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((MainActivityCallback) generatedComponent()).onActivityReady((MainActivity) this);
        }
    }

    public PreferenceStore getPreference() {
        return getMyPreference();
    }
}
