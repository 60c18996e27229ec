package unnamed;

/**
 * An entry of a list whose rows report taps to an ItemClickListener.
 */
public interface ListItem {
}
