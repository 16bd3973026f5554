package com.heytap.nearx.tangramconfig.kit;

import org.jetbrains.annotations.Nullable;

public interface DataCallback<T> {

   /**
    * if request data success,the result will not empty,otherwise will null
    * @result Result of requested type
    */
   void callback(@Nullable T result);
}
