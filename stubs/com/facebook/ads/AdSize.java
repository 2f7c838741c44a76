/* Stand-in for the Facebook Audience Network SDK: loads no ad, shows nothing, calls no listener. */
package com.facebook.ads;

public class AdSize {
    /** The banner size the app asks for. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
