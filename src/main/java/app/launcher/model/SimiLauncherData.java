/*
 * Gson model wrapping the simi_launcher object; equality, hash and text all defer to that one
 * field.
 */
package app.launcher.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SimiLauncherData {
    @SerializedName("simi_launcher")
    private SimiLauncher simiLauncher;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimiLauncherData)) {
            return false;
        }
        SimiLauncherData simiLauncherData = (SimiLauncherData) other;
        if (!Intrinsics.areEqual(this.simiLauncher, simiLauncherData.simiLauncher)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SimiLauncher launcher = this.simiLauncher;
        // Null hashes to 0, and so does the default chain, because its nested GalleRix holds a
        // null value.
        return launcher == null ? 0 : launcher.hashCode();
    }

    public SimiLauncherData() {
        // Fills in a default SimiLauncher that holds a default GalleRix, so JSON without
        // simi_launcher still leaves this field non-null.
        this.simiLauncher = new SimiLauncher(null, 1);
    }

    // Bit 0 of mask selects the default value; otherwise the field stays null.
    public SimiLauncherData(SimiLauncher simiLauncher, int mask) {
        this.simiLauncher = (mask & 1) != 0 ? new SimiLauncher(null, 1) : null;
    }

    @Override
    public String toString() {
        // The printed label is Data, not the class name.
        return "Data(simiLauncher=" + this.simiLauncher + ")";
    }
}
