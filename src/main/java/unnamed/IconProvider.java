/*
 * Declares one method, getIconRes, returning an int icon id.
 */
package unnamed;

public interface IconProvider {
    int getIconRes();
}
