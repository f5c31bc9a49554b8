package com.meldatra.tmyl.view_v2.activity;

import com.meldatra.tmyl.view9.activity.V9RealnameAuthActivity;

/**
 * ID card verification of the V2 mine page: the real-name check (name and ID card number, then head
 * detection), whose screen carries the same idcardauth views.
 */
public class V2IdcardAuthActivity extends V9RealnameAuthActivity {
}
