/*
 * Resolves an activity's screen name and route properties, preferring NamedRoute data when the
 * activity implements it.
 */
package app.statistics.util

import android.app.Activity
import app.visualization.NamedRoute
import app.visualization.RouteResult

internal fun Activity.resolveScreenName(): String =
    if (this is NamedRoute) getName() else this::class.java.name

internal fun Activity.getScreenProperties(): RouteResult? =
    if (this is NamedRoute) getRoute() else null
