// Stand-in for material-dialogs' text alignment.
package com.afollestad.materialdialogs;

public enum GravityEnum {
    START, CENTER, END
}
