/*
 * Builds the navigation action that carries a Results object to the media preview screen.
 * toMediaPreview creates an ActionToMediaPreview that holds the argument in a map. Navigation then
 * reads getActionId for the route and getArguments for a Bundle, where the Results is stored as
 * either Parcelable or Serializable depending on its class. equals and hashCode depend on the held
 * Results, so two actions with equal arguments match.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.simiconnect.similauncher.R;
import com.ralvemex.app.models.get_media.Results;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentDirections {

    public static ActionToMediaPreview toMediaPreview(Results Results) {
        return new ActionToMediaPreview(Results);
    }

    public static class ActionToMediaPreview implements NavDirections {

        /**
         * A raw map keyed by argument name; only "Results" is stored, and the constructor makes
         * sure it is non-null.
         */
        private final HashMap arguments = new HashMap();

        private ActionToMediaPreview(Results Results) {
            // Fails early, so a missing argument surfaces where the action is built rather than at
            // the destination.
            if (Results == null) {
                throw new IllegalArgumentException("Argument \"Results\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("Results", Results);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            if (this.arguments.containsKey("Results")) {
                Results Results = (Results) this.arguments.get("Results");
                // The type test checks the Results class, not the instance, so the branch taken is
                // fixed for the type; a null value would also take the Parcelable path.
                if (Parcelable.class.isAssignableFrom(Results.class) || Results == null) {
                    __outResult.putParcelable("Results", (Parcelable) Parcelable.class.cast(Results));
                } else if (Serializable.class.isAssignableFrom(Results.class)) {
                    __outResult.putSerializable("Results", (Serializable) Serializable.class.cast(Results));
                } else {
                    // Reached only when the Results type is neither Parcelable nor Serializable,
                    // which turns the mismatch into a failure when navigating.
                    throw new UnsupportedOperationException(Results.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __outResult;
        }

        @Override
        public int getActionId() {
            // The navigation-graph action that leads from the gallery to the media preview.
            return R.id.action_galleryFragment_to_mediaPreviewFragment;
        }

        @SuppressWarnings("unchecked")
        public Results getResults() {
            return (Results) arguments.get("Results");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionToMediaPreview.class != object.getClass()) {
                return false;
            }
            ActionToMediaPreview that = (ActionToMediaPreview) object;
            // Two actions differ if only one holds the argument; otherwise the held Results decide
            // through their own equals.
            if (arguments.containsKey("Results") != that.arguments.containsKey("Results")) {
                return false;
            }
            return getResults() != null ? getResults().equals(that.getResults()) : that.getResults() == null;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds in the argument without failing on null, then mixes in a fixed constant; e.g.
            // a Results hash of 5 gives (31+5)*31 = 1116 before the constant is added.
            result = 31 * result
                    + (getResults() != null ? getResults().hashCode() : 0);
            result = 31 * result + 2131296327;
            return result;
        }

        @Override
        public String toString() {
            return "ActionGalleryFragmentToMediaPreviewFragment("
                    + "actionId="
                    + R.id.action_galleryFragment_to_mediaPreviewFragment
                    + "){"
                    + "Results="
                    + getResults()
                    + "}";
        }
    }
}
