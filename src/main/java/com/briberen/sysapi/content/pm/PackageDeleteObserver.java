/*
 * Callback that receives a package name and an integer return code.
 */
package com.briberen.sysapi.content.pm;

public interface PackageDeleteObserver {

    void packageDeleted(String packageName, int returnCode);
}
