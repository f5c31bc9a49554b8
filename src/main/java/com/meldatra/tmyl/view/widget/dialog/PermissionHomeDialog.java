/*
 * Shows a centred, full-width dialog that lists the permissions the app asks for; only location is
 * listed. The constructor inflates the layout and binds views, so the bound fields exist before
 * the first show runs onCreate. The two buttons share one click handler that reports the choice to
 * an optional listener. The handler closes the dialog in both cases.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PermissionEnum;
import com.meldatra.tmyl.view.adapter.PermissionAdapter;

import java.util.ArrayList;
import java.util.List;

public class PermissionHomeDialog extends Dialog {

    @BindView(R.id.permission_list)
    RecyclerView permissionList;
    @BindView(R.id.permission_confirm)
    Button permissionConfirm;
    /**
     * Optional; while it is unset the buttons only close the dialog.
     */
    private PermissionDialogListener listener;
    @BindView(R.id.permission_contentview)
    LinearLayout permissionContentview;
    @BindView(R.id.permission_title)
    TextView permissionTitle;

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on first show, after the constructor has already bound permissionTitle and
     * permissionList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // Removing the decor padding and setting width to MATCH_PARENT with zero horizontal margin
        // lets the dialog span the screen edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        // The minimum width is the display width in pixels, so on a 1080-pixel-wide screen the
        // decor cannot shrink below 1080 pixels.
        window.getDecorView().setMinimumWidth(getContext().getResources().getDisplayMetrics().widthPixels);

        permissionTitle.setText(R.string.title_show_permission);
        // The list is built fresh on each onCreate with one entry, LOCATION, so the adapter shows
        // exactly one row.
        List<PermissionEnum> permissions = new ArrayList<>();
        permissions.add(PermissionEnum.LOCATION);
        permissionList.setLayoutManager(new LinearLayoutManager(getContext()));
        permissionList.setAdapter(new PermissionAdapter(R.layout.item_permission, permissions));
    }

    /**
     * Inflating and binding here rather than in onCreate means the view fields are usable as soon
     * as the dialog is constructed.
     */
    public PermissionHomeDialog(Context context, int themeResId) {
        super(context, themeResId);

        initView();
    }

    private void initView() {
        // With a null parent, the root layout's own layout params are not applied; the window
        // attributes set in onCreate decide the size.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_permission, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }


    /**
     * Cancel and confirm are both routed here; any other id does nothing in the switch but still
     * closes the dialog.
     */
    @SingleClick
    @OnClick({R.id.permission_cancel, R.id.permission_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.permission_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.permission_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // The listener is called before dismiss, so its callback runs while the dialog is still
        // showing.
        dismiss();
    }

    public interface PermissionDialogListener {

        void onConfirm();

        void cancel();
    }
}
