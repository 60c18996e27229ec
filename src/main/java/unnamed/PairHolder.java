/*
 * A mutable holder for two Item references, first and second.
 */
package unnamed;

public final class PairHolder {
	public Item first, second;
}
