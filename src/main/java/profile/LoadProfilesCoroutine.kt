package profile

import app.network.Resource
import com.ralvemex.app.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import model.ProfileResponse
import kotlin.coroutines.Continuation

/**
 * Loads the account's profiles (GET /user/profile) and posts the result to the view model's user
 * stream.
 */
class LoadProfilesCoroutine(
    private val viewModel: ProfileViewModel,
    private val headers: HashMap<String, String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileRepository.getMedia(headers)
        viewModel.mutableUser.postValue(result as Resource<ProfileResponse>)
    }
}
