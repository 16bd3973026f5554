// Stand-in for the process-bridge SDK's annotation info of a bridged call (callers only carry it).
package com.ixtavio.process.bridge.annotation;

public class AnnotationInfo {
}
