package groupselection

import com.ralvemex.app.ui.group_selection.GroupSelectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the user's groups for one application type; the result goes to mutableResult.
 */
class RequestBlock(
    private val vm: GroupSelectionViewModel, private val params: HashMap<String, String>,
    private val applicationType: Int, c: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = vm.groupsRepository.repository
        vm.mutableResult.value =
            repository.getUserGroups(params, applicationType)
    }
}
