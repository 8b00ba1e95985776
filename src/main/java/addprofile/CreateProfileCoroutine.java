/*
 * Sends the create-profile request when no image is attached. It builds a JSON object holding
 * profile_name from the fragment's name input and configures a request builder with that body and
 * the AppUtils headers. It then hands the built request to CreateProfileCallback. invoke creates a
 * fresh instance for the given continuation and calls invokeSuspend directly; nothing here
 * suspends, so the call returns once the request has been handed off.
 */
package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.popup.AppUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$4", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateProfileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AddProfileFragment fragment;

    public CreateProfileCoroutine(AddProfileFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CreateProfileCoroutine coroutine = new CreateProfileCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CreateProfileCoroutine(this.fragment, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the resumed value carries a failure, before any request is built.
        kotlin.ResultKt.throwOnFailure(result);
        JSONObject jSONObject = new JSONObject();
        try {
            FragmentAddProfileBinding binding = this.fragment.binding;
            jSONObject.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with an empty JSON
            // object.
            e.printStackTrace();
        }
        t1.c_2.d_2 builder = new t1.c_2.d_2("https://service.example/user/profile");
        builder.b(jSONObject);
        builder.a(AppUtils.INSTANCE.getHeaders());
        builder.a = 3;
        // The callback gets the fragment so it can dismiss the dialog, show toasts and navigate
        // once the response arrives.
        new t1.c_2(builder).e(new CreateProfileCallback(this.fragment));
        return kotlin.Unit.INSTANCE;
    }
}
