// Stand-in for the process-bridge SDK's info of one call target (callers only pass it to a TargetSelector).
package com.ixtavio.process.bridge.client;

public class TargetInfo {
}
