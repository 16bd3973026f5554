/*
 * Binds one reflected interface method to an entity adapter chosen from its generic return type
 * and annotations, then forwards each invocation to that adapter along with fixed method
 * parameters. parseAnnotations builds the adapter once through createCallAdapter, and invoke
 * passes only the config id and arguments through.
 */
package com.heytap.nearx.tangramconfig.proxy

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.EntityAdapter
import com.heytap.nearx.tangramconfig.bean.MethodParams
import com.heytap.nearx.tangramconfig.util.methodError
import java.io.IOException
import java.lang.reflect.Method

internal class ServiceMethodInvoker<ResultT, ReturnT> private constructor(
		private val adapter: EntityAdapter<ResultT, ReturnT>,
		private val methodParams: MethodParams
) : ServiceMethod<ReturnT>() {

	@Throws(IOException::class)
	override fun invoke(configId: String?, args: Array<Any>): ReturnT? {
		// The result and any IOException come from the adapter, and a null result is returned
		// unchanged.
		return adapter.adapt(configId, methodParams, args)
	}

	companion object {
		private fun <ResultT, ReturnT> createCallAdapter(ctrl: TangramConfigCtrl,
		                                                 method: Method): EntityAdapter<ResultT, ReturnT> {
			try {
				val returnType = method.genericReturnType
				val annotations = method.annotations
				return ctrl.entityAdapter(returnType, annotations) as EntityAdapter<ResultT, ReturnT>
			} catch (e: RuntimeException) {
				// Any RuntimeException from adapter lookup is rethrown through methodError, which
				// names the method and its generic return type.
				throw methodError(method, e, "Unable to just call adapter for %s", method.genericReturnType)
			}
		}

		fun <ResultT, ReturnT> parseAnnotations(ccfit: TangramConfigCtrl, method: Method,
		                                        params: MethodParams): ServiceMethodInvoker<ResultT, ReturnT> {
			val CallAdapter = createCallAdapter<ResultT, ReturnT>(ccfit, method)
			return ServiceMethodInvoker(CallAdapter, params)
		}
	}

}
