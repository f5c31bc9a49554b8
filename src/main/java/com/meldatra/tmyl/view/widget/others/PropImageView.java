/*
 * Shows a prop either as an animated SVGA file or as a plain image. loadProp stores both URLs.
 * When the animation URL is non-empty, it hides the image, shows the SVGA view and parses the file
 * asynchronously, falling back to the image URL if the URL is malformed or parsing fails. When the
 * view is attached to a window again, the stored animation URL is parsed afresh, and detaching
 * stops a visible animation, so the two URL fields are the state that links loading to the view's
 * lifecycle.
 */
package com.meldatra.tmyl.view.widget.others;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.ImageLoader;

import java.net.URL;

public class PropImageView extends RelativeLayout {


    @BindView(R.id.img_normal)
    ImageView imgNormal;
    @BindView(R.id.svga_prop)
    SVGAImageView svgaProp;

    private String txkUrl;
    private String imgUrl;

    /**
     * This is the only constructor, so the view can be created only with an AttributeSet, as when
     * it is inflated from layout XML.
     */
    public PropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.view_propimageview, this);
        ButterKnife.bind(this, view);
    }

    public void loadProp(String txkUrl, String imgUrl) {

        this.txkUrl = txkUrl;
        this.imgUrl = imgUrl;

        if (!TextUtils.isEmpty(txkUrl)) {
            imgNormal.setVisibility(GONE);
            svgaProp.setVisibility(VISIBLE);
            // Neither detaching nor stopping clears the SVGA view, so its last frame stays on
            // screen.
            svgaProp.setClearsAfterDetached(false);
            svgaProp.setClearsAfterStop(false);

            try {
                SVGAParser parser = new SVGAParser(getContext());
                // new URL throws MalformedURLException for an unparsable URL, which the catch
                // below turns into the image fallback.
                parser.parse(new URL(txkUrl), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // Parsing completes asynchronously, so the field may already have been
                        // cleared by unbind(), or a later loadProp may have set another txkUrl.
                        if (svgaProp == null || !TextUtils.equals(txkUrl, PropImageView.this.txkUrl)) {
                            return;
                        }
                        svgaProp.setClearsAfterDetached(false);
                        svgaProp.setClearsAfterStop(false);
                        //将动画放到svgaImagea
                        svgaProp.setVideoItem(videoItem);
                        // Moves to the first frame with the play flag set, so playback begins at
                        // frame 0.
                        svgaProp.stepToFrame(0, true);
                    }

                    // On a parse failure the plain image replaces the animation, loaded from the
                    // imgUrl passed to this call.
                    @Override
                    public void onError() {
                        // 回退为普通图片
                        imgNormal.setVisibility(VISIBLE);
                        svgaProp.setVisibility(GONE);
                        ImageLoader.loadImage(imgUrl, imgNormal);
                    }
                });
            } catch (Exception e) {
                // 回退为普通图片
                imgNormal.setVisibility(VISIBLE);
                svgaProp.setVisibility(GONE);
                ImageLoader.loadImage(imgUrl, imgNormal);
            }


        } else {
            imgNormal.setVisibility(VISIBLE);
            svgaProp.setVisibility(GONE);
            ImageLoader.loadImage(imgUrl, imgNormal);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attachment parses the stored URL again; parseUrl captures the URL at request time so
        // that a result for a URL replaced in the meantime is dropped.
        if (svgaProp != null) {
            if (!TextUtils.isEmpty(txkUrl)) {
                try {
                    SVGAParser parser = new SVGAParser(getContext());
                    final String parseUrl = txkUrl;
                    parser.parse(new URL(txkUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (svgaProp == null || !TextUtils.equals(parseUrl, txkUrl)) {
                                return;
                            }
                            svgaProp.setClearsAfterDetached(false);
                            svgaProp.setClearsAfterStop(false);
                            //将动画放到svgaImagea
                            svgaProp.setVideoItem(videoItem);
                            svgaProp.stepToFrame(0, true);
                        }

                        @Override
                        public void onError() {
                            // 回退为普通图片
                            imgNormal.setVisibility(VISIBLE);
                            svgaProp.setVisibility(GONE);
                            ImageLoader.loadImage(imgUrl, imgNormal);
                        }
                    });
                } catch (Exception e) {
                    // 回退为普通图片
                    imgNormal.setVisibility(VISIBLE);
                    svgaProp.setVisibility(GONE);
                    ImageLoader.loadImage(imgUrl, imgNormal);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //做一些清理工作
        if (svgaProp != null) {
            // Only a visible animation is stopped, with true passed as the clear argument.
            if (svgaProp.getVisibility() == VISIBLE) {
                svgaProp.stopAnimation(true);
            }
        }

    }
}
