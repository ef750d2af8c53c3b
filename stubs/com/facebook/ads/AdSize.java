// Stand-in for the ad SDK, which is an outside ad service that can't be reached here: it serves no ad.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
