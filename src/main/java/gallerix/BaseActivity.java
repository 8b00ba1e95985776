package gallerix;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

/**
 * Base of GalleRixActivity: the common activity set-up, injected through its own callback, which
 * also fills the fields GalleRixActivity declares itself.
 */
public abstract class BaseActivity extends app.base.BaseActivity {

    @Override
    public void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ((GalleRixActivityCallback) generatedComponent()).onGalleRixActivityReady((GalleRixActivity) this);
        }
    }
}
