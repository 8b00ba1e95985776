package gallerix

import app.apps.SettingsUseCases
import app.remote.ApiService

/** The remote data source the target-ad requests go through. */
internal val SettingsUseCases.remoteDataSource: ApiService
    get() = repository
