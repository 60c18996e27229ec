package unnamed;

/**
 * What a PairHolder holds.
 */
public interface Item {
}
