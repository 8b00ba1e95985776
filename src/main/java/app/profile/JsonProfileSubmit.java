/*
 * Coroutine body for a profile without an image. It posts gender and birth date as a JSON body
 * with the shared headers and lets JsonSubmitCallback handle the reply. BirthDateClickListener
 * launches it when the fragment has no image file.
 */
package app.profile;

import com.ralvemex.app.ui.complete_profile.CompleteProfileFragment;

import app.network.NetworkRequest;
import app.popup.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

@DebugMetadata(
   f = "CompleteProfileFragment.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ralvemex.app.ui.complete_profile.CompleteProfileFragment$setClickListener$3$2"
)
public final class JsonProfileSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompleteProfileFragment fragment;

   public JsonProfileSubmit(CompleteProfileFragment fragment, Continuation<? super JsonProfileSubmit > completion) {
      super(2, (Continuation) completion);
      this.fragment=fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      String url;
      JSONObject body;
      url = "https://api.example/user/complete-profile";
      body=new JSONObject();
      try {
         // JSONObject.put with a null value removes the key, so if no gender was picked the body
         // carries only date_of_birth.
         body.put("gender", fragment.message);
         // The date text is sent as it stands, with no format check here.
         body.put("date_of_birth", String.valueOf(fragment.binding.dateOfBirthInput.getText()));
      } catch (JSONException e) {
         e.printStackTrace();
      }

      NetworkRequest.JsonBodyBuilder builder = new NetworkRequest.JsonBodyBuilder<>(url);
      builder.setJsonBody(body);
      builder.addHeaders(AppUtils.INSTANCE.getHeaders());
      builder.priority = 3;
      NetworkRequest request = new NetworkRequest<>(builder);
      request.fetchJson(new JsonSubmitCallback(fragment));
      return Unit.INSTANCE;
   }

   // Creates a fresh instance for the given completion and runs its body directly; it returns Unit
   // because the body never suspends.
   @Override
   public Object invoke(Object scope, Object completion) {
      JsonProfileSubmit submit = new JsonProfileSubmit(this.fragment, (Continuation) completion);
      submit.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   // The coroutine machinery gets a new instance bound to its completion here before running
   // invokeSuspend on it.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new JsonProfileSubmit(this.fragment, (Continuation) completion));
   }

}
