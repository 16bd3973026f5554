package com.ixlalor.belnolia.beans;

import kotlin.Metadata;

@Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&\u00a8\u0006\u0005", d2 = {"Lcom/ixlalor/belnolia/beans/BaseBean;", "", "()V", "getType", "", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0}, xi = 48)
public abstract class BaseBean {
    public abstract int getType();
}
