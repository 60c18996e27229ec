/*
 * Writes one value into a ValueEncoderContext: kind 0 treats it as a String, and any other kind
 * treats it as a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {

    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        switch (kind) {
            case 0:
                String str = (String) obj;
                ((ValueEncoderContext) encoder).add(str);
                return;
            default:
                ((ValueEncoderContext) encoder).add(((Boolean) obj).booleanValue());
                return;
        }
    }
}
