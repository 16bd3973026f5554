package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus when the signed-in account changed, so open screens reload the avatar and name.
 */
public class UpdateUserLoginStatusEvent {
}
