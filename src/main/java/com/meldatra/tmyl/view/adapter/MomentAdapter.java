/*
 * Feeds a mixed list of moments to three row layouts: picture posts, video posts and promotions,
 * chosen by the ordinal of the item's MomentType. Post rows show the author, text, time and
 * counts, plus either an image grid or a single video cover. They also set the like icon and the
 * owner-only delete button. Promotion rows show a picture and a close button. Taps go to the
 * adapter's child-click listener with the item's data index, its layout position minus header
 * rows.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.meldatra.tmyl.view.widget.ninegrid.NineGridView;
import com.meldatra.tmyl.view.widget.ninegrid.preview.NineGridPreviewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MomentAdapter extends BaseMultiItemQuickAdapter<MomentBean, BaseViewHolder> {

    /**
     * An item's getItemType value picks which of these layouts is inflated for it. bindMoment
     * compares against the same ordinals, so the registrations and the dispatch must stay in step.
     */
    public MomentAdapter(List<MomentBean> data) {
        super(data);
        addItemType(MomentType.PIC.ordinal(), R.layout.item_moment);
        addItemType(MomentType.PROMOTE.ordinal(), R.layout.item_moment_ad);
        addItemType(MomentType.VIDEO.ordinal(), R.layout.item_moment_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentBean item) {
        bindMoment(helper, item);
    }

    /**
     * An item whose type matches none of the three ordinals is left unbound.
     */
    protected void bindMoment(BaseViewHolder holder, MomentBean vo) {
        if (vo.getItemType() == MomentType.PIC.ordinal()) {
            bindMomentMedia(holder, vo, false);
        } else if (vo.getItemType() == MomentType.VIDEO.ordinal()) {
            bindMomentMedia(holder, vo, true);
        } else if (vo.getItemType() == MomentType.PROMOTE.ordinal()) {
            bindPromote(holder, vo);
        }
    }

    /**
     * isVideo only chooses between the cover path and the grid path. The header, counts, like icon
     * and ownership controls are filled the same way for both kinds of post.
     */
    private void bindMomentMedia(BaseViewHolder holder, MomentBean vo, boolean isVideo) {
        CircleImageView head = holder.getView(R.id.item_moment_head);
        ImageLoader.loadImage(vo.getAvatar(), head);
        holder.setText(R.id.item_moment_niackname, vo.getName());
        holder.setText(R.id.item_moment_sex_age_add, vo.getBaseInfo());
        holder.setText(R.id.item_moment_des, vo.getContent());
        //拼接动态图
        if (isVideo) {
            // Only the first media entry supplies the cover. When there is no media, neither the
            // cover image nor its click listener is set.
            if (vo.getMedias() != null && vo.getMedias().size() > 0) {
                ImageView img = holder.getView(R.id.item_moment_img);
                String coverUrl = vo.getMedias().get(0).getCoverKey();
                ImageLoader.loadImage(coverUrl, img);
                holder.getView(R.id.item_moment_img).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
            }
        } else {
            // The grid gets a new preview adapter on every bind, built only from IMAGE entries;
            // other media types are skipped. Each image uses the same key as both its thumbnail
            // and its full image. Null or empty media still produce an adapter, with an empty
            // list.
            NineGridView ninegrid = holder.getView(R.id.item_moment_ninegrid);
            List<NineGridImage> piclist = new ArrayList<>();
            if (vo.getMedias() != null && vo.getMedias().size() > 0) {
                for (Media m : vo.getMedias()) {
                    if (m.getMediaType() != MediaType.IMAGE)
                        continue;
                    NineGridImage nineGridImage = new NineGridImage();
                    nineGridImage.setThumbnailUrl(m.getKey());
                    nineGridImage.setBigImageUrl(m.getKey());
                    piclist.add(nineGridImage);
                }
            }
            NineGridPreviewAdapter ninegridAdapter = new NineGridPreviewAdapter(getContext(), piclist);
            ninegrid.setAdapter(ninegridAdapter);
        }
        holder.setText(R.id.item_moment_time, vo.getDistanceAndTime());
        // Appending an empty string turns each count into text, so the String overload of setText
        // is used.
        holder.setText(R.id.item_moment_like, vo.getPraiseCnt() + "");
        holder.setText(R.id.item_moment_comment, vo.getCmtCnt() + "");
        TextView like = holder.getView(R.id.item_moment_like);
        // Praised items get the pressed heart and others get the unpressed one.
        // setCompoundDrawables uses the bounds already on the drawable, which is why each branch
        // sizes it first.
        if (vo.isHasPraise()) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_tab_heart_pressed2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
            like.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_tab_heart_unpressed2);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
            like.setCompoundDrawables(drawable, null, null, null);
        }
        like.setClickable(!vo.isHasPraise());

        // 判断是否是自己
        if (vo.getUid().equals(UserManager.getInstance().getUser().getId())) {
            // When the moment's uid equals the signed-in user's id, the more button is hidden and
            // the delete button is shown and wired.
            holder.setGone(R.id.item_moment_more2, true);
            holder.setGone(R.id.item_moment_del, false);
            holder.getView(R.id.item_moment_del).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            // For someone else's moment, the more button is shown unless the host is the person
            // home screen, where this method leaves its visibility untouched. The avatar, like and
            // more views are wired to the child-click listener.
            if (!ActivityRouter.isPersonHomeActivity(getContext()))
                holder.setGone(R.id.item_moment_more2, false);
            holder.setGone(R.id.item_moment_del, true);
            holder.getView(R.id.item_moment_head).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
            holder.getView(R.id.item_moment_like).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
            holder.getView(R.id.item_moment_more2).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        }
    }

    /**
     * Promotion rows load the avatar and content picture, show the name and text, and report
     * close-button taps with the item's data index.
     */
    private void bindPromote(BaseViewHolder holder, MomentBean vo) {
        CircleImageView head = holder.getView(R.id.item_moment_ad_head);
        ImageLoader.loadImage(vo.getAvatar(), head);
        ImageView imageView = holder.getView(R.id.item_moment_ad_img);
        ImageLoader.loadImage(vo.getContentPic(), imageView);
        holder.setText(R.id.item_moment_ad_niackname, vo.getName());
        holder.setText(R.id.item_moment_ad_des, vo.getContent());
        holder.getView(R.id.item_moment_ad_close).setOnClickListener(v -> setOnItemChildClick(v, holder.getLayoutPosition() - getHeaderLayoutCount()));
    }
}
