// Stand-in for CircleDialog's dialog parameters: width as a fraction of the screen width.
package com.mylhyl.circledialog.params;

public class DialogParams {

    public float width = 0.8f;
}
