// Stand-in for Lottie's Content: a named part of a shape that sees the parts beside it.
package unnamed;

import java.util.List;

public interface Content {
    String getName();

    void setContents(List contentsBefore, List contentsAfter);
}
