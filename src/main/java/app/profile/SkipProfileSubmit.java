/*
 * Coroutine body that skips the profile step by posting empty gender and birth-date strings as
 * JSON to the same profile endpoint with the shared headers. SkipSubmitCallback handles the reply.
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
   c = "com.ralvemex.app.ui.complete_profile.CompleteProfileFragment$setClickListener$4$1"
)
public final class SkipProfileSubmit extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompleteProfileFragment fragment;

   public SkipProfileSubmit(CompleteProfileFragment fragment, Continuation<? super SkipProfileSubmit > completion) {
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
         // Empty strings, unlike null, keep both keys in the body, so the server receives "gender"
         // and "date_of_birth" with no value.
         body.put("gender", "");
         body.put("date_of_birth", "");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // Built the same way as the JSON profile submit; it differs only in the fixed empty values
      // and the callback.
      NetworkRequest.JsonBodyBuilder builder = new NetworkRequest.JsonBodyBuilder<>(url);
      builder.setJsonBody(body);
      builder.addHeaders(AppUtils.INSTANCE.getHeaders());
      builder.priority = 3;
      NetworkRequest request = new NetworkRequest<>(builder);
      request.fetchJson(new SkipSubmitCallback(fragment));
      return Unit.INSTANCE;
   }

   // Runs the body at once on a fresh instance bound to the completion; Unit is returned because
   // nothing suspends.
   @Override
   public Object invoke(Object scope, Object completion) {
      SkipProfileSubmit submit = new SkipProfileSubmit(this.fragment, (Continuation) completion);
      submit.invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   // Hands the coroutine machinery a new instance for the completion, sharing the same fragment.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new SkipProfileSubmit(this.fragment, (Continuation) completion));
   }

}
