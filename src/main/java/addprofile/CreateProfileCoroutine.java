package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import org.json.JSONException;
import org.json.JSONObject;

import app.popup.AppUtils;

@oc.e_2(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$4", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateProfileCoroutine extends oc.h_2 implements tc.p {
    public final AddProfileFragment fragment;

    public CreateProfileCoroutine(AddProfileFragment fragment, mc.d_2<? super CreateProfileCoroutine> continuation) {
        super(2, (mc.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        // Runs k() on a fresh instance directly, so the request starts before unit is returned.
        CreateProfileCoroutine coroutine = new CreateProfileCoroutine(this.fragment, (mc.d_2) continuation);
        jc.j_2 unit = jc.j_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final mc.d_2<jc.j_2> b(Object value, mc.d_2<?> continuation) {
        return (mc.d_2<jc.j_2>) (mc.d_2) new CreateProfileCoroutine(this.fragment, (mc.d_2) continuation);
    }

    @Override
    public final Object k(Object result) {
        androidx.navigation.fragment.b_2.n(result);
        JSONObject jSONObject = new JSONObject();
        // The key is a fixed literal and the value is a String, so the catch is not expected to
        // run. If it did, the body would be sent without profile_name.
        try {
            FragmentAddProfileBinding binding = this.fragment.mBinding;
            jSONObject.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        t1.c_2.d_2 builder = new t1.c_2.d_2("https://service.example/user/profile");
        builder.b(jSONObject);
        builder.a(AppUtils.INSTANCE.getHeaders());
        // All four profile requests set this same value.
        builder.a = 3;
        new t1.c_2(builder).e(new CreateProfileCallback(this.fragment));
        return jc.j_2.a;
    }
}
