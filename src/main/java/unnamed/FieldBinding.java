package unnamed;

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
    public final ValueAdapter typeAdapter;
    public final JsonContext typeInfo;
    public final FieldType typeToken;
    public final boolean serializeNulls;
    public final boolean asString;

    public FieldBinding(String name, Field field, boolean serialize, boolean deserialize, boolean forceAccessible, Method accessor, boolean isRaw, ValueAdapter typeAdapter, JsonContext typeInfo, FieldType typeToken, boolean serializeNulls, boolean asString) {
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
        this.serialize = serialize;
        this.deserialize = deserialize;
        this.forceAccessible = forceAccessible;
        this.accessor = accessor;
        this.isRaw = isRaw;
        this.typeAdapter = typeAdapter;
        this.typeInfo = typeInfo;
        this.typeToken = typeToken;
        this.serializeNulls = serializeNulls;
        this.asString = asString;
    }

    public final void write(JsonOutput writer, Object value)
            throws IOException, IllegalAccessException {
        if (!serialize) return;

        Field field = this.field;
        boolean forceAccessible = this.forceAccessible;
        Method accessor = this.accessor;
        ValueAdapter typeAdapter = this.typeAdapter;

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
                String declaringClass = ReflectionUtils.describe(accessor, false);
                String message = TextUtil.concat("Accessor ", declaringClass, " threw exception");
                Throwable cause = e.getCause();
                throw new ParseException(message, cause, 6);
            }
        } else {
            fieldValue = field.get(value);
        }

        if (fieldValue == value) return;

        writer.name(name);

        if (!isRaw) {
            FieldType typeToken = this.typeToken;
            JsonContext typeInfo = this.typeInfo;
            Type runtimeType = typeToken.type;

            typeAdapter = new RuntimeTypeWrapper(typeInfo, typeAdapter, runtimeType);
        }

        typeAdapter.write(writer, fieldValue);
    }
}
