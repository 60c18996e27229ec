package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime-visible annotation carrying a {@link TagType}.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
    TagType value();
}
