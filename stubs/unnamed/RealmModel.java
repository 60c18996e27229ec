// Stand-in for Realm's RealmModel: a class the store keeps.
package unnamed;

public interface RealmModel {
}
