/*
 * Empty marker interface that request bodies such as UserIdBody implement.
 */
package com.ixlalor.belnolia.net.entity;

public interface Request {

}
