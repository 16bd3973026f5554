// Stand-in for the vendor crypto SDK's key data type (callers call none of its members).
package com.ixsalin.cryptography.entity;

public interface KeyData {
}
