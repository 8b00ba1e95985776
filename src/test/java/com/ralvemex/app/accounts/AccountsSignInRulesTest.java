package com.ralvemex.app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralvemex.app.services.MyFirebaseMessagingService;
import com.ralvemex.app.ui.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.SingletonC;
import app.base.ViewModelC;
import app.network.Resource;
import checkdevice.CheckDevice;

/**
 * The rules the sign-in jobs rest on, through the app's own view models (as the view-model
 * component builds them) and the messaging service, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsSignInRulesTest extends AccountsServerTest {
    @SuppressWarnings("unchecked")
    private <T extends ViewModel> T viewModel(Class<T> type) throws Exception {
        SingletonC singleton = (SingletonC) app.generatedComponent();
        return (T) new ViewModelC(singleton, null).getHiltViewModelMap().get(type.getName()).get();
    }

    @SuppressWarnings("unchecked")
    private static <T> Resource<T> result(LiveData<? extends Resource<?>> stream) throws InterruptedException {
        await(() -> stream.getValue() != null && stream.getValue().status != Resource.Status.LOADING);
        return (Resource<T>) stream.getValue();
    }

    @Test
    public void deviceCheckOfAnotherGroupsDeviceIsAnError() throws Exception {
        signIn("stub-access-token-admin");
        LoginViewModel login = viewModel(LoginViewModel.class);
        login.loginWithEmail("hall-tablet-0001");
        Resource<CheckDevice> refused = result(login.loginResponse);
        assertEquals(Resource.Status.ERROR, refused.status);
        assertNull(refused.data);
    }

    @Test
    public void refreshedFcmTokenIsSentWithTheDeviceId() throws Exception {
        signIn("stub-access-token-kiosk");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-from-refresh");
        await(() -> proxy.saw("PUT /user/device/update-fcm", "token-from-refresh"));
        assertTrue(proxy.saw("PUT /user/device/update-fcm", "hall-tablet-0001"));
    }
}
