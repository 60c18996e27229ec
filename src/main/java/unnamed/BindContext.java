package unnamed;

/**
 * What a TextHolder is bound to.
 */
public interface BindContext {
}
