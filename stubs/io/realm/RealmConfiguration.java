// Stand-in for Realm's RealmConfiguration: the store's name and the module that maps its classes.
package io.realm;

import unnamed.RealmModuleHolder;

public class RealmConfiguration {
    public final String name;
    public final RealmModuleHolder mediator;

    /**
     * Realm builds these only through RealmConfiguration.Builder.
     */
    public RealmConfiguration(String name, RealmModuleHolder mediator) {
        this.name = name;
        this.mediator = mediator;
    }
}
