package app.home

import app.allapps.ProfileDao2
import app.model3.Profile
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ProfileDao2.getProfile as a suspend call.
 */
suspend fun ProfileDao2.getProfile(userId: String): Profile? =
    suspendCoroutineUninterceptedOrReturn { continuation -> getProfile(userId, continuation) }
