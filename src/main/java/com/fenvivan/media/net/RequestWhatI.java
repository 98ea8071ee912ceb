package com.fenvivan.media.net;

/**
 * Marker for the screens that send requests through {@link Api} and read the replies by their
 * request code (msg.what).
 */
public interface RequestWhatI {
}
