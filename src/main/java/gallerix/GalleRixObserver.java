/*
 * Updates GalleRixActivity from LiveData values, and the kind chosen at construction decides how
 * each value is read. A kind 1 observer turns load states into spinner visibility, a toast, or a
 * fresh ad list that starts playback at index 0. Any other kind only asks the view model to load
 * ads.
 */
package gallerix;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralvemex.app.ui.target_ads.GalleRixActivity;

import ads.TargetAds;
import app.network.Resource;

/**
 * Kind 1 observes the ad list load (Resource of TargetAds); any other kind observes the network
 * flag and loads the ads again when the connection returns before any ad came.
 */
public final class GalleRixObserver implements Observer<Object> {
    public final GalleRixActivity activity;
    public final int kind;

    public GalleRixObserver(GalleRixActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 1) {
            Resource resource = (Resource) value;
            // A null value is ignored and leaves the spinner as it was.
            if (resource == null) {
                return;
            }
            if (resource.status == Resource.Status.LOADING) {
                activity.mBinding.loading.setVisibility(View.VISIBLE);
            } else if (resource.status == Resource.Status.SUCCESS) {
                activity.mBinding.loading.setVisibility(View.GONE);
                TargetAds.Data data = ((TargetAds) resource.data).getData();
                // A success with no data hides the spinner but plays nothing and leaves the old
                // list and index untouched.
                if (data != null) {
                    activity.qualifiedTime = data.getQualifiedViewTime();
                    // Clearing first replaces any earlier ads instead of appending to them, and
                    // resetting adIndex to 0 starts playback at the first new ad.
                    activity.targetAdsList.clear();
                    activity.targetAdsList.addAll(data.getTargetAdsHasMedia());
                    activity.adIndex = 0;
                    activity.playCurrentAd();
                }
            } else {
                activity.mBinding.loading.setVisibility(View.GONE);
                Toast.makeText(activity, resource.message, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Boolean.TRUE.equals is false for null or false, so only a true value triggers a
            // reload, and only while the activity holds no ad.
            if (Boolean.TRUE.equals(value) && activity.targetAdsList.isEmpty()) {
                activity.getViewModel().loadTargetAds(String.valueOf(activity.myPreference.getTargetCampaignId()));
            }
        }
    }
}
