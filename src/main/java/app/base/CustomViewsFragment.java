/*
 * Fragment that binds the custom_views_fragment layout by hand, then on view creation starts a
 * main-dispatcher coroutine and wires a click listener and a swipe touch listener. onCreateView
 * looks up each required child by id, keeping in i the id being checked, so that a missing view
 * can be reported by resource name. It builds mBinding and returns the root only when every lookup
 * succeeds. onViewCreated depends on mBinding having been set and throws otherwise, and
 * getProfileLocalDataSource throws while its field is unset.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.simiconnect.similauncher.R;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import app.allapps.ProfileRepository;
import fragments.PageFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.CustomViewsFragmentBinding;
import app.popup.SwipeTouchListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class CustomViewsFragment extends InjectableFragmentBase {
    public static final int STATIC_MARKER;
    /**
     * Assigned only at the end of onCreateView when all lookups succeed; onViewCreated checks it
     * before each use.
     */
    public CustomViewsFragmentBinding mBinding;
    /**
     * Not assigned anywhere in this class; reads go through getProfileLocalDataSource, which
     * throws until the field is set.
     */
    public ProfileRepository profileLocalDataSource;

    static {
        STATIC_MARKER = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With attachToRoot false, the container supplies only layout params, and the returned
        // view is attached by the fragment framework.
        View inflate = layoutInflater.inflate(R.layout.custom_views_fragment, viewGroup, false);
        // i always holds the id of the lookup in progress, so whichever lookup returns null leaves
        // its id behind for the error at the end.
        int i = R.id.country_name;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.country_name);
        if (appCompatTextView != null) {
            i = R.id.covid_background;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.covid_background);
            if (appCompatImageView != null) {
                i = R.id.covid_deaths_added;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.covid_deaths_added);
                if (appCompatTextView2 != null) {
                    i = R.id.covid_recovered_added;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.covid_recovered_added);
                    if (appCompatTextView3 != null) {
                        i = R.id.deaths;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.deaths);
                        if (appCompatTextView4 != null) {
                            i = R.id.flag;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.flag);
                            if (appCompatImageView2 != null) {
                                i = R.id.img_home_background;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_home_background);
                                if (appCompatImageView3 != null) {
                                    i = R.id.layout_covid;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.layout_covid);
                                    if (cardView != null) {
                                        i = R.id.new_covid_cases;
                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.new_covid_cases);
                                        if (appCompatTextView5 != null) {
                                            // The inflated root is itself the ConstraintLayout,
                                            // and it is passed to the binding twice.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            // From here on, each lookup sets i in its else branch
                                            // rather than beforehand; on failure i still names the
                                            // missing view.
                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.recovered);
                                            if (appCompatTextView6 != null) {
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.settings);
                                                if (appCompatImageView4 != null) {
                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_cases);
                                                    if (appCompatTextView7 != null) {
                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_covid);
                                                        if (appCompatTextView8 != null) {
                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_deaths_number);
                                                            if (appCompatTextView9 != null) {
                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_recovered_number);
                                                                if (appCompatTextView10 != null) {
                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_selected_country);
                                                                    if (appCompatTextView11 != null) {
                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_today_cases_number);
                                                                        if (appCompatTextView12 != null) {
                                                                            VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, R.id.videoView);
                                                                            if (videoView != null) {
                                                                                View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                                                if (view != null) {
                                                                                    // The argument order must match the binding
                                                                                    // constructor: the root goes first and again right
                                                                                    // after the new_covid_cases view.
                                                                                    this.mBinding = new CustomViewsFragmentBinding(constraintLayout, appCompatTextView, appCompatImageView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatImageView2, appCompatImageView3, cardView, appCompatTextView5, constraintLayout, appCompatTextView6, appCompatImageView4, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, videoView, view);
                                                                                    return constraintLayout;
                                                                                }
                                                                                i = R.id.view;
                                                                            } else {
                                                                                i = R.id.videoView;
                                                                            }
                                                                        } else {
                                                                            i = R.id.tv_today_cases_number;
                                                                        }
                                                                    } else {
                                                                        i = R.id.tv_selected_country;
                                                                    }
                                                                } else {
                                                                    i = R.id.tv_recovered_number;
                                                                }
                                                            } else {
                                                                i = R.id.tv_deaths_number;
                                                            }
                                                        } else {
                                                            i = R.id.tv_covid;
                                                        }
                                                    } else {
                                                        i = R.id.tv_cases;
                                                    }
                                                } else {
                                                    i = R.id.settings;
                                                }
                                            } else {
                                                i = R.id.recovered;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; for example, if R.id.flag is absent, i holds that id
        // and the message names its resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launches CustomViewsCoroutine, which is given this fragment, in a new scope on
        // Dispatchers.getMain() with default start and the empty context.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomViewsCoroutine(this, null));
        CustomViewsFragmentBinding binding = this.mBinding;
        // mBinding is null only if onCreateView did not finish. The helper throws
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Case id 0 selects which FragmentClickListener behaviour the action button gets.
        binding.actionButton.setOnClickListener(new FragmentClickListener(this, 0));
        CustomViewsFragmentBinding currentBinding = this.mBinding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ViewGroup swipeLayout = currentBinding.swipeLayout;
        Context context = requireContext();
        // requireContext() goes through the overridden getContext(), so the swipe listener
        // receives the Hilt context wrapper from InjectableFragmentBase.
        swipeLayout.setOnTouchListener(new PageFragment.SwipeListener(context, this) {
        });
    }

    /**
     * Throws UninitializedPropertyAccessException rather than returning null when the field was
     * never set.
     */
    public final ProfileRepository getProfileLocalDataSource() {
        ProfileRepository dataSource = this.profileLocalDataSource;
        if (dataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileLocalDataSource");
            throw null;
        }
        return dataSource;
    }
}
