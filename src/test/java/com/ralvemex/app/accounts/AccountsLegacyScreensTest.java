/*
 * Runs MainActivity's legacy sign-in graph under Robolectric. Each screen is opened straight on
 * the NavController and driven through its views to check validation messages, server calls and
 * where each user state leads. The helpers share the controller field: start builds and sets up
 * the activity, nav, at and current read the nav host's destination and fragment, and open
 * navigates and then idles so the new screen is primary before it is returned. firebaseAccount
 * creates a fresh Firebase Auth user for a test. started reads queued activity starts without
 * removing them, so a test that expects a later start must first pop the earlier one.
 */
package com.ralvemex.app.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.FirebaseAuth;
import com.ralvemex.app.AddDeviceActivity;
import com.ralvemex.app.MainActivity;
import com.ralvemex.app.ProfileActivity;
import com.ralvemex.app.ui.change_password.ChangePasswordFragment;
import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;
import com.ralvemex.app.ui.forgot_password.ForgotPasswordFragment;
import com.ralvemex.app.ui.login.LoginFragment;
import com.ralvemex.app.ui.otp.OtpFragment;
import com.ralvemex.app.ui.sign_up.SignUpFragment;
import com.ralvemex.app.ui.verify_phone.VerifyPhoneFragment;
import com.simiconnect.similauncher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.profile.GenderMenuListener;

