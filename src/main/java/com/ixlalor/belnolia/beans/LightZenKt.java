package com.ixlalor.belnolia.beans;

import kotlin.Metadata;

@Metadata(
   mv = {1, 9, 0},
   k = 2,
   xi = 48,
   d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0*\n\u0010\0\"\u00020\u00012\u00020\u0001\u00a8\u0006\u0002",
   d2 = {"SuperZen", "Lcom/ixlalor/belnolia/beans/LightZen;", "app_ballFullExportAallRelease"}
)
public final class LightZenKt {
}
