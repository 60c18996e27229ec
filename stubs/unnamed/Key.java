// Stand-in for Glide's Key: names cached data; equal keys name the same entry.
package unnamed;

public interface Key {
}
