// Stand-in for Firebase encoders' value encoder context: where an encoded value is written.
package unnamed;

import java.io.IOException;

public interface ValueEncoderContext {
    void add(String value) throws IOException;

    void add(boolean value) throws IOException;
}
