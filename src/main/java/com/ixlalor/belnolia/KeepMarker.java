package com.ixlalor.belnolia;

import androidx.databinding.e_2;

/**
 * Empty class. It only carries the annotation below.
 */
@e_2
public class KeepMarker {
}
