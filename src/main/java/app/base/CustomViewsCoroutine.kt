package app.base

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Shows the stored background on the custom views page.
 */
class CustomViewsCoroutine(
    private val fragment: CustomViewsFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CustomViewsRenderBackground(fragment).renderBackground()
    }
}
