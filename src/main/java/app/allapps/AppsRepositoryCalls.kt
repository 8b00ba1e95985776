package app.allapps

import app.model3.AppInfo

/** Stores the apps (INSERT OR REPLACE by package name). */
suspend fun AppsRepository.insertAll(items: List<AppInfo>) = appsDao.insertAll(items)

/** The stored apps not yet allowed. */
suspend fun AppsRepository.getApps(): List<AppInfo> = appsDao.getDisallowedApps()
