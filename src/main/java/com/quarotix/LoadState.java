package com.quarotix;

/**
 * How far a screen's content has loaded.
 */
public enum LoadState {
    NONE
}
