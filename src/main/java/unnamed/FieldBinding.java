/*
 * Describes one reflected field for Gson serialization and writes its value into a JSON stream.
 * The constructor only stores its arguments, keeping the field's own name apart from the JSON
 * name. write reads the value through the accessor method when one is given, or straight from the
 * field otherwise. It then emits the name and hands the value to the type adapter, wrapping it
 * with the declared type unless the binding is raw.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class FieldBinding {
    public final String name;
    public final Field field;
    public final String fieldName;
    public final boolean serialize;
    public final boolean deserialize;
    public final boolean isRaw;
    public final boolean forceAccessible;
    public final Method accessor;
    public final TypeAdapter typeAdapter;
    public final Gson context;
    public final TypeToken typeToken;
    public final boolean serializeNulls;
    public final boolean asString;

    public FieldBinding(String name, Field field, boolean serialize, boolean deserialize, boolean forceAccessible, Method accessor, boolean isRaw, TypeAdapter typeAdapter, Gson context, TypeToken typeToken, boolean serializeNulls, boolean asString) {
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
        this.serialize = serialize;
        this.deserialize = deserialize;
        this.forceAccessible = forceAccessible;
        this.accessor = accessor;
        this.isRaw = isRaw;
        this.typeAdapter = typeAdapter;
        this.context = context;
        this.typeToken = typeToken;
        this.serializeNulls = serializeNulls;
        this.asString = asString;
    }

    public final void write(JsonWriter writer, Object value)
            throws IOException, IllegalAccessException {
        // A binding excluded from output writes nothing, not even its name.
        if (!serialize) return;

        Field field = this.field;
        boolean forceAccessible = this.forceAccessible;
        Method accessor = this.accessor;
        TypeAdapter typeAdapter = this.typeAdapter;

        // Only when forced access is requested is the target checked, against the accessor if
        // there is one and otherwise against the field, before any read.
        if (forceAccessible) {
            if (accessor == null) {
                AccessChecker.checkAccessible(value, field);
            } else {
                AccessChecker.checkAccessible(value, accessor);
            }
        }

        Object fieldValue;

        if (accessor != null) {
            try {
                fieldValue = accessor.invoke(value, null);
            } catch (InvocationTargetException e) {
                String declaringClass = ReflectionHelper.getAccessibleObjectDescription(accessor, false);
                String message = TextUtil.concat("Accessor ", declaringClass, " threw exception");
                Throwable cause = e.getCause();
                throw new ParseException(message, cause, 6);
            }
        } else {
            fieldValue = field.get(value);
        }

        if (fieldValue == value) return;

        writer.name(name);

        // Non-raw bindings wrap the stored adapter on every call with the Gson context and the
        // declared type. Raw bindings use the stored adapter as it is.
        if (!isRaw) {
            TypeToken typeToken = this.typeToken;
            Gson context = this.context;
            Type runtimeType = typeToken.getType();

            typeAdapter = new RuntimeTypeWrapper(context, typeAdapter, runtimeType);
        }

        typeAdapter.write(writer, fieldValue);
    }
}
