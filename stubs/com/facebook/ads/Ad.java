// Stand-in for Facebook Audience Network's Ad (com.facebook.ads): ad services are not rebuilt here.
package com.facebook.ads;

/**
 * What the listener callbacks receive; the app never calls anything on it.
 */
public interface Ad {
}
