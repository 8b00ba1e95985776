/*
 * A storage-selection fragment that inflates its layout into a StorageSelectionBinding and shows
 * up to four media thumbnails. onCreateView sets binding. onViewCreated then calls loadMedia(0) on
 * an AllMediaViewModel kept in this fragment's own ViewModelStore, observes its media stream,
 * wires two click listeners and draws mediaList into the thumbnail slots. bindThumbnails fills
 * slot k+1 from item k, choosing the thumbnail for video items and the file otherwise, and leaves
 * slots without an item untouched. Both view models are declared lazily, and neither exists until
 * its getValue is first called.
 */
package com.ralvemex.app.ui.storage_selection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import app.base.FragmentClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralvemex.app.models.get_media.Results;
import com.ralvemex.app.ui.all_media.AllMediaViewModel;
import com.simiconnect.similauncher.R;

import databinding.StorageSelectionBinding;

import app.database.EventHandler;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import storage.StorageSelectionFragmentBase;

public final class StorageSelectionFragment extends StorageSelectionFragmentBase {

    public static final int INITIAL_STATE = 0;
    /**
     * Null until onCreateView; every later read checks it and throws
     * UninitializedPropertyAccessException reporting mBinding.
     */
    public StorageSelectionBinding binding;

    /**
     * The instance initializer below creates it as an empty list, so onViewCreated passes a
     * non-null list to bindThumbnails unless something reassigns this public field.
     */
    public ArrayList<Results> mediaList;

