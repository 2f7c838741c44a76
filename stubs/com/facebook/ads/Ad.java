/* Stand-in for the Facebook Audience Network SDK: loads no ad, shows nothing, calls no listener. */
package com.facebook.ads;

public interface Ad {
}
