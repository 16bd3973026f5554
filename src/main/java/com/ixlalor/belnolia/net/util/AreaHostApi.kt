package com.ixlalor.belnolia.net.util

import com.heytap.nearx.tangramconfig.AreaHostEntity
import com.heytap.nearx.tangramconfig.observable.Observable

/**
 * Cloud config entity of DomainUtil: the server host of each country.
 */
interface AreaHostApi {
    fun getAreaHostList(): Observable<List<AreaHostEntity>>
}
