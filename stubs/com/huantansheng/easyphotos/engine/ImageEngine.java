// Stand-in for EasyPhotos' image loading engine: the app's engine is handed to the album; this stand-in's album uses the system picker and loads no thumbnails itself.
package com.huantansheng.easyphotos.engine;

/**
 * Empty, unlike the library's interface, which declares loading methods.
 */
public interface ImageEngine {
}
