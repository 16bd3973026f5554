package com.heytap.nearx.tangramconfig.business;

import ka.l_2;

/**
 * A interface for listener file files update
 */
public interface IFileCallBack {
   /**
    * listener cloud config file update
    *
    * @result config file result
    */
   void onFile(@l_2 ConfigResult result);
}
