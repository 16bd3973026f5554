// Stand-in for the account SDK's token store: the account, oauth and HeyAuth tokens of this process.
package com.ixlalor.accountsdk.data.repository.app;

public class AppRepository {
    private static final AppRepository INSTANCE = new AppRepository();

    private volatile String accountToken = "";
    private volatile String alitaToken = "";
    private volatile String hepToken = "";

    public static AppRepository getInstance() {
        return INSTANCE;
    }

    public String getAccountToken() {
        return accountToken;
    }

    public void setAccountToken(String token) {
        accountToken = token == null ? "" : token;
    }

    public String getAlitaToken() {
        return alitaToken;
    }

    public void setAlitaToken(String token) {
        alitaToken = token == null ? "" : token;
    }

    public String getHepToken() {
        return hepToken;
    }

    public void setHepToken(String token) {
        hepToken = token == null ? "" : token;
    }

    public void clearToken() {
        accountToken = "";
        alitaToken = "";
        hepToken = "";
    }
}
