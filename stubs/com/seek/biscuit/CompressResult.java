// Stand-in for Biscuit's result: the paths of the compressed images and of those that failed.
package com.seek.biscuit;

import java.util.ArrayList;

public class CompressResult {

    public final ArrayList<String> mSuccessPaths = new ArrayList<>();
    public final ArrayList<String> mExceptionPaths = new ArrayList<>();
}
