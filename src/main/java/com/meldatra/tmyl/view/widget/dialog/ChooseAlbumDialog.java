/*
 * Bottom-anchored dialog that lets the user pick one photo from the current user's album and pass
 * it to a listener. onViewCreated reads the album list from UserManager and shows either a
 * three-column grid or an empty-state view. It also builds the adapter that selectAlbum and
 * getSelectedAlbum later read, so the PhotoVO select flags carry the choice from a tap on a cell
 * to the send button. onClick then dismisses, checks and delivers the selection, or opens
 * MyInfoActivity from the empty view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.PhotoVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.rong.imkit.widget.DrawableTextView;

import java.util.List;

/**
 * 选择相册图片
 */
public class ChooseAlbumDialog extends BaseDialog {

    @BindView(R.id.dialog_choosealbum_title)
    TextView dialogChoosealbumTitle;
    @BindView(R.id.dialog_choosealbum_cancel)
    TextView dialogChoosealbumCancel;
    @BindView(R.id.dialog_choosealbum_send)
    TextView dialogChoosealbumSend;
    @BindView(R.id.dialog_choosealbum_list)
    RecyclerView dialogChoosealbumList;
    @BindView(R.id.dialog_choosealbum_empty)
    DrawableTextView dialogChoosealbumEmpty;

    /**
     * Optional callback; when it is null, a valid send still dismisses the dialog but delivers
     * nothing.
     */
    private OnAlbumChooseListener listener;

    public ChooseAlbumDialog() {
    }

    public void setOnAlbumChooseListener(OnAlbumChooseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a frameless style with the BottomInDialog theme; it is called in onCreate because
        // DialogFragment applies the style when it builds the dialog, which comes later.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null album and an empty album both take the empty-state branch, and in that case
        // adapter stays null for the dialog's whole life.
        final List<PhotoVO> photoVOs = UserManager.get().getUserInfo().getAlbums();
        if (photoVOs != null && photoVOs.size() != 0) {
            dialogChoosealbumList.setVisibility(View.VISIBLE);
            dialogChoosealbumEmpty.setVisibility(View.GONE);
            adapter = new BaseQuickAdapter<PhotoVO, BaseViewHolder>(R.layout.item_choosealbum, photoVOs) {
                @Override
                protected void convert(BaseViewHolder helper, PhotoVO item) {
                    bindAlbum(helper, item);
                }

                protected void bindAlbum(BaseViewHolder helper, PhotoVO item) {
                    ImageLoader.loadRound(item.getUrl(), DensityUtil.dp2px(getActivity(), 8f), (ImageView) helper.getView(R.id.item_choosealbum_iv));
                    // The check mark is hidden unless this item's select flag is true, so the grid
                    // redraws to match the flags selectAlbum writes.
                    helper.setGone(R.id.item_choosealbum_checked, !item.isSelect());
                }
            };
            // Taps are routed to selectAlbum, which changes only the selection flags; nothing is
            // sent until the send view is clicked.
            adapter.setOnItemClickListener((adapter, view1, position) -> selectAlbum(adapter, view1, position));
            dialogChoosealbumList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            dialogChoosealbumList.setAdapter(adapter);
        } else {
            dialogChoosealbumList.setVisibility(View.GONE);
            dialogChoosealbumEmpty.setVisibility(View.VISIBLE);
        }
    }

    private BaseQuickAdapter<PhotoVO, BaseViewHolder> adapter;

    /**
     * Keeps a single selection by rewriting every item's flag so that only the tapped position is
     * true; for example, tapping position 2 in five photos yields false, false, true, false,
     * false. The full notifyDataSetChanged then redraws every check mark, including the one being
     * cleared.
     */
    private void selectAlbum(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            this.adapter.getData().get(i).setSelect(i == position);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * No ids are given here; the binding class attaches this method to the cancel, send and empty
     * views.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_choosealbum_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_choosealbum_send:
                // Send is checked in order: with nothing selected a toast is shown and the dialog
                // stays open; a photo still in review shows a different toast and also stays open;
                // only otherwise is the listener called and the dialog dismissed.
                final PhotoVO photoVO = getSelectedAlbum();
                if (photoVO == null) {
                    UiHelper.getInstance().showToast(getActivity(), "请先选择相册图片");
                    return;
                }
                if (photoVO.getInReview()) {
                    UiHelper.getInstance().showToast(getActivity(), "相册正在审核中，请稍后重试");
                    return;
                }
                if (listener != null) {
                    listener.onChoose(photoVO);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_choosealbum_empty:
                // The empty-state view only appears when the album is null or empty, so this click
                // opens MyInfoActivity and closes the dialog.
                MyInfoActivity.start(getActivity());
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the first flagged item. It returns null when the grid was never built (empty album)
     * or no item is flagged; after any tap, selectAlbum leaves at most one flag set.
     */
    private PhotoVO getSelectedAlbum() {
        if (adapter == null || adapter.getData() == null) {
            return null;
        }
        for (PhotoVO vo : adapter.getData()) {
            if (vo.isSelect()) {
                return vo;
            }
        }
        return null;
    }

    /**
     * Together with the height and gravity below, this describes a full-width, content-height
     * window placed at the bottom.
     */
    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choosealbum;
    }


    /**
     * Receives the chosen photo only after it has passed both send checks.
     */
    public interface OnAlbumChooseListener {
        void onChoose(PhotoVO photoVO);
    }
}
