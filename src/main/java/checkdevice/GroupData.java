/*
 * Gson model for the group block of a device-check response: group id, name, image and an exist
 * flag, each read from the JSON key named in its SerializedName annotation. Both constructors
 * leave all four fields null, and there are no setters, so values arrive only by reflection, as
 * Gson sets them. Callers read the fields through the getters, any of which may return null.
 * toString, equals and hashCode cover all four fields.
 */
package checkdevice;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GroupData {

    @SerializedName(value = "group_id")
    private Integer groupId = null;

    @SerializedName(value = "group_name")
    private String groupName = null;

    @SerializedName(value = "group_image")
    private String groupImage = null;

    @SerializedName(value = "exist")
    private Boolean exist = null;

    public GroupData() {
        this(null, null, null, null, 15);
    }

    /**
     * The value is a boxed Boolean that stays null unless set from JSON, so unboxing it directly
     * can throw NullPointerException.
     */
    public final Boolean getExist() {
        return exist;
    }

    public final Integer getGroupId() {
        return groupId;
    }

    public final String getGroupImage() {
        return groupImage;
    }

    public final String getGroupName() {
        return groupName;
    }

    @Override
    public String toString() {
        Integer num = this.groupId;
        String str = this.groupName;
        String str2 = this.groupImage;
        Boolean bool = this.exist;
        // The text starts with Data( rather than the class name, so log output reads
        // Data(groupId=..., groupName=..., groupImage=..., exist=...).
        return "Data(groupId=" + num + ", groupName=" + str + ", groupImage=" + str2 + ", exist=" + bool + ")";
    }

    @Override
    public boolean equals(Object obj) {
        // All four fields are compared with Intrinsics.areEqual, so two all-null instances are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupData)) {
            return false;
        }
        GroupData data = (GroupData) obj;
        if (!Intrinsics.areEqual(this.groupId, data.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, data.groupName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupImage, data.groupImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exist, data.exist)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.groupId;
        // Each step multiplies by 31 and counts null as 0. For example, groupId 5 with the other
        // fields null gives ((5*31+0)*31+0)*31+0 = 148955.
        int result = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.groupName;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.groupImage;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Boolean bool = this.exist;
        // Boolean.hashCode is 1231 for true and 1237 for false.
        return result3 + (bool != null ? bool.hashCode() : 0);
    }

    // The arguments are ignored; every field starts out null.
    public GroupData(Integer groupId, String groupName, String groupImage, Boolean exist, int mask) {
        this.groupId = null;
        this.groupName = null;
        this.groupImage = null;
        this.exist = null;
    }
}
