/*
 * Pairs a PeerChannel with the Headers it opened with, in two final fields set once by the
 * constructor.
 */
package unnamed;

/**
 * The app-side peer of a channel, with the headers it was opened with.
 */
public final class ChannelPeer {
    public final PeerChannel channel;
    public final Headers headers;

    public ChannelPeer(PeerChannel channel, Headers headers) {
        this.channel = channel;
        this.headers = headers;
    }
}
