// Stand-in for the Firebase transport library's transport context: a backend, its extras and a priority.
package unnamed;

public final class TransportContextModel {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContextModel(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        // Priority starts null here. The library's builder starts it at DEFAULT.
        return new TransportContextBuilder();
    }
}
