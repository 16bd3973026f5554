/*
 * Callback that receives a package name and a success flag.
 */
package com.briberen.sysapi.content.pm;

/**
 * 应用卸载事件监听器
 */
public interface RemoveCompletionListener {

    void onRemoveCompleted(String packageName, boolean succeeded);
}
