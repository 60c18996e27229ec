// Stand-in for an entry of FirebaseApp's listener list: the app it belongs to.
package unnamed;

public final class ListenerEntry {
    public final AppContainer container;

    public ListenerEntry(AppContainer container) {
        this.container = container;
    }
}
