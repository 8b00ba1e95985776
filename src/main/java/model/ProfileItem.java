package model;

/**
 * One profile of the account as GET /user/profile lists it ({id, name, image}). An id of -1 marks
 * the "Add" tile. editable shows the tile's edit pencil. Stored as JSON in the preferences.
 */
public final class ProfileItem {
    private final Integer id;
    private final String name;
    private final String image;
    public Boolean editable;

    public ProfileItem(Integer id, String name, String image, Object unused, Boolean editable, int defaults) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.editable = (defaults & 16) != 0 ? Boolean.FALSE : editable;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getProfileImage() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getUserId() {
        return this.name;
    }

    public String getImage() {
        return this.image;
    }

    public String getProfileName() {
        return this.image;
    }

    public String getImageUrl() {
        return this.image;
    }
}
