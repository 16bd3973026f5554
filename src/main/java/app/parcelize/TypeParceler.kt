package app.parcelize

/**
 * Associates the [Parceler] type [P] with values of type [T].
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
public annotation class TypeParceler<T, P : Parceler<in T>>
