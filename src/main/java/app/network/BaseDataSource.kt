/*
 * Turns Retrofit calls and Firebase sign-in into a Resource whose status is 1 on success or 2 on
 * failure, catching exceptions instead of throwing them. getResult runs the call, remembers any
 * rejection-reason header, and maps failed HTTP responses to user-facing strings from SimiApp
 * resources. On 401 it sets updateAvailable, and on group removal it sets connected.
 * getFireBaseResult awaits a user and forces a fresh ID token before reporting success. Both
 * methods build failures through error.
 */
package app.network

import android.util.Log
import com.google.firebase.auth.FirebaseUser as UserModel
import com.google.firebase.auth.FirebaseAuth
import com.google.android.gms.tasks.Tasks
import com.simiconnect.similauncher.R
import com.ralvemex.app.SimiApp
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class BaseDataSource {
    suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            val header = response.headers()
            var rejection_message:String? = null
            // If the header repeats, the last value wins; it is read only in the else branch
            // below.
            header.forEach {
                if(it.first == "rejection-reason") {
                    rejection_message = it.second
                    Log.e("reason", rejection_message!!)
                }
            }
            // A successful response with a null body, such as a 204, falls through to the final
            // error with status 2.
            if(response.isSuccessful) {
                val body = response.body()
                // status 1 marks a successful result
                if(body != null) return Resource(1, body, null)
            } else {
                when(response.code()) {
                    500 -> {
                        return error(SimiApp.instance.getString(R.string.internal_server_error))
                    }
                    401 -> {
                        // The flag is set on the main thread and never awaited, so the error is
                        // returned before the flag changes.
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                SimiApp.instance?.updateAvailable?.setValue(true)
                            }
                        }
                        return error(SimiApp.instance.getString(R.string.subscription_expired))
                    }
                    else -> {
                        // The comparison is exact and case-sensitive against the header value.
                        if(rejection_message == "Group member not found!") {
                            Log.e("reason", "In group deletion block")
                            GlobalScope.launch {
                                withContext(Dispatchers.Main) {
                                    SimiApp.instance?.connected?.setValue(true)
                                }
                            }
                            return error(SimiApp.instance.getString(R.string.removed_from_the_group))
                        }
                        response.errorBody()?.let {
                            var jsonObject: JSONObject? = null
                            try {
                                // The error body can be read only once, so it is consumed here.
                                val jsonStr = it.string()
                                jsonObject = JSONObject(jsonStr)
                                // A missing app_message key throws, which sends control to the
                                // catch. For example, {"app_message":["X"]} gives "X",
                                // {"app_message":[]} gives server_issue, and {"message":"Bad"}
                                // gives "Bad".
                                val messages = jsonObject.getJSONArray("app_message")
                                if(messages != null && messages.length() > 0) {
                                    return error(messages.getString(0))
                                }
                                return error(SimiApp.instance.getString(R.string.server_issue))
                            } catch (ex: JSONException) {
                               // jsonObject is still null when the body is not valid JSON, so the
                               // result falls back to server_issue.
                               val message = jsonObject?.optString("message")
                               return error(if (message.isNullOrEmpty()) SimiApp.instance.getString(R.string.server_issue) else message)
                            }

                        }
                    }
                }
            }
            // This is reached when a response has no error body, or when it succeeds with no body.
            return error(response.message())
        } catch (e: Exception) {
            e.printStackTrace()
            return error(e.message ?: e.toString())
        }
    }

    suspend fun <T> getFireBaseResult(fetchToken: () -> Deferred<UserModel?>): Resource<UserModel> {
        try {
            val user  = fetchToken().await()
            if (user != null) {
                // Tasks.await blocks, so it runs on the IO dispatcher. If the token task fails, it
                // throws into the catch below.
                withContext(Dispatchers.IO) { Tasks.await(user.getIdToken(true)) } ?: run {
                    return error("Invalid Email or Password")
                }
                return Resource(1, user, null)
            }

        } catch (e: Exception) {
            Log.d("**********", "messageException: ${e.message}")
            e.printStackTrace()
            return error(e.message ?: e.toString())
        }
        // This is reached only when the awaited user is null.
        return error("Invalid Email or Password")
    }

    // status 2 marks a failed result carrying only a message
    fun <T> error(message: String): Resource<T> {
        return Resource(2, null, message)
    }

}
