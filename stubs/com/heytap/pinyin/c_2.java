// Stand-in for the pinyin index helper (obfuscated name kept from the callers): ICU's alphabetic index for Chinese,
// whose buckets are the letters A-Z (Chinese characters by their pinyin initial) and "#" for any other name.
package com.heytap.pinyin;

import android.icu.text.AlphabeticIndex;

import java.util.Locale;

public class c_2 {

    private static c_2 sInstance;

    private final AlphabeticIndex.ImmutableIndex<String> index = new AlphabeticIndex<String>(Locale.CHINA)
            .setUnderflowLabel("#").setOverflowLabel("#").setInflowLabel("#").buildImmutableIndex();

    public static synchronized c_2 e() {
        if (sInstance == null) {
            sInstance = new c_2();
        }
        return sInstance;
    }

    /** The index of the bucket the name falls in. */
    public int b(String name) {
        return index.getBucketIndex(name == null ? "" : name);
    }

    /** The label of a bucket ("A".."Z" or "#"), or "" for an unknown index. */
    public String c(int bucketIndex) {
        AlphabeticIndex.Bucket<String> bucket = index.getBucket(bucketIndex);
        return bucket == null ? "" : bucket.getLabel();
    }
}
