package loginui

import app.network.Resource
import com.ralvemex.app.ui.login.LoginViewModel

suspend fun LoginViewModel.checkDeviceFromServer(params:HashMap<String,String>,token: String){
    try {
        val response = deviceInfo.apiService.checkDevice(params, token = token)
        // A SUCCESS with null data is posted as an error, so observers of a success can rely on
        // non-null data.
        if(response.status == Resource.Status.SUCCESS &&response.data!=null){
            checkDeviceLiveData.value = response
        }else{
            checkDeviceLiveData.value = Resource.error(response.message ?:"Error Occurred!",null)
        }
    }catch (e:Exception){
        checkDeviceLiveData.value = Resource.error(e.message ?:"Error Occurred!",null)
    }
}
