/*
 * Runs an OTP entry screen. It inflates the layout into a binding, shows the phone number from
 * navigation args, and allows submit only after six characters are typed. The OtpViewModel comes
 * from a lazy scoped to this fragment's own ViewModelStore, through ViewModelStoreProvider and
 * FragmentProvider. Its result LiveData is observed for the view's lifetime. Clicks on the back
 * image, submit button and settings layout go to listener objects that receive this fragment.
 * onCreateView must run before onViewCreated, which reads the binding.
 */
package com.ralvemex.app.ui.otp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.ralvemex.app.databinding.GroupSelectionBinding;
import app.ui.adddevice.FragmentClickListener;
import com.ralvemex.app.ui.base.BaseFragment;
import app.database.ResultDispatcher;
import com.simiconnect.similauncher.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class OtpFragment extends BaseFragment {
    public GroupSelectionBinding binding;
    /**
     * Passed to OtpClickListener for the back image, while the settings layout gets 1.
     */
    public static final int UNSET_STATE = 0;
    /**
     * No factory producer is given, so the fragment's default ViewModel factory builds the
     * OtpViewModel. The instance lives in this fragment's store and is created on the first
     * getValue.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy( this,
            Reflection.getOrCreateKotlinClass( OtpViewModel.class ),
            new ViewModelStoreProvider( new FragmentProvider( this ) ), null );

    /**
     * Assigned in the constructor. Reading it before the fragment has arguments makes
     * OtpArgsProvider throw.
     */
    public final NavArgsLazy<OtpFragmentArgs> args;

    public final OtpViewModel getViewModel() {
        return (OtpViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate( R.layout.otp_fragment, container, false );
        // id always holds the view being looked up, so the exception below names the first missing
        // child. For example, it names layout_settings when the three views before it exist.
        int id = R.id.btn_submit;
        AppCompatButton btnSubmit = ViewBindings.findChildViewById( view, R.id.btn_submit );
        if (btnSubmit != null) {
            id = R.id.et_otp;
            PinView etOtp = ViewBindings.findChildViewById( view, R.id.et_otp );
            if (etOtp != null) {
                id = R.id.img_back;
                AppCompatImageView imgBack = ViewBindings.findChildViewById( view, R.id.img_back );
                if (imgBack != null) {
                    id = R.id.layout_settings;
                    LinearLayout layoutSettings = ViewBindings.findChildViewById( view, R.id.layout_settings );
                    if (layoutSettings != null) {
                        id = R.id.loading;
                        ProgressBar loading = ViewBindings.findChildViewById( view, R.id.loading );
                        if (loading != null) {
                            id = R.id.textView2;
                            AppCompatTextView textView2 = ViewBindings.findChildViewById( view, R.id.textView2 );
                            if (textView2 != null) {
                                id = R.id.tv_enter_otp;
                                AppCompatTextView tvEnterOtp = ViewBindings.findChildViewById( view, R.id.tv_enter_otp );
                                if (tvEnterOtp != null) {
                                    id = R.id.tv_resend;
                                    AppCompatTextView tvResend = ViewBindings.findChildViewById( view, R.id.tv_resend );
                                    if (tvResend != null) {
                                        binding = new GroupSelectionBinding( (ConstraintLayout) view, btnSubmit, etOtp,
                                                imgBack, layoutSettings, loading, textView2, tvEnterOtp, tvResend );
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    /**
     * Observes result through the view lifecycle owner, so the observer is removed when the view
     * is destroyed and a recreated view does not stack observers. It then fills the message, sets
     * the listeners and starts submit disabled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        ((OtpViewModel) viewModelLazy.getValue())
                .result
                .observe( getViewLifecycleOwner(), new ResultDispatcher( this, 17 ) );

        // The first read of args builds OtpFragmentArgs from the bundle, so a missing bundle
        // throws here. Submit then starts disabled and unselected, and only the text watcher below
        // turns it on.
        binding.tvMessage.setText( "Enter the OTP sent to " + ((OtpFragmentArgs) args.getValue()).getPhone() );
        ((AppCompatButton) binding.btnSubmit).setEnabled( false );
        ((AppCompatButton) binding.btnSubmit).setSelected( false );
        ((AppCompatImageView) binding.imgBack).setOnClickListener( new OtpClickListener( this, UNSET_STATE ) );
        ((AppCompatButton) binding.btnSubmit).setOnClickListener( new FragmentClickListener( this, 3 ) );
        ((LinearLayout) binding.layoutSettings).setOnClickListener( new OtpClickListener( this, 1 ) );
        ((PinView) binding.etOtp).addTextChangedListener( new TextWatcher() {


            // Runs after each edit to the PinView. s is the whole current text, so its length is
            // the number of characters entered.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean e;
                // Submit is enabled and selected only when the input holds all six digits. Any
                // edit that leaves fewer digits, including deleting a digit, turns it off
                // again.
                if (s.length() == 6) {
                    ((AppCompatButton) binding.btnSubmit)
                            .setEnabled( true );
                    e = true;
                    ((AppCompatButton) binding.btnSubmit).setSelected( e );
                } else {
                    ((AppCompatButton) binding.btnSubmit).setEnabled( false );
                    e = false;
                    ((AppCompatButton) binding.btnSubmit).setSelected( e );
                }

            }

            // Only onTextChanged is needed, so this callback and beforeTextChanged are left empty.
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
        } );
    }

    /**
     * Args are created here rather than at the field, but they still read nothing from the bundle
     * until first use.
     */
    public OtpFragment() {
        this.args = new NavArgsLazy<>( Reflection.getOrCreateKotlinClass( OtpFragmentArgs.class ),
                new OtpArgsProvider( this ) );
    }
}
