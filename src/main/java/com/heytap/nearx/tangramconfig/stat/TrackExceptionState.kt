/*
 * Registers an exception collector once, reporting this module's version and keeping only
 * throwables whose stack trace mentions cloudconfig.
 */
package com.heytap.nearx.tangramconfig.stat

import android.content.Context
import com.heytap.nearx.track.ExceptionCollector
import com.heytap.nearx.track.ExceptionProcess
import properties.KvProperties

class TrackExceptionState private constructor(val context: Context, val version: String) {



	companion object {
		@Volatile
		var instance: TrackExceptionState? = null

		/**
		 * Double-checked locking on the volatile instance turns later calls into no-ops, so the
		 * first context and version passed in are the ones kept.
		 */
		fun registerExceptionCollector(context: Context, version: String) {
			if (instance == null) {
				synchronized(TrackExceptionState::class) {
					if (instance == null) {
						instance = TrackExceptionState(context, version)
					}
				}
			}
		}
	}

	init {
		var collector = ExceptionCollector.get(context, 20246L)
		collector.setExceptionProcess(object : ExceptionProcess {
			override fun getKvProperties(): KvProperties? {
				return null
			}

			override fun getModuleVersion(): String {
				return version
			}

			// Only exceptions raised from cloudconfig classes are collected
			override fun filter(thread: Thread?, throwable: Throwable?): Boolean {
				// A null throwable is never collected, and otherwise any stack frame whose class
				// name contains cloudconfig accepts it.
				throwable?.let {
					val stateElements = throwable.stackTrace
					for (element in stateElements) {
						if (element.className.contains("cloudconfig")){
							return true
						}
					}
				}
				return false
			}

		})
	}

}
