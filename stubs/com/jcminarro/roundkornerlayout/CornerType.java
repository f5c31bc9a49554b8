// Stand-in for RoundKornerLayouts' corner names.
package com.jcminarro.roundkornerlayout;

public enum CornerType {
    ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}
