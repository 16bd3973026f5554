/*
 * Contract for mapping a request URL onto a domain URL.
 */
package com.ixlalor.accountsdk.https.parser;

import okhttp3.HttpUrl;

public interface UrlParser {
    void init();

    HttpUrl parseUrl(HttpUrl domain, HttpUrl url);
}
