/*
 * Four media kinds that a scanned large file can be tagged with.
 */
package com.galnonex.brzyeec.act.a.largef.bean;

public enum FileType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT
}
