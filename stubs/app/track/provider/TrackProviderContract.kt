// Stand-in for the vendor track SDK's shared event provider contract (no registry serves it); no provider here
// answers it.
package app.track.provider

import android.net.Uri

object TrackProviderContract {
    private const val AUTHORITY = "com.oplus.nearx.track.provider"

    fun getContentUri(): Uri = Uri.parse("content://$AUTHORITY")
}
