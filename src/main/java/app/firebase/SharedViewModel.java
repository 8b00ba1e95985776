/*
 * Extends BaseDataSource and creates its own AuthHolder, whose auth starts unset.
 */
package app.firebase;

import app.network.BaseDataSource;

public final class SharedViewModel extends BaseDataSource {

    public AuthHolder helper;

    public SharedViewModel() {
        this.helper = new AuthHolder();

    }

}
