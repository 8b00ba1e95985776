/*
 * Holds one ad media item as Gson reads it from JSON, with the @SerializedName keys mapping server
 * fields such as created_at onto the fields. The constructor takes every field plus an int mask,
 * and each set bit replaces the matching argument with null. The getters return the raw values,
 * except getDuration, which turns a missing duration into 0. equals and hashCode cover all nine
 * fields, while toString prints only the first five.
 */
package ads;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One target ad's media: where to load it from, its type ("image…" plays as an image, anything
 * else as a video) and how long it shows, in seconds. The int constructor argument marks, bit by
 * bit from the first field, which fields take their default (null).
 */
public final class Media implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String type;
    @SerializedName("duration")
    private Integer duration;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("size")
    private Double size;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Bit n, counting from 0, nulls the nth parameter. For example, defaults = 6 (2 + 4) stores
     * null for name and url and keeps the other seven arguments; 0 keeps them all and 511 nulls
     * them all.
     */
    public Media(Integer id, String name, String url, String type, Integer duration, String thumbnail,
                 Double size, String createdAt, String updatedAt, int defaults) {
        this.id = (defaults & 1) != 0 ? null : id;
        this.name = (defaults & 2) != 0 ? null : name;
        this.url = (defaults & 4) != 0 ? null : url;
        this.type = (defaults & 8) != 0 ? null : type;
        this.duration = (defaults & 16) != 0 ? null : duration;
        this.thumbnail = (defaults & 32) != 0 ? null : thumbnail;
        this.size = (defaults & 64) != 0 ? null : size;
        this.createdAt = (defaults & 128) != 0 ? null : createdAt;
        this.updatedAt = (defaults & 256) != 0 ? null : updatedAt;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    /** Seconds; 0 when the server sent none. */
    public int getDuration() {
        // Unboxing a null Integer would throw, so null is checked before the value is returned as
        // an int.
        return duration == null ? 0 : duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Media)) return false;
        Media other = (Media) o;
        // Every field takes part, so two items with the same id but a different size or timestamp
        // are unequal.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(url, other.url) && Objects.equals(type, other.type)
                && Objects.equals(duration, other.duration) && Objects.equals(thumbnail, other.thumbnail)
                && Objects.equals(size, other.size) && Objects.equals(createdAt, other.createdAt)
                && Objects.equals(updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, url, type, duration, thumbnail, size, createdAt, updatedAt);
    }

    @Override
    public String toString() {
        return "Media(id=" + id + ", name=" + name + ", url=" + url + ", type=" + type
                + ", duration=" + duration + ")";
    }
}
