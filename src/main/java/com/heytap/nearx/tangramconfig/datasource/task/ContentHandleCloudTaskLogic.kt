/*
 * Binds ContentHandleCloudTask to RealExecutor, UpdateConfigItem in and SourceDownRet out, adding
 * nothing else.
 */
package com.heytap.nearx.tangramconfig.datasource.task

import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem

internal class ContentHandleCloudTaskLogic(task: ContentHandleCloudTask) : RealExecutor<UpdateConfigItem, SourceDownRet>(task)
