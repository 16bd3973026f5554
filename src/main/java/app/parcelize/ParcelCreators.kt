package app.parcelize

import android.os.Parcelable
import java.lang.reflect.Field

/**
 * Returns the [Parcelable.Creator] held in the static `CREATOR` field of [T].
 */
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val valuesField: Field = T::class.java.getDeclaredField("CREATOR")
    // CREATOR is static, so get takes null; a null or non-Creator value makes requireNotNull
    // throw.
    val valuesCreator = valuesField.get(null) as? Parcelable.Creator<T>
    return requireNotNull(valuesCreator) {
        "Could not access CREATOR field in class ${T::class.qualifiedName}"
    }
}
