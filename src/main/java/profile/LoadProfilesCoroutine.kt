package profile

import com.ralvemex.app.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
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
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableUser.postValue(viewModel.profileRepository.getMedia(headers))
    }
}
