/*
 * Gives implementers a visibility query that reports hidden unless they override it.
 */
package unnamed;

/**
 * Something that may be on screen; MenuPopupHelper asks its popup. Callback objects that
 * implement it are never on screen themselves.
 */
public interface Presenter {
    default boolean isShowing() {
        return false;
    }
}
