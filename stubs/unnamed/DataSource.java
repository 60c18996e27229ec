// Stand-in for Glide's DataSource: where fetched data came from.
package unnamed;

public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE
}
