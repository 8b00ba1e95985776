package model;

import java.util.ArrayList;

/**
 * The answer of GET /user/profile: a message and the account's profiles.
 */
public final class ProfileResponse {
    private final String message;
    private final ArrayList<ProfileItem> profiles;

    public ProfileResponse(String message, ArrayList<ProfileItem> profiles) {
        this.message = message;
        this.profiles = profiles;
    }

    public String getMessage() {
        return this.message;
    }

    public ArrayList<ProfileItem> getProfiles() {
        return this.profiles;
    }
}
