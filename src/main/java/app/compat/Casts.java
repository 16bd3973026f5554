/*
 * Casts an object to a given class, returning null instead of throwing when the object is null or
 * of another type.
 */
package app.compat;

/**
 * 通用的一些类型转换方法。
 * Common object casts.
 */
public class Casts {
    private Casts() {}

    @SuppressWarnings("unchecked")
    public static <T> T cast(Class<T> clazz, Object object) {
        if (object == null || !clazz.isInstance(object)) {
            return null;
        } else {
            return (T) object;
        }
    }
}
