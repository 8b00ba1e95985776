package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel

/**
 * The outcome is delivered only through userLiveData; exceptions are caught, and nothing is
 * returned to the caller.
 */
suspend fun LoginViewModel.getUserRequestToServer(params:HashMap<String,String>){
    try {
        val response = authRepository2.repository.getUser(params)
        if(response.status == Resource.Status.SUCCESS&& response.data!=null){
            userLiveData.value = response
        }else{
            userLiveData.value = Resource.error(response.message ?:"Error Occurred!",null)
        }
    }catch (e:Exception){
        userLiveData.value = Resource.error(e.message ?: "Error Occurred!",null)
    }
}
