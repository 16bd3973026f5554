package com.ixlalor.belnolia.classification;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import kotlin.Metadata;

@Metadata(d1 = "\0(\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\u0004\bf\u0018\0*\u0004\b\0\u0010\u0001*\u0004\b\u0001\u0010\u00022\u00020\u0003J!\u0010\u0007\u001a\u00020\u00062\b\u0010\u0004\u001a\u0004\u0018\u00018\u00002\u0006\u0010\u0005\u001a\u00028\u0001H&\u00a2\u0006\u0004\b\u0007\u0010\bJ\u001a\u0010\t\u001a\u00028\u00012\b\u0010\u0004\u001a\u0004\u0018\u00018\0H\u00a6\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u0019\u0010\u000b\u001a\u00020\u00062\b\u0010\u0004\u001a\u0004\u0018\u00018\0H&\u00a2\u0006\u0004\b\u000b\u0010\fJ\b\u0010\u000e\u001a\u00020\rH&J\b\u0010\u000f\u001a\u00020\u0006H&J\u001e\u0010\u0012\u001a\u00020\u00062\u0014\u0010\u0011\u001a\u0010\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u0001\u0018\u00010\u0010H&J\u0016\u0010\u0013\u001a\u0010\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u0001\u0018\u00010\u0010H&\u00a8\u0006\u0014", d2 = {"Lcom/ixlalor/belnolia/classification/e;", "K", "V", "", "key", "value", "Lkotlin/l2;", "put", "(Ljava/lang/Object;Ljava/lang/Object;)V", "get", "(Ljava/lang/Object;)Ljava/lang/Object;", "remove", "(Ljava/lang/Object;)V", "", "size", "clear", "", "newMap", "putAll", "getAll", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0})
public interface KeyValueStore<K, V> {
    void clear();

    V get(@Nullable K key);

    @Nullable
    Map<K, V> getAll();

    void put(@Nullable K key, V value);

    void putAll(@Nullable Map<K, ? extends V> newMap);

    void remove(@Nullable K key);

    int size();
}
