/*
 * Declares an empty final class with no fields, methods or declared constructors.
 */
package com.briberen.sysapi.ims;

public final class ImsConstants {
}
