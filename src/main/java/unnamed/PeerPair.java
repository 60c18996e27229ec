/*
 * Immutable pair of channel and headers, both typed as Object.
 */
package unnamed;

/**
 * A channel and its headers, for creating their peer.
 */
public final class PeerPair {
    public final Object channel;
    public final Object headers;

    public PeerPair(Object channel, Object headers) {
        this.channel = channel;
        this.headers = headers;
    }
}
