// Stand-in for Lottie's CompoundTrimPathContent: applies its trim paths to a path, last first.
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;

public final class CompoundTrimPath {
    public final ArrayList contents = new ArrayList();

    public CompoundTrimPath(int kind) {
    }

    public void apply(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            TrimPathContent trim = (TrimPathContent) contents.get(i);
            PathMeasure measure = new PathMeasure(path, false);
            float length = measure.getLength();
            Path trimmed = new Path();
            // Ignores the trim offset and any wrap past the end of the path, which Lottie's trim
            // applies.
            measure.getSegment(trim.start * length, trim.end * length, trimmed, true);
            path.set(trimmed);
        }
    }
}
