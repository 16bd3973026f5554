package com.heytap.nearx.tangramconfig.kit;

import ka.m_2;

public interface DataCallback<T> {

   /**
    * if request data success,the result will not empty,otherwise will null
    * @result Result of requested type
    */
   void callback(@m_2 T result);
}
