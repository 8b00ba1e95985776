/*
 * Wraps one JSON scalar, which is a Boolean, a Number or a String, and converts it to other forms
 * on request. Every constructor rejects null, so value is never null when built through them.
 * equals compares numbers by their value, not their boxed type.
 */
package app.json;

import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    public final Object value;

    public JsonPrimitive(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public JsonPrimitive(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive(String string) {
        Objects.requireNonNull(string);
        this.value = string;
    }

    /**
     * Any value that is not a Boolean is parsed from its text with Boolean.parseBoolean, so only
     * "true" in any letter case gives true; the number 1 gives false.
     */
    public boolean getAsBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        return Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        // A String value is passed to o8.h_2, which must be a Number subtype for this expression
        // to compile, so "12" still comes back as a Number.
        return value instanceof String ? new o8.h_2((String) value) : (Number) value;
    }

    public String getAsString() {
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        return (String) value;
    }

    /**
     * Only whole-number boxed types count as integral: a Double holding 2.0 does not, and neither
     * does a String such as "5".
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = (Number) primitive.value;
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive other = (JsonPrimitive) obj;
        if (this.value == null) {
            return (other.value == null);
        }
        // When both sides are integral they are compared as long, so Integer 5 equals Long 5.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // Any other pair of numbers is compared as double, so Integer 2 equals Double 2.0, and two
        // NaNs count as equal even though == on doubles is false for NaN.
        if (value instanceof Number && other.value instanceof Number) {
            double thisValue = getAsNumber().doubleValue();
            double otherValue = other.getAsNumber().doubleValue();
            return (thisValue == otherValue) || (Double.isNaN(thisValue) && Double.isNaN(otherValue));
        }
        // Reached when the kinds differ or neither value is a number; the String "5" and the
        // number 5 are not equal here.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        long longValue;
        // Integral values hash their long value, other numbers hash the bit pattern of their
        // double, and strings and booleans use their own hashCode.
        if (isIntegral(this)) {
            longValue = getAsNumber().longValue();
        } else if (value instanceof Number) {
            longValue = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            return value.hashCode();
        }
        // Folds the 64 bits into 32 by XOR-ing the high half into the low half; for the integral
        // value 5 the high half is 0, so the hash is 5.
        return (int) (longValue ^ (longValue >>> 32));
    }
}
