package unnamed;

/**
 * The app-side peer of a channel, with the headers it was opened with.
 */
public final class Peer2 {
    public final PeerChannel channel;
    public final Headers headers;

    public Peer2(PeerChannel channel, Headers headers) {
        this.channel = channel;
        this.headers = headers;
    }
}
