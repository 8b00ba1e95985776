package com.ralvemex.app.profiles;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.LiveData;

import com.ralvemex.app.SimiApp;
import com.ralvemex.app.ui.profile.ProfileViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.base.SingletonC;
import app.base.ViewModelC;
import app.dto.Point2;
import app.location.UpdateLocationResponse;
import app.network.Resource;
import app.popup.AppUtils;
import app.popup.PreferenceStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.ProfileResponse;
import profile.UpdateLocationCoroutine;

/**
 * Failed profile loads (GET /user/profile) and the device location report (PUT
 * update-device-location) through the profile view model as the app builds it, signed in through
 * the Auth0 stand-in, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileListJobTest extends ProfilesServerTest {
    private static final String OFFLINE = "Network is down.\nPlease check\nyour INTERNET connection!";
    private ProfileViewModel viewModel;
    private PreferenceStore prefs;

    @Before
    public void setUp() {
        SimiApp app = SimiApp.instance;
        prefs = signIn("hall-tablet-0001");
        SingletonC component = (SingletonC) app.generatedComponent();
        viewModel = (ProfileViewModel) new ViewModelC(component, null).getHiltViewModelMap().get(ProfileViewModel.class.getName()).get();
    }

    private void selectGroup(String id) {
        prefs.preferences.edit().putString(prefs.userGroupIdKey, id).commit();
    }

    /** Waits for the first answer that is not LOADING. */
    private static <T> Resource<T> answer(LiveData<Resource<T>> data) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            Resource<T> value = data.getValue();
            if (value != null && value.status != Resource.Status.LOADING) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer");
    }

    @Test
    public void offlineAndRefusedLoadsEndAsErrors() throws Exception {
        // a group whose subscription is not active
        selectGroup("2");
        viewModel.loadProfiles();
        assertEquals(Resource.Status.ERROR, answer(viewModel.user).status);
        // no network: the offline text, no request
        ConnectivityManager connectivity = (ConnectivityManager) SimiApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        viewModel.loadProfiles();
        Resource<ProfileResponse> offline = answer(viewModel.user);
        assertEquals(Resource.Status.ERROR, offline.status);
        assertEquals(OFFLINE, offline.message);
    }

    @Test
    public void theDeviceLocationIsSentLongitudeFirst() throws Exception {
        HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new UpdateLocationCoroutine(viewModel, headers, "hall-tablet-0001", new Point2(151.2, -33.8), null));
        Resource<UpdateLocationResponse> result = answer(viewModel.profiles);
        assertEquals(Resource.Status.SUCCESS, result.status);
        assertNotNull(result.data);
        assertEquals("{lng=151.2, lat=-33.8}", ((java.util.Map<?, ?>) ((java.util.Map<?, ?>) result.data.getData()).get("point")).toString());
    }
}
