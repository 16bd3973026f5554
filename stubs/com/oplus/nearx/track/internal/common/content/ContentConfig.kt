// Stand-in for the vendor track SDK's content config (no registry serves it).
package com.oplus.nearx.track.internal.common.content

object ContentConfig {
    /** The upload path's segment for stored events. */
    fun pathSegment(): String = "track"
}
