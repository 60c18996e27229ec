package unnamed;

import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * Reed-Solomon error correction over a Galois field.
 */
public final class ErrorCorrector {
    public final ReedSolomonDecoder decoder;

    public ErrorCorrector(GenericGF field, int kind) {
        this.decoder = new ReedSolomonDecoder(field);
    }

    /**
     * Corrects received in place; its last ecCodewords entries are the EC codewords. Too many
     * errors throw ReedSolomonException.
     */
    public void decode(int ecCodewords, int[] received) throws ReedSolomonException {
        decoder.decode(received, ecCodewords);
    }
}
