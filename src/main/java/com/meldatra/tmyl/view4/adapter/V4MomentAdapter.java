/*
 * Renders a feed of moments in three row layouts, chosen by matching each MomentBean's item type
 * to a MomentType ordinal. Picture and video moments share bindMomentContent, which fills author,
 * text, counts and like state. It then either loads the first video cover or builds a nested
 * horizontal image strip backed by V4ItemMomentImgAdapter. Promoted items go through
 * bindPromoteItem. Clickable children report through setOnItemChildClick with a position adjusted
 * for header rows, so the host's child-click listener decides what each tap does.
 */
package com.meldatra.tmyl.view4.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.emums.MomentType;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.hybrid.ActivityRouter;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;
import com.meldatra.tmyl.view.widget.ninegrid.preview.ImagePreviewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class V4MomentAdapter extends BaseMultiItemQuickAdapter<MomentBean, BaseViewHolder> {
    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder baseViewHolder, MomentBean momentBean) {
        bindMomentItem(baseViewHolder, momentBean);
    }

    public V4MomentAdapter(List<MomentBean> list) {
        super(list);
        // Each MomentType ordinal is mapped to its own layout. A bean whose getItemType returns
        // any other value has no registered layout to inflate.
        addItemType(MomentType.PIC.ordinal(), R.layout.item_momentv4);
        addItemType(MomentType.PROMOTE.ordinal(), R.layout.item_moment_ad);
        addItemType(MomentType.VIDEO.ordinal(), R.layout.item_moment_video);
    }

    /**
     * The dispatch mirrors the constructor's registrations; an item type matching none of the
     * three ordinals is left unbound.
     */
    protected void bindMomentItem(BaseViewHolder baseViewHolder, MomentBean momentBean) {
        if (momentBean.getItemType() == MomentType.PIC.ordinal()) {
            bindMomentContent(baseViewHolder, momentBean, false);
        } else if (momentBean.getItemType() == MomentType.VIDEO.ordinal()) {
            bindMomentContent(baseViewHolder, momentBean, true);
        } else if (momentBean.getItemType() == MomentType.PROMOTE.ordinal()) {
            bindPromoteItem(baseViewHolder, momentBean);
        }
    }

    /**
     * isVideo is true for video moments. Only the first media cover is shown, and the image becomes
     * clickable only when a media item exists.
     */
    private void bindMomentContent(BaseViewHolder baseViewHolder, MomentBean momentBean, boolean isVideo) {
        ImageLoader.loadImage(momentBean.getAvatar(), (CircleImageView) baseViewHolder.getView(R.id.item_moment_head));
        baseViewHolder.setText(R.id.item_moment_niackname, momentBean.getName());
        baseViewHolder.setText(R.id.item_moment_sex_age_add, momentBean.getBaseInfo());
        baseViewHolder.setText(R.id.item_moment_des, momentBean.getContent());
        if (isVideo) {
            // With null or empty media, this branch leaves the image view unchanged.
            if (momentBean.getMedias() != null && momentBean.getMedias().size() > 0) {
                ImageLoader.loadImage(momentBean.getMedias().get(0).getCoverKey(), (ImageView) baseViewHolder.getView(R.id.item_moment_img));
                // The position passed on is the layout position minus the header count, so a row
                // at layout position 3 under one header reports data index 2. It is computed at
                // click time, so it follows later moves of the row.
                baseViewHolder.getView(R.id.item_moment_img).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
            }
        } else {
            RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(R.id.item_moment_ninegrid);
            // Only media of type IMAGE become NineGridImage entries, with the same key used for
            // thumbnail and full image. Other media types are skipped, so the strip can end up
            // empty.
            ArrayList arrayList = new ArrayList();
            if (momentBean.getMedias() != null && momentBean.getMedias().size() > 0) {
                for (Media media : momentBean.getMedias()) {
                    if (media.getMediaType() == MediaType.IMAGE) {
                        NineGridImage nineGridImage = new NineGridImage();
                        nineGridImage.setThumbnailUrl(media.getKey());
                        nineGridImage.setBigImageUrl(media.getKey());
                        arrayList.add(nineGridImage);
                    }
                }
            }
            // A new inner adapter and layout manager are created on every bind of this row.
            V4ItemMomentImgAdapter v4ItemMomentImgAdapter = new V4ItemMomentImgAdapter(R.layout.item_moment_ninegridv4, arrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(v4ItemMomentImgAdapter);
            // i is the tapped position within arrayList, and the whole list is handed on with it.
            v4ItemMomentImgAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onNineGridItemClick(arrayList, baseQuickAdapter, view, i));
        }
        baseViewHolder.setText(R.id.item_moment_time, momentBean.getDistanceAndTime());
        // Counts are concatenated onto an empty string so setText receives text rather than an
        // int, which would be read as a string resource id.
        baseViewHolder.setText(R.id.item_moment_like, "" + momentBean.getPraiseCnt());
        baseViewHolder.setText(R.id.item_moment_comment, "" + momentBean.getCmtCnt());
        TextView textView = (TextView) baseViewHolder.getView(R.id.item_moment_like);
        if (momentBean.isHasPraise()) {
            Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.ic_tab_heart_pressed2);
            // setBounds is needed because setCompoundDrawables draws with the drawable's current
            // bounds instead of its intrinsic size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable2 = this.getContext().getResources().getDrawable(R.drawable.ic_tab_heart_unpressed2);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            textView.setCompoundDrawables(drawable2, null, null, null);
        }
        textView.setClickable(!momentBean.isHasPraise());
        // Requires getUid() to be non-null. For the user's own moment, the more button is hidden
        // and only delete is wired before returning, so own rows get no head, like or more
        // listeners from this method.
        if (momentBean.getUid().equals(UserManager.getInstance().getUser().getId())) {
            baseViewHolder.setGone(R.id.item_moment_more2, true);
            baseViewHolder.setGone(R.id.item_moment_del, false);
            baseViewHolder.getView(R.id.item_moment_del).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
            return;
        }
        // On a person home screen the more button is not made visible here.
        if (!ActivityRouter.isPersonHomeActivity(this.getContext())) {
            baseViewHolder.setGone(R.id.item_moment_more2, false);
        }
        baseViewHolder.setGone(R.id.item_moment_del, true);
        baseViewHolder.getView(R.id.item_moment_head).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
        baseViewHolder.getView(R.id.item_moment_like).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
        // This is repeated because setOnClickListener on the like view marks it clickable again.
        // Without it, an already praised moment's like would become tappable.
        textView.setClickable(!momentBean.isHasPraise());
        baseViewHolder.getView(R.id.item_moment_more2).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
    }

    /**
     * Casts the adapter's context to Activity, so image taps require the adapter to be created
     * with an Activity context.
     */
    private void onNineGridItemClick(ArrayList arrayList, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ImagePreviewActivity.start((Activity) this.getContext(), i, arrayList);
    }

    /**
     * Promoted rows show an avatar, picture, name and text, and only the close button reports a
     * child click.
     */
    private void bindPromoteItem(BaseViewHolder baseViewHolder, MomentBean momentBean) {
        ImageLoader.loadImage(momentBean.getAvatar(), (CircleImageView) baseViewHolder.getView(R.id.item_moment_ad_head));
        ImageLoader.loadImage(momentBean.getContentPic(), (ImageView) baseViewHolder.getView(R.id.item_moment_ad_img));
        baseViewHolder.setText(R.id.item_moment_ad_niackname, momentBean.getName());
        baseViewHolder.setText(R.id.item_moment_ad_des, momentBean.getContent());
        baseViewHolder.getView(R.id.item_moment_ad_close).setOnClickListener(v -> setOnItemChildClick(v, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
