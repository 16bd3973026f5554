package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;
import kotlin.SinceKotlin;
import kotlin.RequiresOptIn;

/**
 * Marker annotation for classes, members, parameters, local variables and type aliases.
 */
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {
  kotlin.annotation.AnnotationTarget.CLASS,
  kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS,
  kotlin.annotation.AnnotationTarget.PROPERTY,
  kotlin.annotation.AnnotationTarget.FIELD,
  kotlin.annotation.AnnotationTarget.LOCAL_VARIABLE,
  kotlin.annotation.AnnotationTarget.VALUE_PARAMETER,
  kotlin.annotation.AnnotationTarget.CONSTRUCTOR,
  kotlin.annotation.AnnotationTarget.FUNCTION,
  kotlin.annotation.AnnotationTarget.PROPERTY_GETTER,
  kotlin.annotation.AnnotationTarget.PROPERTY_SETTER,
  kotlin.annotation.AnnotationTarget.TYPEALIAS
})
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({
  ElementType.TYPE,
  ElementType.FIELD,
  ElementType.METHOD,
  ElementType.PARAMETER,
  ElementType.CONSTRUCTOR,
  ElementType.LOCAL_VARIABLE,
  ElementType.ANNOTATION_TYPE
})
@Metadata(d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lm9/b;",
  "", "kotlin-stdlib"}, k = 1, mv = {1, 9, 0})
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin(version = "1.9")
public @interface FullTargetsMarker {
}
