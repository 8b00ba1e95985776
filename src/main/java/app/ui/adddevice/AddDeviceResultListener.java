/*
 * Drives the add-device request for an AddDeviceFragment. A successful location-settings check
 * starts location tracking. In the observed resource, status 0 builds and launches the request and
 * status 1 reports its error. The request runs as a coroutine in the view model's scope, and
 * progress is posted to the view model's mutableDevices LiveData.
 */
package app.ui.adddevice;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.ui.add_device.AddDeviceFragment;
import com.ralvemex.app.ui.add_device.AddDeviceViewModel;

import androidx.lifecycle.ViewModelKt;

import app.dto.AddDeviceRequest;
import app.dto.Point2;

import app.network.Resource;

import databinding.AddDeviceBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.network.StatusMapper;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Objects;

import app.popup.AppUtils;

public final class AddDeviceResultListener implements OnSuccessListener, Observer {
    public final AddDeviceFragment fragment;

    public AddDeviceResultListener(AddDeviceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object locationSettingsResponse) {
        fragment.startLocationTracking();
    }

    @Override
    public void onChanged(Object through) {
        AddDeviceFragment fragment = this.fragment;
        Resource resource = (Resource) through;
        // Only mapped statuses 0 and 1 are handled; any other status is ignored here.
        int status = StatusMapper.ordinal(resource.status);
        if (status != 0) {
            if (status == 1) {
                AppUtils.INSTANCE.dismissDialog();
                if (Objects.equals(resource.message, "Network is down.\nPlease check\nyour INTERNET connection!")) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d("**********", "message: " + resource.message);
                    AddDeviceBinding binding = fragment.binding;
                    // A non-network error is shown inline on the device name field, which then
                    // takes focus.
                    binding.deviceNameInput.setError(resource.message);
                    AddDeviceBinding focusBinding = fragment.binding;
                    focusBinding.deviceNameInput.requestFocus();
                }
            }
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            appUtils.showLoadingDialog(fragment.requireContext());
            AddDeviceViewModel model = fragment.getViewModel();
            AddDeviceBinding binding = fragment.binding;
            String deviceName = String.valueOf(binding.deviceNameInput.getText());
            // The Android id and the FCM token must both be set by now; requireNonNull throws
            // NullPointerException otherwise, after the loading dialog is already showing.
            String deviceId = fragment.androidId;
            Objects.requireNonNull(deviceId);
            String userId = fragment.getPreference().getFcmToken();
            Objects.requireNonNull(userId);
            double latitude = fragment.latitude;
            double longitude = fragment.longitude;
            // When offline, a resource with code 2 and the network-down text is posted instead of
            // calling the network, so no task is launched.
            if (!model.networkHelper.isConnected()) {
                model.mutableDevices.postValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
            } else {
                // Code 3 is posted before launching; the request passes the FCM token first, a
                // FALSE flag, and a point with longitude before latitude.
                model.mutableDevices.postValue(new Resource<>(3, null, null));
                AddDeviceRequest request = new AddDeviceRequest(userId, deviceName, deviceId, Boolean.FALSE,
                        new Point2(Double.valueOf(longitude), Double.valueOf(latitude)));
                HashMap<String, String> headers = appUtils.getHeaders();
                // AddDeviceTask runs in viewModelScope with the default start, so it is cancelled
                // when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new AddDeviceTask(model, headers, request, null));
            }
        }
    }
}
