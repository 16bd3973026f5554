// Stand-in for the vendor cloud-config query that answers through an Observable, run when subscribed.
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.bean.EntityQueryParams
import com.heytap.nearx.tangramconfig.observable.Observable
import com.heytap.nearx.tangramconfig.observable.OnSubscribe

internal class ObservableQueryExecutor<T>(cloudConfig: TangramConfigCtrl, configCode: String) :
    QueryExecutor<T>(cloudConfig, configCode) {

    @Suppress("UNCHECKED_CAST")
    override fun <R> queryEntities(queryParams: EntityQueryParams, adapter: IDataWrapper): R? {
        return Observable.create(OnSubscribe<Any?> { subscriber ->
            subscriber.invoke(realQuery<Any?>(queryParams, adapter))
        }) as R
    }
}
