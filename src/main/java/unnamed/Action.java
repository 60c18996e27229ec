/*
 * A content node that can be invoked to produce a result object.
 */
package unnamed;

public interface Action extends ContentNode {
    Object invoke();
}
