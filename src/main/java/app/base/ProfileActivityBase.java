package app.base;

import com.ralvemex.app.ProfileActivity;

public abstract class ProfileActivityBase extends BaseActivity {
    public boolean injected = false;

    /**
     * Replaces the inherited injection so ProfileActivity gets its own callback. The flag is set
     * first, so injection runs once.
     */
    @Override
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((ProfileActivityCallback) generatedComponent()).onProfileActivityReady((ProfileActivity) this);
        }
    }
}
