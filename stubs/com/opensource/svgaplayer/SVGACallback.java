// Stand-in for SVGAPlayer's playback callback: told when a playback has finished.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onFinished();
}
