package com.meldatra.tmyl.view.activity.user;

import com.meldatra.tmyl.view.activity.mine.HeadAuth1Activity;

/**
 * Identity verification, as the image authentication prompt opens it: the real-person avatar check.
 */
public class IdentityAuthActivity extends HeadAuth1Activity {
}
