/*
 * Declares an abstract subclass of x whose three abstract getters return an AppsDao, a ProfileDao
 * and a ProfileDao2.
 */
package com.ralvemex.app.database;

import app.allapps.AppsDao;
import app.allapps.ProfileDao;
import app.allapps.ProfileDao2;

import app.database.x;

public abstract class AppDatabase extends x {

    public abstract AppsDao getAppInfoDao();

    public abstract ProfileDao getProfileDao();

    public abstract ProfileDao2 getScreenSaverDao();

}
