// Stand-in for one of the account SDK's answers; its fields are read by no caller.
package com.ixlalor.accountsdk.data.bean;

public class AlitaDomainBean {
}
