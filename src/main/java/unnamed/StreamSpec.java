/*
 * Holds an id, a sizes array and two ZXing ResultPoints that share a y coordinate. Equality and
 * hashing use only the id.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class StreamSpec {
    public final int id;
    public final ResultPoint[] streams;
    public final int[] sizes;

    public StreamSpec(int i, int streamId1, int streamId2, int weight, int[] sizes) {
        this.id = i;
        this.sizes = sizes;

        // Both points take weight as y, and the two stream ids become x; for example, (7, 3, 9, 5,
        // s) gives the points (3,5) and (9,5).
        this.streams = new ResultPoint[]{
            new ResultPoint(streamId1, weight),
            new ResultPoint(streamId2, weight)
        };
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StreamSpec)) {
            return false;
        }
        // Two specs with the same id are equal even when their points or sizes differ.
        return id == ((StreamSpec) obj).id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
