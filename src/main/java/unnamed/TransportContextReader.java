/*
 * Implements several callback and factory interfaces in one class and holds an int code; the
 * static instances carry codes 4 to 8. apply reads transport contexts from an SQLite database.
 * invokeCallback forwards to SharedInstances, and buildTransport creates a transport factory from
 * the component lookup. accept and onError ignore their input.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.firebase.datatransport.TransportRegistrar;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.ArrayList;

public final class TransportContextReader implements ValueFunction, ErrorCallback, IInvocationCallbackInvoker, HandleConsumer, DependencyFactory, DatabaseFunction {
    public static final TransportContextReader CODE_4 = new TransportContextReader(4);
    public static final TransportContextReader CODE_5 = new TransportContextReader(5);
    public static final TransportContextReader CODE_6 = new TransportContextReader(6);
    public static final TransportContextReader CODE_7 = new TransportContextReader(7);
    public static final TransportContextReader CODE_8 = new TransportContextReader(8);
    public final int code;

    public TransportContextReader(int i) {
        this.code = i;
    }

    @Override
    public void accept(StateHandle handle) {
    }

    @Override
    public Object apply(Object obj) {
        // Lists each transport context that at least one event refers to; DISTINCT returns each
        // context once, however many events point at it.
        Cursor cursor = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList contexts = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContextBuilder builder = TransportContextModel.builder();
                builder.setBackendName(cursor.getString(1));
                // The stored integer priority is mapped back to its enum value through
                // PriorityMapping.
                builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
                String encodedExtras = cursor.getString(3);
                // Extras are stored as Base64 text and decoded with default flags; a NULL column
                // gives null extras rather than an empty array.
                builder.extras = encodedExtras == null ? null : Base64.decode(encodedExtras, 0);
                contexts.add(builder.build());
            }
            return contexts;
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
    }

    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        SharedInstances.invokeCallback(invocation);
    }

    @Override
    public Object buildTransport(ComponentLookup input) {
        return TransportRegistrar.createTransportFactory(input);
    }
}
