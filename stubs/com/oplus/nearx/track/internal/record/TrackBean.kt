// Stand-in for the vendor track SDK's unstored event (no registry serves it).
package com.oplus.nearx.track.internal.record

import org.json.JSONObject

class TrackBean(val eventInfo: JSONObject)
