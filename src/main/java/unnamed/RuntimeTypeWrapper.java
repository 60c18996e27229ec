/*
 * A Gson adapter for one field that picks its writer from the value's runtime class.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Reads with the field's adapter. Writes a value whose class is not the declared type with the
 * adapter for its own class, so subclass fields are written too.
 */
public final class RuntimeTypeWrapper extends TypeAdapter {
    public final Gson gson;
    public final TypeAdapter delegate;
    public final Type type;

    public RuntimeTypeWrapper(Gson gson, TypeAdapter delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // Reading always uses the declared adapter, because the JSON alone says nothing about a
        // subclass.
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Example: declared type Animal, value a Dog. The classes differ, so Gson's Dog adapter
        // writes it. Null, or a value of exactly the declared class, uses delegate. A
        // parameterized declared type never equals a Class, so every non-null value then goes to
        // the runtime adapter.
        TypeAdapter adapter = value == null || value.getClass() == type ? delegate : gson.getAdapter(value.getClass());
        adapter.write(out, value);
    }
}
