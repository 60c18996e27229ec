/*
 * Fetches a request through RequestWorker.fetch using the stored authority, context and index, and
 * mode decides how the stored argument becomes the request list. Mode 0 treats the argument as a
 * single FontRequest and wraps it in a list. Any other mode casts the argument to a List, and any
 * Throwable from that path becomes a RequestResult with code -3. All fields are final and set in
 * the constructor, so call() can run later on another thread with the same inputs.
 */
package unnamed;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ContextualCallable implements Callable<RequestResult>
{
    public final Object  argument;
    public final Context context;
    public final int mode;
    public final int      index;
    public final String    authority;

    public ContextualCallable(String authority, Context context, Object arg, int index, int mode)
    {
        this.mode = mode;
        this.authority = authority;
        this.context = context;
        this.argument = arg;
        this.index = index;
    }

    @Override
    public final RequestResult call()
    {
        switch (mode){
            // Wraps the single FontRequest argument in an unmodifiable one-element list. A null
            // argument throws NullPointerException, which this branch does not catch.
            case 0:
                FontRequest[] paths = new FontRequest[]{(FontRequest) argument};

                int size = paths.length;
                ArrayList<Object> arrayList = new ArrayList<>(size);
                Object obj = paths[0];
                Objects.requireNonNull(obj);
                arrayList.add(obj);

                List requestList = Collections.unmodifiableList(arrayList);

                // Mode 0 has no try block, so an exception from fetch leaves call() instead of
                // becoming a -3 result.
                return RequestWorker.fetch(authority, context, requestList, index);

            default:
                try
                {
                    // The cast sits inside the try, so a non-List argument fails with
                    // ClassCastException and also ends in the -3 result.
                    return RequestWorker.fetch(authority, context, (List) argument, index);
                }
                catch (Throwable e)
                {
                    return new RequestResult(-3);
                }

        }


    }
}
