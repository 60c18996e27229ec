/*
 * Single-method callback; implementers act on the BottomTab handed to navigateTo.
 */
package unnamed;

/**
 * Told which tab of the bottom menu was picked.
 */
public interface BottomTabListener {
    void navigateTo(BottomTab tab);
}
