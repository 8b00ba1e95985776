/*
 * Updates an existing profile's name without an image. The user id is set at construction and
 * copied into each instance made by invoke and create, then appended to the profile request path.
 * The name goes into a map under profile_name, the AppUtils headers are added, and the request
 * goes to UpdateProfileNameCallback. Unlike the create path, no JSON body is built: the name is
 * passed as a map to the same builder type the image requests use.
 */
package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import java.util.HashMap;

import app.popup.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$2", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateProfileNameCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddProfileFragment fragment;
    // Identifies the profile to update and forms the last segment of the request path.
    public final int userId;

    public UpdateProfileNameCoroutine(AddProfileFragment fragment, int i, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.userId = i;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        UpdateProfileNameCoroutine coroutine = new UpdateProfileNameCoroutine(this.fragment, this.userId, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UpdateProfileNameCoroutine(this.fragment, this.userId, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the resumed value carries a failure, before any input is read.
        kotlin.ResultKt.throwOnFailure(result);
        HashMap hashMap = new HashMap();
        FragmentAddProfileBinding binding = this.fragment.binding;
        hashMap.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        // String concatenation puts the id last; for example, userId 42 makes the path end in
        // /profile/42.
        t1.c_2.c_3 builder = new t1.c_2.c_3("https://service.example/user/profile/" + this.userId);
        builder.c(hashMap);
        builder.a(AppUtils.INSTANCE.getHeaders());
        builder.a = 3;
        // The callback gets the fragment so it can dismiss the dialog, show toasts and navigate
        // once the response arrives.
        new t1.c_2(builder).e(new UpdateProfileNameCallback(this.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
