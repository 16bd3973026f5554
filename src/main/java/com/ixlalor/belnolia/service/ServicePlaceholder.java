/*
 * Declares an empty final class with no members or behavior.
 */
package com.ixlalor.belnolia.service;

public final class ServicePlaceholder {}
