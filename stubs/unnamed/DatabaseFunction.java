// Stand-in for the Firebase transport event store's database function: a step run on its SQLite database.
package unnamed;

public interface DatabaseFunction {
    Object apply(Object database);
}
