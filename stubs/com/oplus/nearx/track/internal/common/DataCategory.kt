// Stand-in for the vendor track SDK's stored-event categories (no registry serves it).
package com.oplus.nearx.track.internal.common

enum class DataCategory(val value: Int) {
    TIMING(1),
    HASH(2);
}
