/*
 * Gson-mapped reply to an add-app request holding a status code, a message and an untyped data
 * list; equality and hashing compare all three fields with Objects.equals semantics.
 */
package app.model4;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/** @noinspection ALL*/
public final class AddAppResponse {

    @SerializedName("statusCode")
    private Integer statusCode = null;

    @SerializedName("message")
    private String message = null;

    /**
     * Starts as an empty list, so a response built with the no-arg constructor has non-null data;
     * hashCode calls data.hashCode() without a null check.
     */
    @SerializedName("data")
    private List<Object> data = new ArrayList<>();

    public AddAppResponse() {

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AddAppResponse) {
            AddAppResponse addAppResponse = (AddAppResponse) other;
            if (!Objects.equals(statusCode, addAppResponse.statusCode)) {
                return false;
            }
            if (!Objects.equals(message, addAppResponse.message)) {
                return false;
            }
            if (!Objects.equals(data, addAppResponse.data)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = statusCode;
        int result = (num != null ? num.hashCode() : 0) * 31;
        String str = message;
        // Computes (31*h(statusCode)+h(message))*31+h(data); with null status and message and
        // empty data the result is 1, the hash of an empty list.
        return ((result + (str != null ? str.hashCode() : 0)) * 31 + data.hashCode());
    }

    @Override
    public String toString() {
        return "AddAppResponse(statusCode=" + statusCode + ", message=" + message + ", data=" + data + ")";
    }
}
