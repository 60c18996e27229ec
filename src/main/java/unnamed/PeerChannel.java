package unnamed;

/**
 * A channel a peer talks over.
 */
public class PeerChannel {
}
