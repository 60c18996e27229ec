// Stand-in for a relay that passes a result code and payload on to its receiver.
package unnamed;

import java.io.Serializable;

public final class ResultRelay {
    public Receiver receiver;

    public interface Receiver {
        void deliver(int code, Serializable payload);
    }
}
