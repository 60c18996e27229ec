/*
 * Callback that a list row invokes with the entry that was tapped.
 */
package unnamed;

public interface ItemClickListener {
    void onItemClick(ListItem item);
}
