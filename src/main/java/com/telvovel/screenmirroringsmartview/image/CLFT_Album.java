/*
 * Holds one media-store bucket's id, name, cover image id, image path and image count.
 */
package com.telvovel.screenmirroringsmartview.image;

public class CLFT_Album {
    public long coverId;
    public String id;
    public String name;
    public String strImagePath;
    public int count;
}
