package com.telrirex.viewer.drag;

/**
 * The page of an ImagePager that follows a vertical drag: the image moves with the finger and,
 * on release, either goes back or closes the viewer.
 */
public interface ImageDragger {

    /** Current zoom of the image; 1 is its base size. */
    float getImageScale();

    /** Moves the image by the distance from lastY to currentY; limit is the drag distance that counts as far. */
    void dragImage(float lastY, float currentY, float limit);

    /** The finger is up: a drag past step closes the viewer, a shorter one puts the image back. */
    void releaseImage(float step);
}
