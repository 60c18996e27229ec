/*
 * Holds the boundary-interface object through which a message port is reached.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

/**
 * A message port that came with a web message.
 */
public final class Port {
    public WebMessagePortBoundaryInterface boundaryInterface;
}
