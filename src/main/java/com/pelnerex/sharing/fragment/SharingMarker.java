/*
 * Declares an empty interface; it has no methods, so implementing it only tags a type.
 */
package com.pelnerex.sharing.fragment;

public interface SharingMarker {
}
