package unnamed;

/**
 * Consent request parameters. The splash sets none, so the defaults apply.
 */
public final class ConsentRequestParams {
}
