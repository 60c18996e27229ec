package unnamed;

/**
 * The listener of the result view; its actions reach the host screen through it.
 */
public interface ResultListener {
}
