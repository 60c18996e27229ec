/*
 * Web message content in which exactly one of data and arrayBuffer is non-null, depending on the
 * constructor used; ports is mutable and null until set.
 */
package unnamed;

/**
 * The content of a web message: a string or an array buffer.
 */
public final class Payload {
    public final String data;
    public final byte[] arrayBuffer;
    // The message ports that came with the message.
    public Port[] ports;

    public Payload(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public Payload(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
