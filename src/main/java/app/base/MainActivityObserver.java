package app.base;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.simiconnect.similauncher.R;

import app.network.Resource;
import checkdevice.CheckDevice;
import checkdevice.GroupData;

/**
 * Keeps the splash on screen while MainActivity's flag is set, and routes the result of the
 * automatic device check: a device that has a group goes to the profiles, one without a group to
 * group selection. Any result but loading clears the flag, so the splash ends on every path.
 */
public final class MainActivityObserver implements SplashScreen.KeepOnScreenCondition, Observer {
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return this.activity.actionPending;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Status 1 success, 2 error, 3 loading.
        if (resource == null || resource.status == 3) {
            return;
        }
        MainActivity mainActivity = this.activity;
        mainActivity.actionPending = false;
        if (resource.status == 1) {
            CheckDevice checkDevice = (CheckDevice) resource.data;
            GroupData data = checkDevice != null ? checkDevice.getData() : null;
            if (data != null && Boolean.TRUE.equals(data.getExist())) {
                mainActivity.startActivity(new Intent(mainActivity, ProfileActivity.class));
                mainActivity.finish();
            } else {
                Navigation.findNavController(mainActivity, R.id.nav_host_fragment)
                        .navigate(R.id.action_welcomeFragment_to_groupSelectionFragment);
            }
            return;
        }
        if ("Network is down.\nPlease check\nyour INTERNET connection!".equals(resource.message)) {
            Toast.makeText(mainActivity, mainActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mainActivity, "" + resource.message, Toast.LENGTH_SHORT).show();
        }
    }
}
