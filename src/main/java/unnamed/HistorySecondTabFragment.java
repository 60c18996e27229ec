/*
 * Reuses the first tab's list and only switches source to CREATE at construction.
 */
package unnamed;

/**
 * Second History tab: the created codes, listed like the scanned ones.
 */
public class HistorySecondTabFragment extends HistoryFirstTabFragment {

    public HistorySecondTabFragment() {
        source = "CREATE";
    }
}
