// Stand-in for CircleDialog's body text parameters: the text size in pixels.
package com.mylhyl.circledialog.params;

public class TextParams {

    public int textSize = 45;
}
