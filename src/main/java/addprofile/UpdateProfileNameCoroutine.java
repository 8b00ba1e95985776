package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import java.util.HashMap;

import app.popup.AppUtils;

@oc.e_2(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$2", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateProfileNameCoroutine extends oc.h_2 implements tc.p {
    public final AddProfileFragment fragment;
    public final int userId;

    public UpdateProfileNameCoroutine(AddProfileFragment fragment, int i, mc.d_2<? super UpdateProfileNameCoroutine> continuation) {
        super(2, (mc.d_2) continuation);
        this.fragment = fragment;
        this.userId = i;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        // A fresh instance is built and k() is run on it directly, so the request starts before
        // unit is returned.
        UpdateProfileNameCoroutine coroutine = new UpdateProfileNameCoroutine(this.fragment, this.userId, (mc.d_2) continuation);
        jc.j_2 unit = jc.j_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final mc.d_2<jc.j_2> b(Object value, mc.d_2<?> continuation) {
        return (mc.d_2<jc.j_2>) (mc.d_2) new UpdateProfileNameCoroutine(this.fragment, this.userId, (mc.d_2) continuation);
    }

    @Override
    public final Object k(Object result) {
        androidx.navigation.fragment.b_2.n(result);
        HashMap hashMap = new HashMap();
        FragmentAddProfileBinding binding = this.fragment.mBinding;
        hashMap.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        // Uses the same builder class as the image variant, just without calling b() with a file
        // map.
        t1.c_2.c_3 builder = new t1.c_2.c_3("https://service.example/user/profile/" + this.userId);
        builder.c(hashMap);
        builder.a(AppUtils.INSTANCE.getHeaders());
        // All four profile requests set this same value.
        builder.a = 3;
        new t1.c_2(builder).e(new UpdateProfileNameCallback(this.fragment));
        return jc.j_2.a;
    }
}
