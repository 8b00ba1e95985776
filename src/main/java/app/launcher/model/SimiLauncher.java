package app.launcher.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the "target_ad" object; equality and hash follow galleRix alone, with null hashing to 0.
 */
public final class SimiLauncher {
    @SerializedName("target_ad")
    private GalleRix galleRix;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimiLauncher)) {
            return false;
        }
        SimiLauncher simiLauncher = (SimiLauncher) other;
        if (!Intrinsics.areEqual(this.galleRix, simiLauncher.galleRix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        GalleRix ad = this.galleRix;
        return ad == null ? 0 : ad.hashCode();
    }

    public SimiLauncher() {
        this.galleRix = new GalleRix(null, 1);
    }

    // Bit 0 of mask selects the default value; otherwise the field stays null.
    public SimiLauncher(GalleRix galleRix, int mask) {
        // The galleRix argument is ignored, so the field is either a fresh default GalleRix or
        // null.
        this.galleRix = (mask & 1) != 0 ? new GalleRix(null, 1) : null;
    }

    @Override
    public String toString() {
        return "SimiLauncher(galleRix=" + this.galleRix + ")";
    }
}
