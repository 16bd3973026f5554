/*
 * Holds a private OAuth client identifier string in one field.
 */
package com.ixlalor.belnolia.net.authentication;

public class Session {

    private String mOAuthClientId;

}
