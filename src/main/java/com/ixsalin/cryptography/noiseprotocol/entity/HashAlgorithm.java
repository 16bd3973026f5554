/*
 * Lists supported hash functions; SHA256 is the only one.
 */
package com.ixsalin.cryptography.noiseprotocol.entity;

public enum HashAlgorithm {
    SHA256,
}
