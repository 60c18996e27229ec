// Stand-in for kotlinx.coroutines' REUSABLE_CLAIMED symbol.
package unnamed;

public final class ContinuationSymbols {
    public static final Object reusableClaimed = new Object();
}
