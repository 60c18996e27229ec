// Stand-in for Realm's RealmConfiguration.Builder.
package unnamed;

import io.realm.RealmConfiguration;

public class RealmConfigBuilder {
    public final RealmModuleHolder module;
    public String name = "default.realm";

    public RealmConfigBuilder(RealmModuleHolder module) {
        this.module = module;
    }

    /**
     * Only the name and module reach the configuration here, unlike Realm's builder, which also
     * passes the directory and schema version.
     */
    public RealmConfiguration build() {
        return new RealmConfiguration(name, module);
    }
}
