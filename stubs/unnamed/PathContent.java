// Stand-in for Lottie's PathContent: a content that yields a path.
package unnamed;

import android.graphics.Path;

public interface PathContent extends Content {
    Path getPath();
}
