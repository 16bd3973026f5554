// Stand-in for the account service's IPC answer: the signed-in account as the account app hands it over.
package com.heytap.usercenter.accountsdk.model;

public class IpcAccountEntity {
    public String accountName;
    public String authToken;
    public String avatar;
    public String showUserName;
    public String ssoid;
    /** Region of the account (country code); empty when the account service gives none. */
    public String country;
}
