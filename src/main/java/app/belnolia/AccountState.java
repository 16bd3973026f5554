package app.belnolia;

import status.AccountSettings;

/**
 * Outcome of an account sync, posted through UserInfoRepo.updateSyncStatus; settings stays null
 * until the sync ends.
 */
public class AccountState {
    public AccountSettings settings;
}
