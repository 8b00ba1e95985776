/*
 * Holds one media record read from JSON by Gson, with each property bound to a snake_case key
 * through the aliased SerializedName annotation.
 */
package com.ralvemex.app.models.get_media

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 */
data class Results(
    @b_2("id") var id: Int? = null,
    @b_2("name") var name: String? = null,
    @b_2("created_at") var createdAt: String? = null,
    @b_2("thumbnail") var thumbnail: String? = null,
    @b_2("file") var file: String? = null,
    @b_2("type") var type: String? = null,
    @b_2("size") var size: Double? = null,
    @b_2("duration") var duration: Int? = null,
    @b_2("type_main") var typeMain: Int? = null
): Serializable
