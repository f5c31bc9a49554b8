// Stand-in for the FaceUnity beauty SDK (native, not available here): the stand-in renderer needs no native
// library, so there is nothing to load.
package com.faceunity.wrapper;

public class faceunity {

    public static class LoadConfig {
        public static void loadLibrary(String libsPath) {
        }
    }
}
