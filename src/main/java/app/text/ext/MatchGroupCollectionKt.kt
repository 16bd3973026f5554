/*
 * Adds lookup of match groups by name, delegating to MatchNamedGroupCollection and throwing
 * UnsupportedOperationException when the collection doesn't implement it.
 */
package app.text.ext

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
