/*
 * onViewClicked sends each photo slot to a gallery pick, using the slot index as the request code.
 * onActivityResult stores the returned Uri in photos at that index and shows it as a preview. The
 * photos array is the state shared between the picks and done, which checks the number and all
 * three slots before returning them.
 */
package com.meldatra.tmyl.view.fragment.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

/**
 * Anchor verification, the ID card step: the card number and three photos (front, back, held in
 * hand), each picked from the gallery. Done hands them to the host screen as its result
 * ("idcardNum", "front", "back", "hold") and closes it.
 */
public class AnchorAuthStep6Fragment extends BaseFragment {
    EditText anchorauthstep6IdcardNum;
    ImageView anchorauthstep6Front;
    ImageView anchorauthstep6Back;
    ImageView anchorauthstep6Hold;
    Button anchorauthstep6Done;

    private final Uri[] photos = new Uri[3];

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchor_auth_step6;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.anchorauthstep6_done) {
            done();
            return;
        }
        // Any id other than done, front or back maps to slot 2, the hand-held photo; front is slot
        // 0 and back is slot 1.
        int which = id == R.id.anchorauthstep6_front ? 0 : id == R.id.anchorauthstep6_back ? 1 : 2;
        // The slot index doubles as the request code, so the result can be matched to its
        // ImageView.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), which);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and request codes outside 0 to 2 are ignored, which also
        // skips results meant for other requests.
        if (resultCode != Activity.RESULT_OK || data == null || requestCode < 0 || requestCode > 2) {
            return;
        }
        photos[requestCode] = data.getData();
        // The array order matches the slot indices, so views[1] is the back preview.
        ImageView[] views = {anchorauthstep6Front, anchorauthstep6Back, anchorauthstep6Hold};
        views[requestCode].setImageURI(photos[requestCode]);
    }

    private void done() {
        // Only emptiness is checked. Spaces are trimmed first, so a number made only of spaces is
        // rejected.
        String idcardNum = anchorauthstep6IdcardNum.getText().toString().trim();
        if (TextUtils.isEmpty(idcardNum)) {
            ToastUtil.showMessageRes(getContext(), R.string.hint_please_input_right_idcard);
            return;
        }
        // All three photos are required; the first missing one stops done with a hint.
        for (Uri photo : photos) {
            if (photo == null) {
                ToastUtil.showMessageRes(getContext(), R.string.hint_upload_idcard_photos);
                return;
            }
        }
        Intent result = new Intent()
                .putExtra("idcardNum", idcardNum)
                .putExtra("front", photos[0])
                .putExtra("back", photos[1])
                .putExtra("hold", photos[2]);
        // setResult must come before finish, or the caller would not get RESULT_OK with these
        // extras.
        requireActivity().setResult(Activity.RESULT_OK, result);
        requireActivity().finish();
    }
}
