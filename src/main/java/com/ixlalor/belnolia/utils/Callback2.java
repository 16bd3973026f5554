package com.ixlalor.belnolia.utils;

import kotlin.Metadata;

@Metadata(
   d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J\b\u0010\u0003\u001a\u00020\u0002H&\u00a8\u0006\u0004"},
   d2 = {"Lcom/ixlalor/belnolia/utils/z0;", "", "Lkotlin/l2;", "a", "app_ballFullExportAallRelease"},
   k = 1,
   mv = {1, 9, 0}
)
public interface Callback2 {
   void run();
}
