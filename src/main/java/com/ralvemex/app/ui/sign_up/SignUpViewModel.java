/*
 * Holds the sign-up screen's state as five LiveData streams. Each read-side field is the very same
 * object as its mutable twin, typed as LiveData so observers such as the sign-up fragment only
 * read it. Four streams wrap each Resource in an Event, while navigation relies on EventLiveData
 * instead. The repository and network helper go to AuthViewModel and are also kept in fields here.
 */
package com.ralvemex.app.ui.sign_up;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvemex.app.ui.auth.AuthViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.model.user.CreateNewUserResponse;

import app.network.Resource;

import app.apps.BannerAdsDependencies;

import com.google.firebase.auth.FirebaseUser;

import util.Event;
import util.EventLiveData;
import app.popup.NetworkChecker;

public final class SignUpViewModel extends AuthViewModel {

    public final BannerAdsDependencies authRepository3;

    public final NetworkChecker networkHelper;

    public final MutableLiveData<Resource<CreateNewUserResponse>> mutableNavigation;

    /**
     * Unlike the other four streams, navigation is not wrapped in Event, but as an EventLiveData it
     * hands each value out once, so a view recreated after Back does not get it again.
     */
    public final LiveData<Resource<CreateNewUserResponse>> navigation;

    public final MutableLiveData<Event<Resource<FirebaseUser>>> mutableSignUpResult;

    public final LiveData<Event<Resource<FirebaseUser>>> signUpResult;

    public final MutableLiveData<Event<Resource<FirebaseUser>>> mutableSignInResult;

    public final LiveData<Event<Resource<FirebaseUser>>> signInResult;

    public final MutableLiveData<Event<Resource<FirebaseUser>>> mutableSocialResult;

    public final LiveData<Event<Resource<FirebaseUser>>> socialResult;

    public final MutableLiveData<Event<Resource<FirebaseUser>>> mutableErrorState;

    public final LiveData<Event<Resource<FirebaseUser>>> errorState;


    public SignUpViewModel(Application application, BannerAdsDependencies authRepository, NetworkChecker networkHelper) {
        super(application, authRepository, networkHelper);

        // These checks run after super has already received both arguments, so a null reaches the
        // parent before it fails here. application is not checked.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(networkHelper, "networkHelper");
        this.authRepository3 = authRepository;
        this.networkHelper = networkHelper;
        // EventLiveData is stored in a MutableLiveData field, so it must extend MutableLiveData.
        this.mutableNavigation = new EventLiveData<>();
        // Each read-only field is assigned from its mutable field, so both name one object, and a
        // value set on the mutable side reaches observers of the other.
        this.navigation = this.mutableNavigation;
        this.mutableSignUpResult = new MutableLiveData<>();
        this.signUpResult = this.mutableSignUpResult;
        this.mutableSignInResult = new MutableLiveData<>();
        this.signInResult = this.mutableSignInResult;
        this.mutableSocialResult = new MutableLiveData<>();
        this.socialResult = this.mutableSocialResult;
        this.mutableErrorState = new MutableLiveData<>();
        this.errorState = this.mutableErrorState;
    }
}
