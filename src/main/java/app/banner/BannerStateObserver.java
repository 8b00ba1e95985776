/*
 * Observes LiveData for the banner activity, with kind fixing what each value means. For kind 0
 * the value is a Resource, and its mapped status picks the branch: 0 hides the spinner, appends
 * every returned media item to the activity's mediaItems and starts playback. Status 1 hides the
 * spinner, may request one refetch, and either shows a blocking dialog for the network-down
 * message or logs the message. Status 2 shows the spinner. For any other kind the value is a
 * Boolean: true resets the app's permissionGranted flag to false and finishes the activity.
 */
package app.banner;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.banner_ads.BannerAdActivity;

import java.util.ArrayList;

import app.binding.ActivityBannerBinding;
import app.network.Resource;
import app.popup.NetworkChecker;
import app.network.StatusMapper;
import kotlin.jvm.internal.Intrinsics;
import models.GetBannerAdsResponse;
import models.Media;
import models.MediaData;

public final class BannerStateObserver implements Observer {
    public final int kind;
    public final BannerAdActivity activity;
    /**
     * Guards the refetch in the status 1 branch and is cleared in the status 0 branch. It belongs
     * to this observer instance, so each observer keeps its own flag.
     */
    private boolean refetchedAfterError;
    public BannerStateObserver(BannerAdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    public final void onChanged(Object o) {
        int arguments = kind;
        MutableLiveData<Boolean> permissionGranted = null;
        ArrayList<MediaData> data = null;
        switch (arguments) {
            case 0: {
                BannerAdActivity activity = this.activity;
                Resource resource = (Resource) o;
                boolean visible = BannerAdActivity.isActivityVisible;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only 0, 1 and 2 do anything; any other mapped status leaves the screen
                // unchanged.
                int statusMap = StatusMapper.ordinal(resource.status);
                if (statusMap != 0) {
                    if (statusMap != 1) {
                        if (statusMap == 2) {
                            ActivityBannerBinding activityBinding = activity.binding;
                            if (activityBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            ((ProgressBar) activityBinding.progressBar).setVisibility(View.VISIBLE);
                        }
                    } else {
                        ActivityBannerBinding activityBinding = activity.binding;
                        if (activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((ProgressBar) activityBinding.progressBar).setVisibility(View.GONE);
                        // A null networkHelper throws before the connectivity check, so the
                        // refetch logic requires the helper to be set.
                        NetworkChecker networkHelper = activity.networkHelper;
                        if (networkHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("networkHelper");
                            throw null;
                        }
                        // Location is passed as strings. Without a connection, no refetch is
                        // attempted, and only one refetch is made until a load succeeds.
                        if (!refetchedAfterError && networkHelper.isConnected()) {
                            refetchedAfterError = true;
                            activity.getViewModel().fetchBanners(String.valueOf(activity.getPreference().getLatitude()), String.valueOf(activity.getPreference().getLongitude()));
                        }
                        // The dialog opens only when the message text matches exactly; any other
                        // message, or a null one, falls through to the log line.
                        if (Intrinsics.areEqual(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                            String message = activity.getString(R.string.internet_connection);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.internet_connection)");
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            // With setCancelable(false), back presses and outside taps do not
                            // dismiss the dialog, so its OK button, which finishes the activity,
                            // is the only way out.
                            dialogBuilder.setCancelable(false);
                            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_custom, null);
                            dialogBuilder.setView(view);
                            // The dialog is stored on the activity as it is created, so the later
                            // null checks on activity.dialog all read this same instance.
                            Window dialogWindow = (activity.dialog = dialogBuilder.create()).getWindow();
                            if (dialogWindow != null) {
                                // Color 0 gives a fully transparent background in place of the
                                // default window frame, so only the custom layout is drawn.
                                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                            }
                            TextView tvMessage = (AppCompatTextView) view.findViewById(R.id.tvMessage);
                            Button btnOk = (AppCompatButton) view.findViewById(R.id.btn_ok);
                            tvMessage.setText(message);
                            // Kind 1 takes the finisher's default branch, which finishes the
                            // activity just as kind 0 would.
                            btnOk.setOnClickListener(new BannerClickFinisher(activity, 1));
                            Dialog messageDialog = activity.dialog;
                            if (messageDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                                throw null;
                            }
                            messageDialog.show();
                            // The size is applied after show(): the shown window's current
                            // attributes are copied, and only width and height are overridden.
                            WindowManager.LayoutParams layoutParamsDialog = new WindowManager.LayoutParams();
                            Dialog messageDialog2 = activity.dialog;
                            if (messageDialog2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                                throw null;
                            }
                            Window dialogWindow1 = messageDialog2.getWindow();
                            layoutParamsDialog.copyFrom(dialogWindow1 == null ? null : dialogWindow1.getAttributes());
                            // getDimension returns pixels as a float, and the int cast truncates,
                            // so 280.7 becomes 280.
                            layoutParamsDialog.width = (int) activity.getResources().getDimension(R.dimen.loading_dialog_width);
                            layoutParamsDialog.height = (int) activity.getResources().getDimension(R.dimen.loading_dialog_height);
                            Dialog messageDialog3 = activity.dialog;
                            if (messageDialog3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("messageDialog");
                                throw null;
                            }
                            Window dialogWindow2 = messageDialog3.getWindow();
                            if (dialogWindow2 != null) {
                                dialogWindow2.setAttributes(layoutParamsDialog);
                            }
                        } else {
                            Log.d("**********", "message: " + resource.message);
                        }
                    }
                } else {
                    ActivityBannerBinding activityBinding = activity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ProgressBar) activityBinding.progressBar).setVisibility(View.GONE);
                    // Cleared on a successful load so that a later failure may refetch once again.
                    refetchedAfterError = false;
                    GetBannerAdsResponse response = (GetBannerAdsResponse) resource.data;
                    if (response != null) {
                        data = response.getData();
                    }
                    // If the resource carries no response, or the response has no list, this
                    // throws a NullPointerException instead of showing an empty banner.
                    Intrinsics.checkNotNull(data);
                    // Items are appended, not replaced, so each status 0 value adds to what
                    // mediaItems already holds: two results of 3 items each leave 6 entries.
                    for (MediaData mediaData : data) {
                        ArrayList<Media> mediaItems = activity.mediaItems;
                        Media media = mediaData.getMedia();
                        // A MediaData without media throws here, and the items already appended
                        // from that list stay in mediaItems.
                        Intrinsics.checkNotNull(media);
                        mediaItems.add(media);
                    }
                    // Playback starts only after the whole list has been appended.
                    activity.playNextMedia();
                }
                return;
            }
            default: {
                Activity activity = this.activity;
                Boolean valueBoolean = (Boolean) o;
                boolean visible = BannerAdActivity.isActivityVisible;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // areEqual treats null as different from TRUE, so only an explicit true finishes
                // the activity.
                if (Intrinsics.areEqual(valueBoolean, Boolean.TRUE)) {
                    SimiApp simiApp = SimiApp.Companion.getInstance();
                    // If the app instance or its flag is null, the reset is skipped, but the
                    // activity still finishes.
                    if (simiApp != null) {
                        permissionGranted = simiApp.permissionGranted;
                    }
                    if (permissionGranted != null) {
                        permissionGranted.setValue(Boolean.FALSE);
                    }
                    activity.finish();
                }
                return;
            }
        }
    }
}
