package com.compress.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What an image compression gave: the paths of the compressed files, in the order of the input.
 */
public class CompressResult {

    public final List<String> paths;

    public CompressResult(List<String> paths) {
        this.paths = paths != null ? paths : new ArrayList<>();
    }
}
