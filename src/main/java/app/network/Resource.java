/*
 * Wraps a result value with an int status code and an optional message, a holder that tells
 * callers whether data is ready, failed or still loading. Status defines the codes and their
 * display names, and RESPONSE_STATUS repeats the same values. error and loading build instances,
 * and equality compares all three fields.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;



public final class Resource<T> {

    public final int status;

    public final String message;
    
    /**
     * Unlike status and message, data can be reassigned, and that changes hashCode for a Resource
     * already stored in a hash set or map.
     */
    public T data;


    public Resource(int status, T value, String message) {
        this.status = status;
        data = value;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        else if (!(obj instanceof Resource)) return false;
        else {
            Resource resource = (Resource) obj;
            // Intrinsics.areEqual is a null-safe equals, so two null data values or two null
            // messages count as equal.
            if (this.status != resource.status) return false;
            else if (!Intrinsics.areEqual(this.data, resource.data)) return false;
            else if (!Intrinsics.areEqual(this.message, resource.message)) return false;
            else return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines as (s * 31 + dataHash) * 31 + messageHash, where s is
        // StatusMapper.ordinal(status) and a null field counts as 0.
        int result = StatusMapper.ordinal(status) * 31;
        T d = data;
        result = (result + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.message;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Status.toName prints unknown codes as their number, so status 7 shows as status=7.
        return "Resource(status=" + Status.toName(this.status) + ", data=" + this.data + ", message=" + this.message + ")";
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        // A loading resource has no message; the data passed in, possibly null, is carried as is.
        return new Resource<>(Status.LOADING, data, null);
    }

    /** The status codes: 1 success, 2 error, 3 loading. */
    public static final class Status {
        public static final int SUCCESS = 1;
        public static final int ERROR = 2;
        public static final int LOADING = 3;

        private Status() {
        }

        public static String toName(int status) {
            switch (status) {
                case SUCCESS:
                    return "SUCCESS";
                case ERROR:
                    return "ERROR";
                case LOADING:
                    return "LOADING";
                default:
                    return String.valueOf(status);
            }
        }
    }

    /** The same codes under the name some callers use. */
    public static final class RESPONSE_STATUS {
        public static final int SUCCESS = Status.SUCCESS;
        public static final int ERROR = Status.ERROR;
        public static final int LOADING = Status.LOADING;

        private RESPONSE_STATUS() {
        }
    }
}
