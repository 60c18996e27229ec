// Stand-in for the Firebase transport library's transport context builder.
package unnamed;

public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContextModel build() {
        // Missing values stay null here. The library's build throws IllegalStateException when the
        // backend name or priority is missing.
        return new TransportContextModel(backendName, extras, priority);
    }
}
