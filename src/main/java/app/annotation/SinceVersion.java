package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a guarded API with the OS version it starts at and, where set, the version it is deprecated at.
 * CLASS retention keeps the annotation in class files, but reflection cannot read it at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface SinceVersion {
    int start() default 0;

    int deprecated() default Integer.MAX_VALUE;
}
