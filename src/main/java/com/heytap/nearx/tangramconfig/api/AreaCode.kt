/*
 * Builds an area's check-update URL from host(), leaving a %s placeholder to be filled by later
 * formatting.
 */
package com.heytap.nearx.tangramconfig.api

fun AreaCode.areaUrl(): String = "${host()}/v5/sdk/%scheckUpdate"
