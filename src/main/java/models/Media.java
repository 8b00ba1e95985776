/*
 * Gson model for one media file record: id, timestamps, name, thumbnail and file paths, type
 * fields, size, duration and import source. Each field maps to a snake_case JSON key. Every field
 * starts null and has no setter, so values arrive through Gson's reflective field writes during
 * deserialization. Only file and type have getters, while toString, equals and hashCode cover all
 * eleven fields.
 */
package models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Media {

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("created_at")
    private String createdAt = null;
    @SerializedName("updated_at")
    private String updatedAt = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("thumbnail")
    private String thumbnail = null;
    @SerializedName("file")
    private String file = null;

    public final String getFile() {
        // Stays null when the JSON has no "file" key, so callers must handle null.
        return this.file;
    }

    public final String getType() {
        // A method may read a field declared further down the class, so this getter's position is
        // harmless.
        return this.type;
    }

    /**
     * "type" holds text while "type_main" is a separate numeric key.
     */
    @SerializedName("type")
    private String type = null;
    @SerializedName("type_main")
    private Integer  typeMain = null;
    /**
     * Declared as Double, so fractional sizes parse without loss.
     */
    @SerializedName("size")
    private Double size = null;
    @SerializedName("duration")
    private Integer  duration = null;
    @SerializedName("import_from")
    private String importFrom = null;

    // Arguments are ignored; all fields keep their null defaults.
    public Media(Integer id, String createdAt, String updatedAt, String name, String thumbnail, String file, String type, Integer typeMain,
            Double size, Integer duration, String importFrom, int mask) {}

    public Media() {
        // Delegates with all nulls, and Gson uses this no-argument constructor when it creates
        // instances.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047);
    }


    @Override
    public String toString() {
        return "Media(id=" +  this.id + ", createdAt=" +  this.createdAt + ", updatedAt=" +  this.updatedAt + ", name=" +  this.name + ", thumbnail="
                +  this.thumbnail + ", file=" +  this.file + ", type=" +  this.type + ", typeMain=" +  this.typeMain + ", size=" +  this.size + ", duration=" +  this.duration + ", importFrom=" +  this.importFrom + ")";
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order as h = (h + fieldHash) * 31, with null counting
        // as 0, and importFrom is added last without the multiply. Example: a freshly built Media
        // has every field null, so each step yields 0 and the hash is 0.
        Integer num = this.id;
        int i = 0;
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str = this.createdAt;
        int result2 = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.updatedAt;
        int result3 = (result2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.name;
        int result4 = (result3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.thumbnail;
        int result5 = (result4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.file;
        int result6 = (result5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.type;
        int result7 = (result6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num2 = this.typeMain;
        int result8 = (result7 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Double d = this.size;
        int result9 = (result8 + (d != null ? d.hashCode() : 0)) * 31;
        Integer num3 = this.duration;
        int result10 = (result9 + (num3 != null ? num3.hashCode() : 0)) * 31;
        String str7 = this.importFrom;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return result10 + i;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Media)) {
            return false;
        }
        Media media = (Media) other;
        // Each field pair is compared null-safely, and the first mismatch ends the check with
        // false.
        if (!Intrinsics.areEqual(this.id, media.id) || !Intrinsics.areEqual(this.createdAt, media.createdAt) || !Intrinsics.areEqual(this.updatedAt, media.updatedAt) || !Intrinsics.areEqual(this.name, media.name) || !Intrinsics.areEqual(this.thumbnail, media.thumbnail) || !Intrinsics.areEqual(this.file, media.file) || !Intrinsics.areEqual(this.type, media.type) || !Intrinsics.areEqual(this.typeMain, media.typeMain) || !Intrinsics.areEqual(this.size, media.size) || !Intrinsics.areEqual(this.duration, media.duration) || !Intrinsics.areEqual(this.importFrom, media.importFrom)) {
            return false;
        }
        return true;
    }}
