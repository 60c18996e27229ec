// Stand-in for Realm's RealmConfiguration.Builder.
package unnamed;

import io.realm.a;

public class RealmConfigBuilder {
    public final RealmModuleHolder module;
    public String name = "default.realm";

    public RealmConfigBuilder(RealmModuleHolder module) {
        this.module = module;
    }

    public a build() {
        return new a(name, module);
    }
}
