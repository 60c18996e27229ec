/*
 * Wraps a camera2 InputConfiguration so equality, hashing and text all come from it. equals
 * accepts two null configurations through Objects.equals, while hashCode and toString require a
 * non-null one.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.Objects;

public class InputConfigWrapper {
    public final InputConfiguration configuration;

    public InputConfigWrapper(InputConfiguration inputConfiguration) {
        this.configuration = inputConfiguration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputConfigWrapper)) {
            return false;
        }
        return Objects.equals(this.configuration, ((InputConfigWrapper) obj).configuration);
    }

    @Override
    public final int hashCode() {
        return this.configuration.hashCode();
    }

    @Override
    public final String toString() {
        return this.configuration.toString();
    }
}
