/*
 * Coroutine body that sends the profile as a multipart request carrying the gender code, the
 * birth-date text and the picked image file. SubmitCallback handles the reply.
 * BirthDateClickListener launches it only when the fragment holds an image file.
 */
package app.profile;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import app.network.NetworkRequest;
import app.popup.AppUtils;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "CompleteProfileFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ralvemex.app.ui.complete_profile.CompleteProfileFragment$setClickListener$3$1"
)
public final class CompleteProfileSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompleteProfileFragment fragment;

   public CompleteProfileSubmit(CompleteProfileFragment fragment, Continuation<? super CompleteProfileSubmit > completion) {
      super(2, (Continuation) completion);
      this.fragment=fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the value passed in is a failure; with no suspension points, this is the only
      // such check.
      kotlin.ResultKt.throwOnFailure($result);
      String url;
      HashMap<String, String> params;
      HashMap<String, File> files;
      params = new HashMap<>();
      // fragment.message holds the gender code set by GenderMenuListener; a HashMap accepts a null
      // value here if no gender was picked.
      params.put("gender", this.fragment.message);
      params.put("date_of_birth", String.valueOf(fragment.binding.dateOfBirthInput.getText()));
      files = new HashMap<>();
      File imageFile = this.fragment.imageFile;
      files.put("image", imageFile);
      url = "https://api.example/user/complete-profile";
      // The builder collects the URL, files, form parameters and the shared headers from AppUtils
      // before the request is built from it and fired with fetchJson.
      NetworkRequest.MultipartBuilder builder = new NetworkRequest.MultipartBuilder<>(url);
      builder.addFiles(files);
      builder.addParameters(params);
      builder.addHeaders(AppUtils.INSTANCE.getHeaders());
      builder.priority = 3;
      NetworkRequest request = new NetworkRequest<>(builder);
      request.fetchJson(new SubmitCallback(fragment));
      return Unit.INSTANCE;
   }

   // Builds a fresh instance bound to the given completion and runs its body at once, returning
   // Unit since nothing suspends.
   @Override
   public Object invoke(Object scope, Object completion) {
      CompleteProfileSubmit submit = new CompleteProfileSubmit(this.fragment, (Continuation) completion);
      submit.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new CompleteProfileSubmit(this.fragment, (Continuation) completion));
   }

}
