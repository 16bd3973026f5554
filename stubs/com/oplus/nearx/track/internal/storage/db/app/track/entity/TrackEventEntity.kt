// Stand-in for the vendor track SDK's stored events (no registry serves it): each subclass is a table of its own,
// its fields the columns.
package com.oplus.nearx.track.internal.storage.db.app.track.entity

abstract class TrackEventEntity {
    var _id: Long = 0
    var event_time: Long = 0
    var data_type: Int = 0
    /** The event as JSON. */
    var event_info: String = ""
}

/** Uploaded on Wi-Fi only. */
class TrackEventWifi : TrackEventEntity()

/** Uploaded on any network. */
class TrackEventAllNet : TrackEventEntity()

/** Uploaded at once. */
class TrackEventRealTime : TrackEventEntity()

/** Hashed events, uploaded on Wi-Fi only. */
class TrackEventHashWifi : TrackEventEntity()

/** Hashed events, uploaded on any network. */
class TrackEventHashAllNet : TrackEventEntity()
