package app.network;

import t.h_2;

/**
 * Holds a status code, optional data and an optional message.
 */
public final class Resource<T> {

    public final int status;

    public final String message;
    
    /**
     * data is not final. Changing it alters equals and hashCode, so do not mutate an instance
     * while it is a key in a hash-based collection.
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
            if (this.status != resource.status) return false;
            else if (!w.d_2.e(this.data, resource.data)) return false;
            else if (!w.d_2.e(this.message, resource.message)) return false;
            else return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares: (d(status) * 31 + dataHash) * 31 +
        // messageHash, with null counting as 0.
        int result = h_2.d(status) * 31;
        T d = data;
        result = (result + (d == null ? 0 : d.hashCode())) * 31;
        String str = this.message;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + Status.toName(this.status) + ", data=" + this.data + ", message=" + this.message + ")";
    }
}
