// Stand-in for SVGAPlayer's parsed animation: SVGA files are not decoded here, so it holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
