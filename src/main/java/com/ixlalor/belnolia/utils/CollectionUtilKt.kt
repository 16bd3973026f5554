package com.ixlalor.belnolia.utils

/**
 * Tests for equality by element, both collections empty/null -> true.
 */
fun <T> listsEqual(first: Collection<T>?, second: Collection<T>?): Boolean {
    // The same reference, including both null, is equal; one null and one empty gives false.
    if (first === second) return true
    return if (first == null || second == null || first.size != second.size) false else first == second
}

/**
 * Tests whether the collection is null or empty, null or empty -> true.
 */
fun <T> isNullOrEmptyCollection(first: Collection<T>?): Boolean {
    return first == null || first.isEmpty()
}

fun <K, V> isNullOrEmptyMap(first: Map<K, V>?): Boolean {
    return first == null || first.isEmpty()
}

fun <T1, T2> equals(first: Collection<T1>?, second: Collection<T2>?): Boolean {
    if (first === second) return true
    // The size check only short-circuits; the final == compares element by element.
    return if (first == null || second == null || first.size != second.size) false else first == second
}

/**
 * Joins a collection's objects with commas into a String
 */
fun <T> join(objects: Collection<T>?): String {
    // A null collection gives "", the same as an empty one; [1, 2, 3] gives "1,2,3".
    if (objects == null) return ""
    val total = objects.iterator()
    val sb = StringBuilder()
    while (total.hasNext()) {
        sb.append(total.next())
        if (total.hasNext()) {
            sb.append(",")
        }
    }
    return sb.toString()
}

/**
 * Joins a collection's objects with a delimiter into a String
 */
fun <T> join(collection: Collection<T>?, delimiter: String?): String? {
    // A null delimiter is appended as the text "null", so [a, b] gives "anullb".
    if (collection == null) return ""
    val total = collection.iterator()
    val sb = StringBuilder()
    while (total.hasNext()) {
        sb.append(total.next())
        if (total.hasNext()) {
            sb.append(delimiter)
        }
    }
    return sb.toString()
}
