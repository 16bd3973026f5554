// Stand-in for the account service's account answer: a plain holder filled through its setters.
package com.heytap.usercenter.accountsdk;

public class AccountResult {
    public String accountName;
    public String oldUserName;
    public boolean needBind;
    public boolean nameModified;
    public boolean canJump2Bind;
    public int resultCode;
    public String resultMsg;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setOldUserName(String oldUserName) {
        this.oldUserName = oldUserName;
    }

    public void setNeedBind(boolean needBind) {
        this.needBind = needBind;
    }

    public void setNameModified(boolean nameModified) {
        this.nameModified = nameModified;
    }

    public void setCanJump2Bind(boolean canJump2Bind) {
        this.canJump2Bind = canJump2Bind;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
