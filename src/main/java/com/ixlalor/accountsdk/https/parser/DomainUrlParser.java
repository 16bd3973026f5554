package com.ixlalor.accountsdk.https.parser;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Rebuilds url against domain and remembers the result per domain/url pair in an 8-entry LruCache.
 */
public class DomainUrlParser implements UrlParser{
    private LruCache<String, String> mCache = new LruCache(8);

    @Override
    public void init() {

    }



    /**
     * 根据以前的域名生成key
     */
    private String getKey(HttpUrl prevDomain, HttpUrl originUrl) {
        // The key is the plain concatenation of both x() strings.
        return prevDomain.x() + originUrl.x();
    }

    @Override
    public HttpUrl parseUrl(HttpUrl domain, HttpUrl url) {
        if (domain == null) {
            // With no domain, url is returned unchanged.
            return url;
        }

        HttpUrl.Builder builder = url.H();

        if (mCache == null) {
            mCache = new LruCache(10);
        }

        if(TextUtils.isEmpty(mCache.get(getKey(domain, url)))) {
            for (int i = 0; i < url.M(); i++) {
                builder.K(0);
            }

            List<String> domainSegments = new ArrayList();
            domainSegments.addAll(domain.y());
            // Entries from domain.y() are added before those from url.y().
            domainSegments.addAll(url.y());
            Iterator iterator = domainSegments.iterator();

            while(iterator.hasNext()) {
                String element = (String)iterator.next();
                builder.a(element);
            }
        } else {
            builder.l(mCache.get(getKey(domain, url)));
        }

        HttpUrl urlDomain = builder.M(domain.X()).x(domain.F()).D(domain.N()).h();
        // A value is stored only on a miss, so a cached entry is never overwritten.
        if (TextUtils.isEmpty(mCache.get(getKey(domain, url)))) {
            mCache.put(getKey(domain, url), urlDomain.x());
        }

        return urlDomain;
    }
}
