/*
 * An immutable event that pairs a non-null payload with a priority, with equality and hashing
 * based on both fields.
 */
package unnamed;

public final class PayloadEvent extends EventBase {
    public final Object payload;
    public final Priority priority;

    /**
     * A null payload is rejected at once; the priority is stored as given.
     */
    public PayloadEvent(Object payload, Priority priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventBase)) {
            return false;
        }
        EventBase other = (EventBase) obj;
        ((PayloadEvent) other).getClass();
        if (this.payload.equals(((PayloadEvent) other).payload) && priority.equals(((PayloadEvent) other).priority)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the payload and priority hashes with the multiplier 1000003; the product
        // 1000003 × 1000003 overflows int and wraps, as Java int arithmetic does.
        return priority.hashCode() ^ (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        // The code part is always printed as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + priority + "}";
    }
}