/**
 * The legacy sign-in screens of MainActivity's graph (login, sign-up, verify phone, OTP, complete
 * profile, forgot and change password), each opened on MainActivity's NavController as the code
 * reaches it, against the replacement server and the Firebase Auth and Auth0 stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsLegacyScreensTest extends AccountsServerTest {
    /**
     * The counter is static and shared across tests. Together with nanoTime it keeps each
     * generated email distinct within a run.
     */
    private static int accounts;
    private ActivityController<MainActivity> controller;

    @After
    public void closeActivity() {
        if (controller != null) {
            // close runs the remaining lifecycle steps through destroy.
            controller.close();
        }
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private NavController nav() {
        return Navigation.findNavController(controller.get(), R.id.nav_host_fragment);
    }

    private int at() {
        return nav().getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private <T extends Fragment> T open(int destination) {
        // Idling after navigate lets the fragment transaction finish. Without it,
        // getPrimaryNavigationFragment could still return the previous screen.
        nav().navigate(destination);
        idle();
        return current();
    }

    private String started() {
        Intent next = shadowOf(controller.get()).peekNextStartedActivity();
        // An explicit intent reports its target class name and an implicit one reports its action,
        // for example "android.settings.SETTINGS". The result is null when nothing was started.
        // Peeking leaves the intent queued, so repeated calls return the same start.
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    private static String firebaseAccount() {
        String email = "legacy" + (++accounts) + "-" + System.nanoTime() + "@example.com";
        // Creates the user with the password "secret1", which the tests then log in with.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        return email;
    }

    private static void type(EditText field, String text) {
        // Sets the text directly; no key events are sent.
        field.setText(text);
    }

    private LoginFragment logIn(String email, String password) {
        LoginFragment login = open(R.id.loginFragment);
        type(login.mBinding.etEmail, email);
        type(login.mBinding.etPassword, password);
        // Idling runs the fragment's main-thread work. Replies from the server arrive later, so
        // callers await the outcome.
        login.mBinding.btnLogin.performClick();
        idle();
        return login;
    }

    /** From the verify-phone screen: asks for a code for this number and lands on the OTP screen. */
    private OtpFragment askCode(String phone) throws Exception {
        VerifyPhoneFragment verify = current();
        type(verify.binding.etPhone, phone);
        verify.binding.btnGetOtp.performClick();
        // The request for a code finishes off the main thread, so a single idle is not enough;
        // this polls until the OTP destination is reached.
        await(() -> at() == R.id.otpFragment);
        idle();
        return current();
    }

    private void enterCode(OtpFragment otp, String code) {
        // The whole code at once, as a paste or an autofill gives it.
        otp.binding.etOtp.setText(code);
        // Submit is expected to be enabled only once a code is present; the verify-phone test
        // checks that it starts disabled.
        assertTrue(otp.binding.btnSubmit.isEnabled());
        otp.binding.btnSubmit.performClick();
    }

    @Test
    public void loginSendsEachUserOnByTheirState() throws Exception {
        String email = firebaseAccount();
        signIn("stub-access-token-new");
        start();
        logIn(email, "secret1");
        await(() -> at() == R.id.verifyPhoneFragment);
        // The server accepts "123456" here; the OTP test shows that "000000" is refused.
        enterCode(askCode("+61400000009"), "123456");
        await(() -> at() == R.id.completeProfileFragment);

        // Phone verified, profile not yet completed.
        logIn(email, "secret1");
        await(() -> at() == R.id.completeProfileFragment);

        // Completed profile on a device that is not registered: add the device.
        signIn("stub-access-token-kiosk");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "new-tablet-0002");
        logIn(email, "secret1");
        await(() -> AddDeviceActivity.class.getName().equals(started()));
        // Pops the AddDeviceActivity start so that started() can see the next start instead of
        // returning this one again.
        shadowOf(controller.get()).getNextStartedActivity();

        // A registered device: its FCM token is sent (the server refuses a missing one), then the
        // profiles open.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "hall-tablet-0001");
        logIn(email, "secret1");
        // No FCM token is stored yet, so the update is refused with this message and the login
        // screen stays.
        await(() -> "The fcm_token field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginFragment, at());
        app.popup.PreferenceStore prefs = new app.popup.PreferenceStore(app);
        // commit stores the token synchronously before the next log-in reads it.
        prefs.preferences.edit().putString(prefs.fcmTokenKey, "token-of-this-tablet").commit();
        logIn(email, "secret1");
        await(() -> ProfileActivity.class.getName().equals(started()));
        assertTrue(proxy.saw("PUT /user/device/update-fcm", "token-of-this-tablet"));
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheSignInError() throws Exception {
        String email = firebaseAccount();
        signIn("stub-access-token-kiosk");
        start();
        // Each row holds an email, a password and the error expected on the email field. The empty
        // and malformed emails fail locally; the wrong password is refused by Firebase Auth, which
        // is why the loop awaits the error.
        Object[][] cases = {
                {"", "secret1", "Email field is required."},
                {"not-an-email", "secret1", "Invalid Email Address."},
                {email, "wrong-password", "The password is invalid or the user does not have a password."},
        };
        for (Object[] each : cases) {
            LoginFragment login = logIn((String) each[0], (String) each[1]);
            await(() -> login.mBinding.etEmail.getError() != null);
            assertEquals(each[2], String.valueOf(login.mBinding.etEmail.getError()));
            // After each failure the progress bar must be hidden again.
            assertEquals(View.GONE, login.mBinding.progressBar.getVisibility());
        }
        LoginFragment login = logIn(email, "");
        // An empty password is rejected before any call, so the error is read without waiting.
        assertEquals("Password is required.", String.valueOf(login.mBinding.etPassword.getError()));

        // Offline, the network-error toast appears at once and the screen does not change.
        goOffline();
        logIn(email, "secret1");
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, at());
    }

    @Test
    public void loginLinksOpenSignUpForgotPasswordAndSettings() throws Exception {
        start();
        LoginFragment login = open(R.id.loginFragment);
        login.mBinding.tvCreateAccount.performClick();
        idle();
        assertEquals(R.id.signUpFragment, at());
        ((SignUpFragment) current()).binding.btnSignIn.performClick();
        idle();
        assertEquals(R.id.loginFragment, at());

        login = current();
        login.mBinding.tvForgotPassword.performClick();
        idle();
        ForgotPasswordFragment forgot = current();
        assertEquals(R.id.forgotPasswordFragment, at());
        forgot.mBinding.btnSubmit.performClick();
        idle();
        assertEquals(R.id.forgotPasswordFragment, at());
        forgot.mBinding.imgBack.performClick();
        idle();
        assertEquals(R.id.loginFragment, at());

        login = current();
        login.mBinding.layoutSettings.performClick();
        // The settings link starts the system settings by their action rather than by a class.
        assertEquals("android.settings.SETTINGS", started());
        login.mBinding.imgBack.performClick();
        idle();
        assertEquals(R.id.signUpFragment, at());
        // None of the links, and not even the empty forgot-password submit, sent a request to the
        // server.
        assertTrue(proxy.requests.isEmpty());
    }

    private SignUpFragment signUp(String name) {
        SignUpFragment signUp = open(R.id.signUpFragment);
        type(signUp.binding.etName, name);
        // A new address for each sign-up keeps Firebase Auth from refusing it as already taken.
        type(signUp.binding.etEmail, "hall" + System.nanoTime() + "@example.com");
        type(signUp.binding.etPassword, "secret1");
        type(signUp.binding.etRetypePassword, "secret1");
        signUp.binding.btnSignUp.performClick();
        // There is no idle here; callers await the navigation or the activity start that follows.
        return signUp;
    }

    @Test
    public void signUpCreatesTheAccountRegistersTheUserAndRoutesByTheirState() throws Exception {
        signIn("stub-access-token-new");
        start();
        signUp("Hall Tablet");
        await(() -> at() == R.id.verifyPhoneFragment);
        // The trailing space after /user sets this apart from requests to the longer /user/...
        // paths.
        assertTrue(proxy.saw("POST /user ", "Hall Tablet"));
        assertEquals("User saved.", ShadowToast.getTextOfLatestToast());

        // A user whose phone is verified and profile completed adds the device.
        signIn("stub-access-token-kiosk");
        signUp("Kiosk Tablet");
        await(() -> AddDeviceActivity.class.getName().equals(started()));
        // After starting AddDeviceActivity, MainActivity finishes itself.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void signUpShowsFieldAccountAndServerErrors() throws Exception {
        String taken = firebaseAccount();
        signIn("stub-access-token-new");
        start();
        SignUpFragment signUp = open(R.id.signUpFragment);
        signUp.binding.btnSignUp.performClick();
        assertEquals("Name field is required.", String.valueOf(signUp.binding.etName.getError()));
        // The name error is cleared so that the awaits in the loop only see the error each case
        // sets.
        signUp.binding.etName.setError(null);
        type(signUp.binding.etName, "Hall Tablet");
        // Each row holds the email, password and retyped password, the field expected to show the
        // error, and its text. The rows follow the order of the checks: email format, then a
        // password shorter than 6 ("short" has 5), then a missing retype, then a mismatch. The
        // last row uses an address already held in Firebase Auth, and that error appears on the
        // name field.
        Object[][] cases = {
                {"not-an-email", "secret1", "secret1", signUp.binding.etEmail, "Invalid Email Address."},
                {"a@example.com", "short", "", signUp.binding.etPassword, "Password must contains 6 letters."},
                {"a@example.com", "secret1", "", signUp.binding.etRetypePassword, "Retype-Password is required."},
                {"a@example.com", "secret1", "secret2", signUp.binding.etRetypePassword, "Password mismatch."},
                {taken, "secret1", "secret1", signUp.binding.etName, "The email address is already in use by another account."},
        };
        for (Object[] each : cases) {
            type(signUp.binding.etEmail, (String) each[0]);
            type(signUp.binding.etPassword, (String) each[1]);
            type(signUp.binding.etRetypePassword, (String) each[2]);
            signUp.binding.btnSignUp.performClick();
            EditText field = (EditText) each[3];
            await(() -> field.getError() != null);
            assertEquals(each[4], String.valueOf(field.getError()));
            // Clearing the error makes the next case wait for a new one.
            field.setError(null);
        }

        // The server refuses an address that another user holds.
        type(signUp.binding.etEmail, "kiosk@example.com");
        type(signUp.binding.etPassword, "secret1");
        type(signUp.binding.etRetypePassword, "secret1");
        signUp.binding.btnSignUp.performClick();
        await(() -> "The email has already been taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, signUp.binding.loading.getVisibility());
        assertEquals(R.id.signUpFragment, at());

        signUp.binding.layoutSettings.performClick();
        assertEquals("android.settings.SETTINGS", started());
        signUp.binding.imgBack.performClick();
        idle();
        // Back from sign-up returns to the welcome destination.
        assertEquals(R.id.welcomeFragment, at());
    }

    @Test
    public void verifyPhoneSendsTheNumberAndOpensTheOtpScreenWithIt() throws Exception {
        signIn("stub-access-token-new");
        start();
        nav().navigate(R.id.loginFragment);
        // open takes an action id here, following that action from the login destination.
        open(R.id.action_loginFragment_to_verifyPhoneFragment);
        OtpFragment otp = askCode("+61400000009");
        assertTrue(proxy.saw("POST /user/generate-secret", "+61400000009"));
        // The OTP screen's prompt repeats the number that was typed.
        assertEquals("Enter the OTP sent to +61400000009", String.valueOf(otp.binding.tvEnterOtp.getText()));
        // Submit stays disabled until a code has been entered.
        assertFalse(otp.binding.btnSubmit.isEnabled());
    }

    @Test
    public void verifyPhoneShowsMissingInvalidAndOfflineErrors() throws Exception {
        signIn("stub-access-token-new");
        start();
        VerifyPhoneFragment verify = open(R.id.verifyPhoneFragment);
        verify.binding.btnGetOtp.performClick();
        assertEquals("Phone number is required.", String.valueOf(verify.binding.etPhone.getError()));
        // "12ab" passes the local empty check, so the request is sent and the server rejects the
        // format.
        type(verify.binding.etPhone, "12ab");
        verify.binding.btnGetOtp.performClick();
        await(() -> "The phone number format is invalid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, verify.binding.loading.getVisibility());
        goOffline();
        type(verify.binding.etPhone, "+61400000009");
        verify.binding.btnGetOtp.performClick();
        // With no network, the toast appears after a single idle, without waiting on any server
        // reply.
        idle();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.verifyPhoneFragment, at());
        verify.binding.imgBack.performClick();
        idle();
        assertEquals(R.id.welcomeFragment, at());
    }

    @Test
    public void otpTakesTheSixDigitCodeAndOpensCompleteProfile() throws Exception {
        signIn("stub-access-token-new");
        start();
        open(R.id.verifyPhoneFragment);
        OtpFragment otp = askCode("+61400000009");
        enterCode(otp, "000000");
        // A refused code leaves submit enabled, so another code can be tried.
        assertTrue(otp.binding.btnSubmit.isEnabled());
        await(() -> "The verification code is invalid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.otpFragment, at());

        enterCode(otp, "123456");
        await(() -> at() == R.id.completeProfileFragment);
        assertTrue(proxy.saw("POST /user/verify-token", "123456"));
        otp.binding.layoutSettings.performClick();
        assertEquals("android.settings.SETTINGS", started());
    }

    @Test
    public void backFromCompleteProfileOtpAndVerifyPhoneReturnsWithoutANewCall() throws Exception {
        signIn("stub-access-token-new");
        start();
        signUp("Hall Tablet");
        await(() -> at() == R.id.verifyPhoneFragment);
        enterCode(askCode("+61400000009"), "123456");
        await(() -> at() == R.id.completeProfileFragment);
        // Snapshots the request count; the back presses below must not add to it.
        int calls = proxy.requests.size();
        // The destinations expected after each back press, in order: OTP, verify phone, then
        // sign-up.
        for (int screen : new int[]{R.id.otpFragment, R.id.verifyPhoneFragment, R.id.signUpFragment}) {
            controller.get().getOnBackPressedDispatcher().onBackPressed();
            Thread.sleep(300);
            idle();
            assertEquals(screen, at());
        }
        assertEquals(calls, proxy.requests.size());
    }

    private CompleteProfileFragment completeProfile() {
        start();
        return open(R.id.completeProfileFragment);
    }

    private static void pickGender(CompleteProfileFragment profile, int item) {
        // Inflates the same gender menu and passes the chosen item straight to the listener
        // instead of tapping a popup. Item two gives "Female" and item three gives "Others", as
        // the tests assert.
        PopupMenu menu = new PopupMenu(profile.requireContext(), profile.binding.etGender);
        menu.inflate(R.menu.gender_menu);
        new GenderMenuListener(profile).onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void completeProfileSendsDateGenderAndPickedImageThenOpensGroupSelection() throws Exception {
        signIn("stub-access-token-new");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "new-tablet-0002");
        CompleteProfileFragment profile = completeProfile();

        profile.binding.etDob.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the field reads "1995-03-07".
        picker.updateDate(1995, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1995-03-07", String.valueOf(profile.binding.etDob.getText()));

        profile.binding.dropdownMenu.performClick();
        pickGender(profile, R.id.two);
        assertEquals("Female", String.valueOf(profile.binding.etGender.getText()));

        profile.binding.btnUploadImage.performClick();
        // The upload button starts an activity for a result. Its intent is kept so a result can be
        // delivered back to that request.
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = File.createTempFile("face", ".png");
        // Copies the project's profile.png into a temp file, so the returned URI points to a real
        // image file.
        Files.copy(Paths.get("stubs/files/profile.png"), image.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(controller.get()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The fragment keeps the picked file as imageFile.
        assertEquals(image.getPath(), profile.imageFile.getPath());

        profile.binding.btnSubmit.performClick();
        await(() -> at() == R.id.groupSelectionFragment);
        assertTrue(proxy.saw("POST /user/complete-profile", "1995-03-07"));
        // "filename=" in the body shows the image went up as a multipart file part.
        assertTrue(proxy.saw("POST /user/complete-profile", "filename="));
    }

    @Test
    public void completeProfileSkipOpensTheProfilesOfARegisteredDeviceAndShowsServerErrors() throws Exception {
        signIn("stub-access-token-kiosk");
        CompleteProfileFragment profile = completeProfile();
        pickGender(profile, R.id.three);
        assertEquals("Others", String.valueOf(profile.binding.etGender.getText()));
        profile.binding.btnSubmit.performClick();
        // The toast is the server's answer, so the test waits for both the hidden progress bar and
        // a toast.
        await(() -> profile.binding.progressBar.getVisibility() == View.GONE && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The date_of_birth field is required.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.completeProfileFragment, at());

        profile.binding.layoutSettings.performClick();
        assertEquals("android.settings.SETTINGS", started());
        // Consumes the settings start so that started() next sees the start triggered by skip.
        shadowOf(controller.get()).getNextStartedActivity();
        profile.binding.btnSkip.performClick();
        await(() -> ProfileActivity.class.getName().equals(started()));
        // Skip still posts complete-profile, with date_of_birth sent as an empty string.
        assertTrue(proxy.saw("POST /user/complete-profile", "\"date_of_birth\":\"\""));
    }

    @Test
    public void changePasswordGoesBack() throws Exception {
        start();
        ChangePasswordFragment change = open(R.id.changePasswordFragment);
        // This only checks that the binding holds a submit button; no submit is performed.
        assertNotNull(change.binding.btnSubmit);
        change.binding.imgBack.performClick();
        idle();
        assertEquals(R.id.welcomeFragment, at());
    }
}
