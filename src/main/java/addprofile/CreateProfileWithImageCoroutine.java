package addprofile;

import com.ralvemex.app.ui.add_profile.AddProfileFragment;

import databinding.FragmentAddProfileBinding;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import app.popup.AppUtils;

@oc.e_2(c = "com.ralvemex.app.ui.add_profile.AddProfileFragment$addProfileNameResponseObserver$1$3", f = "AddProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class CreateProfileWithImageCoroutine extends oc.h_2 implements tc.p {
    public final AddProfileFragment fragment;

    public CreateProfileWithImageCoroutine(AddProfileFragment fragment, mc.d_2<? super CreateProfileWithImageCoroutine> continuation) {
        super(2, (mc.d_2) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object g(Object scope, Object continuation) {
        // A fresh instance is built and k() is run on it directly, so the request starts before
        // unit is returned.
        CreateProfileWithImageCoroutine coroutine = new CreateProfileWithImageCoroutine(this.fragment, (mc.d_2) continuation);
        jc.j_2 unit = jc.j_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final mc.d_2<jc.j_2> b(Object value, mc.d_2<?> continuation) {
        return (mc.d_2<jc.j_2>) (mc.d_2) new CreateProfileWithImageCoroutine(this.fragment, (mc.d_2) continuation);
    }

    @Override
    public final Object k(Object result) {
        androidx.navigation.fragment.b_2.n(result);
        HashMap hashMap = new HashMap();
        FragmentAddProfileBinding binding = this.fragment.mBinding;
        hashMap.put("profile_name", String.valueOf(binding.profileNameInput.getText()));
        HashMap hashMap2 = new HashMap();
        File file = this.fragment.imageFile;
        // imageFile must be set before this runs. If it is null, this throws before the builder is
        // created.
        Objects.requireNonNull(file);
        hashMap2.put("image", file);
        t1.c_2.c_3 builder = new t1.c_2.c_3("https://service.example/user/profile");
        builder.b(hashMap2);
        builder.a(AppUtils.INSTANCE.getHeaders());
        builder.c(hashMap);
        // All four profile requests set this same value.
        builder.a = 3;
        new t1.c_2(builder).e(new CreateProfileWithImageCallback(this.fragment));
        return jc.j_2.a;
    }
}
