/*
 * Contract that picks one TargetInfo from a list of candidates, given a Context.
 */
package com.ixtavio.process.bridge.interceptor;

import android.content.Context;

import com.ixtavio.process.bridge.client.TargetInfo;

import java.util.List;

public interface TargetSelector {
    TargetInfo select(Context context, List<TargetInfo> list);
}
