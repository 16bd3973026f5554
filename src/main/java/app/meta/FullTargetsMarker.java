package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Metadata;
import kotlin.SinceKotlin;
import kotlin.b1_2;

/**
 * Marker annotation for classes, members, parameters, local variables and type aliases.
 */
@annotation.MustBeDocumented
@annotation.Retention(annotation.AnnotationRetention.BINARY)
@annotation.Target(allowedTargets = {
  annotation.AnnotationTarget.CLASS,
  annotation.AnnotationTarget.ANNOTATION_CLASS,
  annotation.AnnotationTarget.PROPERTY,
  annotation.AnnotationTarget.FIELD,
  annotation.AnnotationTarget.LOCAL_VARIABLE,
  annotation.AnnotationTarget.VALUE_PARAMETER,
  annotation.AnnotationTarget.CONSTRUCTOR,
  annotation.AnnotationTarget.FUNCTION,
  annotation.AnnotationTarget.PROPERTY_GETTER,
  annotation.AnnotationTarget.PROPERTY_SETTER,
  annotation.AnnotationTarget.TYPEALIAS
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
@b1_2(level = b1_2.a_2.ERROR)
@SinceKotlin(version = "1.9")
public @interface FullTargetsMarker {
}
