/*
 * Sends the create-profile request with a chosen image. It puts the name input into one map under
 * profile_name and the fragment's imageFile into a second map under image. It passes both maps,
 * with the AppUtils headers, to a different builder type from the no-image path, then hands the
 * request to CreateProfileWithImageCallback. invoke makes a fresh instance for the continuation
 * and calls invokeSuspend at once; nothing suspends, so it returns after the hand-off.
 */
package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.popup.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$3", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateProfileWithImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddProfileFragment fragment;

    public CreateProfileWithImageCoroutine(AddProfileFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CreateProfileWithImageCoroutine coroutine = new CreateProfileWithImageCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CreateProfileWithImageCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the resumed value carries a failure, before any input is read.
        kotlin.ResultKt.throwOnFailure(result);
        HashMap hashMap = new HashMap();
        FragmentAddProfileBinding binding = this.fragment.binding;
        hashMap.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        HashMap hashMap2 = new HashMap();
        File file = this.fragment.imageFile;
        // The fragment must hold an image file by this point; a null file throws
        // NullPointerException here, before any request is built.
        Objects.requireNonNull(file);
        hashMap2.put("image", file);
        t1.c_2.c_3 builder = new t1.c_2.c_3("https://service.example/user/profile");
        // The file map goes to b and the text map to c, the same split
        // UpdateProfileWithImageCoroutine uses with this builder type.
        builder.b(hashMap2);
        builder.a(AppUtils.INSTANCE.getHeaders());
        builder.c(hashMap);
        builder.a = 3;
        // The callback gets the fragment so it can dismiss the dialog, show toasts and navigate
        // once the response arrives.
        new t1.c_2(builder).e(new CreateProfileWithImageCallback(this.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
