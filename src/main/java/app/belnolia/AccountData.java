package app.belnolia;

import app.settings.AccountSettings;

/**
 * Plain holder with public mutable fields; each starts null until assigned.
 */
public class AccountData {
    public com.ixlalor.belnolia.net.account.AccountState account;
    public AccountSettings settings;
    public String sessionId;
}
