// Stand-in for one version of the account service's IPC agent: it answers as AccountAgentAdapter does.
package com.heytap.usercenter.accountsdk.agent;

public class AccountAgentV81400Adapter extends AccountAgentAdapter {
}
