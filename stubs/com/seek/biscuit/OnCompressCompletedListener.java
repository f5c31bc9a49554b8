// Stand-in for Biscuit's completion listener: called on the main thread once every image is done.
package com.seek.biscuit;

public interface OnCompressCompletedListener {

    void onCompressCompleted(CompressResult result);
}
