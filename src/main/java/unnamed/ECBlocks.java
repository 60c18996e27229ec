/*
 * Copies ZXing's per-version error correction layout into plain fields: the EC codeword count that
 * all blocks share, and one ECBlock per group, in ZXing's order.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/**
 * The error correction blocks of one QR version and level: EC codewords per block, and the
 * groups of blocks with their data codeword counts.
 */
public final class ECBlocks {
    public final int ecCodewordsPerBlock;
    public final ECBlock[] ecBlocks;

    public ECBlocks(Version.ECBlocks blocks) {
        this.ecCodewordsPerBlock = blocks.getECCodewordsPerBlock();
        Version.ECB[] groups = blocks.getECBlocks();
        this.ecBlocks = new ECBlock[groups.length];
        // Each group keeps the same index it has in the source array.
        for (int i = 0; i < groups.length; i++) {
            this.ecBlocks[i] = new ECBlock(groups[i].getCount(), groups[i].getDataCodewords());
        }
    }
}
