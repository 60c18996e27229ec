/*
 * Pairs reading the held text with binding the holder to a BindContext.
 */
package unnamed;

/**
 * Holds a text and can be bound to a context.
 */
public interface TextHolder {
    String getText();

    void bind(BindContext context);
}
