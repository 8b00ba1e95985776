package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.add_device.AddDeviceViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.base.SingletonC;
import app.base.ViewModelC;
import app.dto.AddDeviceRequest;
import app.dto.AddDeviceResponse;
import app.dto.Point2;
import app.network.Resource;
import app.ui.adddevice.AddDeviceTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Refused device registrations (POST user/device) through the add-device view model as the app's
 * view-model component builds it, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceRegistrationTest extends ProfilesServerTest {
    private static Resource<AddDeviceResponse> register(String groupId, String name) throws Exception {
        SingletonC component = (SingletonC) SimiApp.instance.generatedComponent();
        AddDeviceViewModel viewModel = (AddDeviceViewModel) new ViewModelC(component, null).getHiltViewModelMap().get(AddDeviceViewModel.class.getName()).get();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", "Bearer stub-access-token-kiosk");
        headers.put("mac-address", "test-tablet-0002");
        headers.put("userHasGroupId", groupId);
        AddDeviceRequest request = new AddDeviceRequest("", name, "test-tablet-0002", Boolean.FALSE, new Point2(151.2, -33.8));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new AddDeviceTask(viewModel, headers, request, null));
        shadowOf(getMainLooper()).idle();
        return viewModel.devices.getValue();
    }

    @Test
    public void refusalsEndAsErrorsWithoutData() throws Exception {
        // the group's subscription is not active (401)
        Resource<AddDeviceResponse> expired = register("2", "Office tablet");
        assertEquals(Resource.Status.ERROR, expired.status);
        assertNull(expired.data);
        // the name is missing (400)
        Resource<AddDeviceResponse> noName = register("1", "");
        assertEquals(Resource.Status.ERROR, noName.status);
        assertNotNull(noName.message);
    }
}
