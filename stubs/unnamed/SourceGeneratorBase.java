// Stand-in for Glide's DataFetcherGenerator: startNext is true while a load it started runs.
package unnamed;

public interface SourceGeneratorBase {
    boolean startNext();

    void cancel();
}
