/*
 * Empty class whose only content is the BindingBuildInfo annotation.
 */
package com.ixlalor.belnolia;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class KeepMarker {
}
