// Stand-in for the ad SDK, which is an outside ad service that can't be reached here: it serves no ad.
package com.facebook.ads;

public interface Ad {
}
