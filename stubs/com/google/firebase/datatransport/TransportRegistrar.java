// Stand-in for Firebase's data transport registrar: the transport factory component, built from the lookup.
package com.google.firebase.datatransport;

import android.content.Context;

import unnamed.ComponentLookup;

public class TransportRegistrar {
    /**
     * Nothing is sent anywhere here, so the factory is just the app context the lookup holds.
     */
    public static Object createTransportFactory(ComponentLookup lookup) {
        return lookup.get(Context.class);
    }
}
