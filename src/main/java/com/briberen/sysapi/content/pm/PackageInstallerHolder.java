/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.briberen.sysapi.content.pm;

public final class PackageInstallerHolder {
}
