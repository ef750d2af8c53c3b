/*
 * Callbacks for a single click and for swipes in four directions.
 */
package com.telvovel.screenmirroringsmartview.video;

public interface CLFT_ISwipeRefresh {
    void onsingleClick();
    void leftSwipe();
    void rightSwipe();
    void upSwipe();
    void downSwipe();
}
