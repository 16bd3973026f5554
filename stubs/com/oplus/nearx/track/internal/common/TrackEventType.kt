// Stand-in for the vendor track SDK's event types (no registry serves it).
package com.oplus.nearx.track.internal.common

enum class TrackEventType(val value: Int) {
    BIZ(1),
    TECH(2);
}
