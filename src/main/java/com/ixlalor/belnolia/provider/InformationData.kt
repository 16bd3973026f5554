package com.ixlalor.belnolia.provider

/**
 * One kind of collected information as the privacy pages list it: its key, title, group, and the
 * purpose and scene of its collection.
 */
class InformationData {
    var key: String? = null
    var title: String? = null
    var group: String? = null
    var purpose: String? = null
    var scene: String? = null

    override fun toString(): String = "InformationData(key=$key, title=$title, group=$group)"
}
