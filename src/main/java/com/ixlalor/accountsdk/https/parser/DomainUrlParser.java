package com.ixlalor.accountsdk.https.parser;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;

public class DomainUrlParser implements UrlParser{
    private LruCache<String, String> mCache = new LruCache(8);

    @Override
    public void init() {

    }



    /**
     * 根据以前的域名生成key
     */
    private String getKey(HttpUrl prevDomain, HttpUrl originUrl) {
        // The key is the plain concatenation of both encodedPath() strings.
        return prevDomain.encodedPath() + originUrl.encodedPath();
    }

    @Override
    public HttpUrl parseUrl(HttpUrl domain, HttpUrl url) {
        // With no domain, the request URL is returned unchanged.
        if (domain == null) {
            return url;
        }

        HttpUrl.Builder builder = url.newBuilder();

        if (mCache == null) {
            mCache = new LruCache(10);
        }

        if(TextUtils.isEmpty(mCache.get(getKey(domain, url)))) {
            // url is immutable, so pathSize stays fixed, and removing index 0 that many times
            // empties the builder's path.
            for (int i = 0; i < url.pathSize(); i++) {
                builder.removePathSegment(0);
            }

            List<String> domainSegments = new ArrayList();
            domainSegments.addAll(domain.encodedPathSegments());
            // Entries from domain.encodedPathSegments() are added before those from url.encodedPathSegments().
            domainSegments.addAll(url.encodedPathSegments());
            Iterator iterator = domainSegments.iterator();

            while(iterator.hasNext()) {
                String element = (String)iterator.next();
                builder.addEncodedPathSegment(element);
            }
        } else {
            // On a cache hit, the stored encoded path is set directly instead of being rebuilt
            // from segments.
            builder.encodedPath(mCache.get(getKey(domain, url)));
        }

        HttpUrl urlDomain = builder.scheme(domain.scheme()).host(domain.host()).port(domain.port()).build();
        // The path is cached only on a miss, so an existing entry is never overwritten.
        if (TextUtils.isEmpty(mCache.get(getKey(domain, url)))) {
            mCache.put(getKey(domain, url), urlDomain.encodedPath());
        }

        return urlDomain;
    }
}