    /**
     * Scoped to this fragment's ViewModelStore through the provider chain and built with the
     * default factory, only on its first getValue.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StorageSelectionViewModel.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), null);


    /**
     * Uses its own provider pair but resolves to the same store, this fragment's. This
     * AllMediaViewModel therefore belongs to this fragment instance and is not shared through the
     * activity.
     */
    public final Lazy allMediaViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllMediaViewModel.class), new ViewModelStoreProvider2(new OwnerFragmentProvider2(this)), null);


    /**
     * Resolves each child by id, builds the binding and returns the ConstraintLayout root. Every
     * lookup is required, and the first one missing throws a NullPointerException naming its
     * resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's getLayoutInflater() rather than the parameter. attachToRoot
        // is false so the fragment manager attaches the returned view.
        View inflate = getLayoutInflater().inflate(R.layout.storage_selection_fragment, container, false);
        // Set before every lookup, including the first, so at the throw it holds the id of the
        // view that was null. For example, if tv_no_media is missing, i equals R.id.tv_no_media.
        int i = R.id.appCompatTextView8;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.appCompatTextView8);
        if (appCompatTextView != null) {
            i = R.id.card_default;
            CardView cardView = ViewBindings.findChildViewById(inflate, R.id.card_default);
            if (cardView != null) {
                i = R.id.cardView2;
                CardView cardView2 = ViewBindings.findChildViewById(inflate, R.id.cardView2);
                if (cardView2 != null) {
                    i = R.id.img_back;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.img_back);
                    if (appCompatImageView != null) {
                        i = R.id.imgCollection1;
                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.imgCollection1);
                        if (appCompatImageView2 != null) {
                            i = R.id.imgCollection2;
                            AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(inflate, R.id.imgCollection2);
                            if (appCompatImageView3 != null) {
                                i = R.id.imgCollection3;
                                AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(inflate, R.id.imgCollection3);
                                if (appCompatImageView4 != null) {
                                    i = R.id.imgCollection4;
                                    AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(inflate, R.id.imgCollection4);
                                    if (appCompatImageView5 != null) {
                                        i = R.id.loading;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.loading);
                                        if (progressBar != null) {
                                            i = R.id.tv_default;
                                            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(inflate, R.id.tv_default);
                                            if (appCompatTextView2 != null) {
                                                i = R.id.tv_no_media;
                                                AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(inflate, R.id.tv_no_media);
                                                if (appCompatTextView3 != null) {
                                                    // The root must be a ConstraintLayout, otherwise
                                                    // this cast throws ClassCastException.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    this.binding = new StorageSelectionBinding(constraintLayout, appCompatTextView, cardView, cardView2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, progressBar, appCompatTextView2, appCompatTextView3);
                                                    return constraintLayout;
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    {
        // Instance initializers run during construction, so mediaList is already an empty list
        // before any lifecycle callback.
        this.mediaList = new ArrayList<>();
    }

    /**
     * Runs after onCreateView has returned a view, so binding is set and getViewLifecycleOwner()
     * is valid here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // After this argument check, loadMedia(0) starts before getMedia() is observed. The
        // observer, an EventHandler holding this fragment and 13, is tied to the view lifecycle,
        // so it is dropped when the view is destroyed and added again on the next onViewCreated.
        Intrinsics.checkNotNullParameter(view, "view");


        ((AllMediaViewModel) this.allMediaViewModelLazy.getValue()).loadMedia(0);


        ((AllMediaViewModel) this.allMediaViewModelLazy.getValue()).getMedia().observe(getViewLifecycleOwner(), new EventHandler(this, 13));
        StorageSelectionBinding mBinding = this.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else {
            // cardDefault uses app.base.FragmentClickListener with 14, while imgBack uses the
            // same-named class from app.ui.adddevice with 8; these are two different types.
            mBinding.cardDefault.setOnClickListener(new FragmentClickListener(this, 14));
            StorageSelectionBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            } else {
                binding2.imgBack.setOnClickListener(new app.ui.adddevice.FragmentClickListener(this, 8));
                // Draws whatever mediaList holds at this moment. When it is still the empty list
                // from construction, bindThumbnails returns without touching any image view.
                bindThumbnails(this.mediaList);
            }
        }
    }


    /**
     * Handles at most four items and ignores any past index 3. For each index k below the list
     * size, it reads item k's type, loads getThumbnail() if the type contains video and getFile()
     * otherwise, shows ic_media_placeholder while loading and targets imgCollection(k+1).
     */
    public final void bindThumbnails(ArrayList<Results> list) {
        CharSequence type;
        CharSequence type3;
        CharSequence type4;
        CharSequence type5;
        // A null or empty list skips everything, leaving all four slots as they are.
        if (!(list == null || list.isEmpty())) {
            // Always true here, since the list is known to be non-empty.
            if (list.size() >= 1) {
                type5 = list.get(0).getType();
                // A null type throws NullPointerException here, and the remaining slots are not
                // loaded.
                Intrinsics.checkNotNull(type5);
                // The substring match is case-sensitive because ignoreCase is false: video/mp4
                // picks the thumbnail, while Video/MP4 or image/png falls through to the file.
                if (StringsKt.contains(type5, "video", false)) {
                    // requireContext() throws IllegalStateException if the fragment is detached.
                    // The request is built before binding is checked, but nothing is placed into a
                    // view until into() is called.
                    RequestBuilder<Drawable> type11 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(0).getThumbnail()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding mBinding = this.binding;
                    if (mBinding != null) {
                        type11.into(mBinding.imgCollection1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    RequestBuilder<Drawable> type12 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(0).getFile()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding2 = this.binding;
                    if (binding2 != null) {
                        type12.into(binding2.imgCollection1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            // Example: a two-item list of video/mp4 then image/jpeg fills imgCollection1 from item
            // 0's thumbnail and imgCollection2 from item 1's file; slots 3 and 4 keep their
            // current image.
            if (list.size() >= 2) {
                type4 = list.get(1).getType();
                Intrinsics.checkNotNull(type4);
                if (StringsKt.contains(type4, "video", false)) {
                    RequestBuilder<Drawable> o = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(1).getThumbnail()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding3 = this.binding;
                    if (binding3 != null) {
                        o.into(binding3.imgCollection2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    RequestBuilder<Drawable> o2 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(1).getFile()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding4 = this.binding;
                    if (binding4 != null) {
                        o2.into(binding4.imgCollection2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            if (list.size() >= 3) {
                type3 = list.get(2).getType();
                Intrinsics.checkNotNull(type3);
                if (StringsKt.contains(type3, "video", false)) {
                    RequestBuilder<Drawable> o3 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(2).getThumbnail()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding5 = this.binding;
                    if (binding5 != null) {
                        o3.into(binding5.imgCollection3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    RequestBuilder<Drawable> o4 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(2).getFile()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding6 = this.binding;
                    if (binding6 != null) {
                        o4.into(binding6.imgCollection3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
            // Fourth and last slot; no item past index 3 is ever read.
            if (list.size() >= 4) {
                type = list.get(3).getType();
                Intrinsics.checkNotNull(type);
                if (StringsKt.contains(type, "video", false)) {
                    RequestBuilder<Drawable> o5 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(3).getThumbnail()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding7 = this.binding;
                    if (binding7 != null) {
                        o5.into(binding7.imgCollection4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    RequestBuilder<Drawable> o6 = (RequestBuilder<Drawable>) Glide.with(requireContext()).load(list.get(3).getFile()).placeholder((int) R.drawable.ic_media_placeholder);
                    StorageSelectionBinding binding8 = this.binding;
                    if (binding8 != null) {
                        o6.into(binding8.imgCollection4);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            }
        }
    }
}
