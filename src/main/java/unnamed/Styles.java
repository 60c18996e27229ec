package unnamed;

/**
 * The look of a native ad template; a new one keeps the template's own look.
 */
public final class Styles {
}
