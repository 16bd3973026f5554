package com.ixlalor.belnolia.net.entity;

/**
 * Posted on EventBus when the stored breath records changed, so open screens reload them.
 */
public class UpdateBreathDataEvent {
}
