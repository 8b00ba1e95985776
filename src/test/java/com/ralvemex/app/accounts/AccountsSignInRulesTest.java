package com.ralvemex.app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralvemex.app.ui.group_selection.GroupSelectionViewModel;
import com.ralvemex.app.services.MyFirebaseMessagingService;
import com.ralvemex.app.ui.login.LoginViewModel;
import com.ralvemex.app.ui.sign_up.SignUpViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.model.user.CreateNewUserResponse;
import app.ui.signup.CreateAccountAction;
import app.ui.signup.RegisterAction;
import loginui.SignInAction;
import com.ralvemex.app.ui.otp.OtpRequestsKt;
import com.ralvemex.app.ui.otp.OtpViewModel;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

import app.base.SingletonC;
import app.popup.AppUtils;
import app.verifyphone.SendOtpRequestCoroutineKt;
import app.base.ViewModelC;
import app.model.group.GroupInvitation;
import app.model.group.UserGroupsResponse;
import app.network.Resource;
import checkdevice.CheckDevice;

/**
 * The rules the sign-in and group jobs rest on, through the app's own view models (as the
 * view-model component builds them) against the replacement server.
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
    public void deviceCheckTellsAKnownDeviceFromAnUnknownOne() throws Exception {
        signIn("stub-access-token-kiosk");
        LoginViewModel login = viewModel(LoginViewModel.class);
        login.loginWithEmail("hall-tablet-0001");
        Resource<CheckDevice> known = result(login.loginResponse);
        assertEquals(Resource.Status.SUCCESS, known.status);
        assertEquals(Boolean.TRUE, known.data.getData().getExist());
        assertEquals(Integer.valueOf(1), known.data.getData().getGroupId());

        login.loginWithEmail("new-tablet-0002");
        Resource<CheckDevice> unknown = result(login.loginResponse);
        assertEquals(Resource.Status.SUCCESS, unknown.status);
        assertEquals(Boolean.FALSE, unknown.data.getData().getExist());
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
    public void userCarriesTheAccessFieldsTheWelcomeCheckReads() throws Exception {
        signIn("stub-access-token-nolauncher");
        LoginViewModel login = viewModel(LoginViewModel.class);
        login.fetchDeviceStatus();
        Resource<app.userdata.UserResponse> user = result(login.userResponse);
        assertEquals(Resource.Status.SUCCESS, user.status);
        assertEquals("user", user.data.getData().getUserHasRole().get(0).getRole().getRole());
        assertEquals(Boolean.FALSE, user.data.getData().getIsLauncherAccess());
    }

    @Test
    public void withoutNetworkNoRequestStartsAndTheNetworkTextIsPosted() throws Exception {
        signIn("stub-access-token-kiosk");
        goOffline();
        LoginViewModel login = viewModel(LoginViewModel.class);
        login.loginWithEmail("hall-tablet-0001");
        assertEquals(Resource.Status.ERROR, login.loginResponse.getValue().status);
        assertEquals("Network is down.\nPlease check\nyour INTERNET connection!", login.loginResponse.getValue().message);
        GroupSelectionViewModel groups = viewModel(GroupSelectionViewModel.class);
        groups.loadGroups();
        assertEquals(Resource.Status.ERROR, groups.result.getValue().status);
    }

    @Test
    public void groupListKeepsEachGroupsSubscriptionState() throws Exception {
        signIn("stub-access-token-kiosk");
        GroupSelectionViewModel groups = viewModel(GroupSelectionViewModel.class);
        groups.loadGroups();
        Resource<UserGroupsResponse> loaded = result(groups.result);
        assertEquals(Resource.Status.SUCCESS, loaded.status);
        List<GroupInvitation> list = loaded.data.getData();
        assertEquals(2, list.size());
        assertEquals("Home", list.get(0).getUserHasGroup().getName());
        assertEquals(Boolean.TRUE, list.get(0).getUserHasGroup().getSubscription().getIsActive());
        assertEquals(Boolean.FALSE, list.get(1).getUserHasGroup().getSubscription().getIsActive());
        assertFalse(loaded.data.getData().isEmpty());
    }

    @Test
    public void deviceRegistrationAndLogoutReachTheServer() throws Exception {
        signIn("stub-access-token-kiosk");
        LoginViewModel login = viewModel(LoginViewModel.class);
        login.registerDevice("hall-tablet-0001", "token-at-sign-in");
        assertEquals(Resource.Status.SUCCESS, result(login.registerDeviceResponse).status);
        assertTrue(proxy.saw("PUT /user/device/update-fcm", "token-at-sign-in"));
        login.fetchLoginInfo("hall-tablet-0001");
        assertEquals(Resource.Status.SUCCESS, result(login.appSettingResponse).status);
        assertTrue(proxy.saw("PUT /user/device/remove-fcm/hall-tablet-0001", ""));
    }

    @Test
    public void refreshedFcmTokenIsSentWithTheDeviceId() throws Exception {
        signIn("stub-access-token-kiosk");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-from-refresh");
        await(() -> proxy.saw("PUT /user/device/update-fcm", "token-from-refresh"));
        assertTrue(proxy.saw("PUT /user/device/update-fcm", "hall-tablet-0001"));
    }

    @Test
    public void aUserWithoutGroupsGetsAnEmptyList() throws Exception {
        serveGroupsWithoutMembers();
        signIn("stub-access-token-kiosk");
        GroupSelectionViewModel groups = viewModel(GroupSelectionViewModel.class);
        groups.loadGroups();
        Resource<UserGroupsResponse> loaded = result(groups.result);
        assertEquals(Resource.Status.SUCCESS, loaded.status);
        assertTrue(loaded.data.getData().isEmpty());
    }

    @Test
    public void phoneVerificationTakesOnlyTheCodeSent() throws Exception {
        signIn("stub-access-token-new");
        VerifyPhoneViewModel phone = viewModel(VerifyPhoneViewModel.class);
        HashMap<String, String> number = new HashMap<>();
        number.put("phone_number", "+61400000002");
        SendOtpRequestCoroutineKt.sendOtpRequestCoroutine(phone, AppUtils.INSTANCE.getHeaders(), number);
        assertEquals(Resource.Status.SUCCESS, result(phone.otpResult).status);

        OtpViewModel otp = viewModel(OtpViewModel.class);
        HashMap<String, String> wrong = new HashMap<>();
        wrong.put("code", "000000");
        OtpRequestsKt.verifyOtpRequest(otp, AppUtils.INSTANCE.getHeaders(), wrong);
        assertEquals(Resource.Status.ERROR, result(otp.result).status);
        otp.mutableResult.setValue(null);
        HashMap<String, String> right = new HashMap<>();
        right.put("code", "123456");
        OtpRequestsKt.verifyOtpRequest(otp, AppUtils.INSTANCE.getHeaders(), right);
        assertEquals(Resource.Status.SUCCESS, result(otp.result).status);
    }

    @Test
    public void legacyAccountCreationSignInAndRegistration() throws Exception {
        signIn("stub-access-token-new");
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SignUpViewModel signUp = viewModel(SignUpViewModel.class);
        BuildersKt.launch(ViewModelKt.getViewModelScope(signUp), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new CreateAccountAction(signUp, activity, "tablet@example.com", "secret1", null));
        await(() -> signUp.errorState.getValue() != null);
        assertEquals(Resource.Status.SUCCESS, ((Resource<?>) signUp.errorState.getValue().getData()).status);

        HashMap<String, String> user = new HashMap<>();
        user.put("name", "Tablet User");
        user.put("email", "new@example.com");
        BuildersKt.launch(ViewModelKt.getViewModelScope(signUp), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RegisterAction(signUp, AppUtils.INSTANCE.getHeaders(), user, null));
        Resource<CreateNewUserResponse> registered = result(signUp.navigation);
        assertEquals(Resource.Status.SUCCESS, registered.status);
        assertEquals(Boolean.FALSE, registered.data.getData().getIsPhoneNumberVerified());

        LoginViewModel login = viewModel(LoginViewModel.class);
        BuildersKt.launch(ViewModelKt.getViewModelScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SignInAction(login, activity, "tablet@example.com", "wrong-password", null));
        assertEquals(Resource.Status.ERROR, result(login.userState).status);
        login.userState.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(login), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SignInAction(login, activity, "tablet@example.com", "secret1", null));
        assertEquals(Resource.Status.SUCCESS, result(login.userState).status);
    }
}
