/*
 * Groups an account state, its settings and a session id as public fields.
 */
package app.belnolia;

import status.AccountSettings;

public class AccountData {
    public AccountState account;
    public AccountSettings settings;
    public String sessionId;
}
