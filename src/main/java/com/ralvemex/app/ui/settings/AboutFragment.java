/*
 * Shows the About settings screen, with the app version, the device name and a back button.
 * onCreateView checks each required child view and builds a GroupSelectionBinding. onViewCreated
 * gets an AboutViewModel through a lazy delegate scoped to this fragment's own ViewModelStore. It
 * posts a network-down Resource or starts a device-name request, then observes the view model's
 * result with an EventHandler. The delegate is built in the constructor, but the view model is
 * created only when getValue is first called.
 */
package com.ralvemex.app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.adddevice.FragmentClickListener;

import com.simiconnect.similauncher.R;

import kotlinx.coroutines.BuildersKt;

import databinding.GroupSelectionBinding;

import kotlin.Lazy;

import listeners.MediaItemClickListener;

import app.network.Resource;

import app.database.EventHandler;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import settingsbase.BaseFragment;
import app.settings.DeviceNameContinuation;

import app.popup.AppUtils;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;

public final class AboutFragment extends BaseFragment implements MediaItemClickListener {

    public static final int DEFAULT_STATE = 0;

    public GroupSelectionBinding binding;

    /**
     * Resolved on first getValue; because the store owner is this fragment, the same
     * AboutViewModel survives view recreation while the fragment lives.
     */
    public final Lazy viewModel$delegate;

    /**
     * FragmentProvider returns this fragment, and ViewModelStoreProvider turns it into the
     * fragment's ViewModelStore; no factory producer is given, so the fragment's default factory
     * is used.
     */
    public AboutFragment() {
        FragmentProvider provider = new FragmentProvider(this);
        ViewModelStoreProvider ownerProducer =
                new ViewModelStoreProvider(provider);
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(AboutViewModel.class),
                ownerProducer, null
        );
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // i tracks the id currently being looked up, so the throw at the end names the first
        // missing child.
        int i = R.id.appCompatTextView3;
        AppCompatTextView appCompatTextView3 =
                (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView3 != null) {
            i = R.id.appCompatTextView8;
            AppCompatTextView appCompatTextView8 =
                    (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView8 != null) {
                i = R.id.img_back;
                AppCompatImageView imgBack =
                        (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (imgBack != null) {
                    i = R.id.layout_setting;
                    LinearLayoutCompat layoutSetting =
                            (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                    if (layoutSetting != null) {
                        i = R.id.tv_app_version;
                        AppCompatTextView tvAppVersion =
                                (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (tvAppVersion != null) {
                            i = R.id.tv_device;
                            AppCompatTextView tvDevice =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (tvDevice != null) {
                                i = R.id.tv_device_name;
                                AppCompatTextView tvDeviceName =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (tvDeviceName != null) {
                                    i = R.id.view5;
                                    View view5 = ViewBindings.findChildViewById(view, i);
                                    if (view5 != null) {
                                        binding = new GroupSelectionBinding(
                                                (ConstraintLayout) view, appCompatTextView3,
                                                appCompatTextView8, imgBack, layoutSetting,
                                                tvAppVersion, tvDevice, tvDeviceName, view5);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated
    (View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The first getValue creates or fetches the view model from this fragment's store.
        AboutViewModel viewModel = (AboutViewModel) viewModel$delegate.getValue();
        // Offline, no request is launched; the error Resource set here is still delivered, because
        // the observer registered below receives the latest LiveData value once it is active.
        if (!viewModel.networkHelper.isConnected()) {
            viewModel.mutableResult.setValue(new Resource<>(2, null, "Network is down.\nPlease check\nyour INTERNET connection!"));
        } else {
            // The state is published before the launch so observers see it first; the headers and
            // device id are read now and captured by the coroutine, which runs in viewModelScope
            // and ends when the view model is cleared.
            viewModel.mutableResult.setValue(new Resource<>(3, null, null));
            HashMap<String, String> headers = AppUtils.INSTANCE.getHeaders();
            String deviceId = String.valueOf(viewModel.myPreference.getDeviceId());
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (s, c) -> new DeviceNameContinuation(viewModel, headers, deviceId).invoke(c));
        }
        ((AboutViewModel)viewModel$delegate.getValue()).result.observe(getViewLifecycleOwner(), new EventHandler(this, 10));
        ((AppCompatImageView) binding.imgBack).setOnClickListener(new FragmentClickListener(this, 4));
        // The version text is a fixed literal, not read from the package info.
        binding.tvAppVersion.setText("1.2");
    }

    /**
     * Ignores the position; this screen takes no action on item clicks.
     */
    @Override
    public void onItemClick(int position) {
    }

}
