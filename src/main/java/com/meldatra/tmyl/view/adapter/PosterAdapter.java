/*
 * Shows a list of poster images, each with a QR code for the shared link drawn onto its
 * lower-right corner. loadPoster tags the image view with the item's URL and asks ImageLoader for
 * a bitmap. When the bitmap arrives, it builds the QR bitmap, combines the two through
 * drawWatermark and sets the result on the view. The tag check drops a late result for a view that
 * has since been recycled, so one row never paints another row's poster.
 */
package com.meldatra.tmyl.view.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.tools.QrCodeUtils;

import java.util.List;

public class PosterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * One link for the whole list; every poster gets the same QR code.
     */
    private String link;

    public PosterAdapter(int layoutResId, List<String> data, String link) {
        super(layoutResId, data);
        this.link = link;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadPoster(helper, item);
    }

    protected void loadPoster(BaseViewHolder helper, String item){
        ImageView img_head = helper.getView(R.id.item_poster_img);
        img_head.setTag(R.id.item_poster_img, item);

        ImageLoader.loadBitmap(item, new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // != compares references, not contents, so this passes only while the view is
                // still tagged with this exact item object.
                if (img_head.getTag(R.id.item_poster_img) != item) {
                    return;
                }
                /// 添加水印
                Bitmap bitmapQRCcode = QrCodeUtils.createQrBitmap(link, 126);
                Bitmap mark = drawWatermark(bitmap, bitmapQRCcode);
                img_head.setImageBitmap(mark);
            }

            @Override
            public void onLoadCleared(Drawable errorDrawable) {
            }

        });
    }

    private Bitmap drawWatermark(Bitmap bitmap, Bitmap bitmapQRCcode) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int bitmapQRCodeWidth = bitmapQRCcode.getWidth();
        int bitmapQRCodeHeight = bitmapQRCcode.getHeight();

        // The copy keeps the source's size and config. The poster is drawn first at the origin
        // with an identity matrix, so it is unchanged except for the overlay.
        Bitmap newb = Bitmap.createBitmap(bitmapWidth, bitmapHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(newb);
        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, null);// 在 0，0坐标开始画入源图片
        // For a 1080x1920 poster and a 100x100 code, the code's top-left corner lands at
        // (1080-100-25, 1920-100-33) = (955, 1787).
        canvas.drawBitmap(bitmapQRCcode, bitmapWidth - bitmapQRCodeWidth - 25, bitmapHeight - bitmapQRCodeHeight - 33, null ); // 在原始图片的右下角画出二维码图片
        return newb;
    }



}
