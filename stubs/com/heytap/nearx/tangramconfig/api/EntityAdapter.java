// Stand-in for the vendor cloud-config adapter that turns a config method call into a query.
package com.heytap.nearx.tangramconfig.api;

import com.heytap.nearx.tangramconfig.TangramConfigCtrl;
import com.heytap.nearx.tangramconfig.bean.MethodParams;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface EntityAdapter<T, R> {

    Type entityType();

    R adapt(String configId, MethodParams methodParams, Object[] args) throws IOException;

    interface Factory {
        /** Null when this factory does not handle the return type. */
        EntityAdapter<?, ?> get(Type returnType, Annotation[] annotations, TangramConfigCtrl cloudConfig);
    }
}
