/*
 * Static state shared by the image screens, mainly the viewer page position and a tap counter.
 */
package com.telvovel.screenmirroringsmartview.image;

public class  CLFT_Glob {

    public static int intViewPagerPosition;
    public static boolean check;
    public static int current;
    public static int intCount = 0;
}
