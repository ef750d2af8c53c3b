package com.telvovel.screenmirroringsmartview;

/**
 * Helper held by CLFT_ActivateActivity, which only creates it.
 */
public class CLFT_s {
}
