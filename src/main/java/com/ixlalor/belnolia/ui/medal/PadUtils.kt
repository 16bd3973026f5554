package com.ixlalor.belnolia.ui.medal

import android.content.Context

/**
 * A tablet-sized screen: its smallest width is at least 600dp.
 */
fun isPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
