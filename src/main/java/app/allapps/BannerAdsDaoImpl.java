/*
 * Implements ProfileDao with a constructor that takes an x instance and declares no fields or
 * methods.
 */
package app.allapps;

import app.database.x;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BannerAdsDaoImpl implements ProfileDao {

    public BannerAdsDaoImpl(x __db) {
        super();
        new AtomicBoolean(false);
    }
}
