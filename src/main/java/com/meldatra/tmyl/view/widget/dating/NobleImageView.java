/*
 * Shows an avatar in nobleimageviewHead inside a frame drawn either by svgaNoble, for URLs ending
 * in .svga, or by nobleimageviewCase through Glide for any other URL. setNobleWithUrl is the
 * common entry: it records the frame URL in txkUrl, picks the frame path and always loads the
 * avatar. SVGA frames are shared through the AnimationManager cache keyed by URL, and parse
 * callbacks discard results whose URL no longer matches txkUrl. onAttachedToWindow reapplies the
 * SVGA frame for txkUrl, onDetachedFromWindow stops the player, and onMeasure insets the avatar by
 * a width-based or a fixed margin chosen by fixedMargin.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.comm.lib.util.DensityUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.AnimationManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.glide.GlideApp;

import java.net.URL;

public class NobleImageView extends RelativeLayout {
    /**
     * Fixed avatar inset in dp, 10 unless showNobleWithMargin changes it; it applies while
     * fixedMargin is true and in showHeadResource.
     */
    private int marginDp;
    @BindView(R.id.nobleimageview_case)
    ImageView nobleimageviewCase;
    @BindView(R.id.nobleimageview_head)
    ImageView nobleimageviewHead;
    private SVGAParser svgaParser;
    @BindView(R.id.svga_noble)
    SVGAImageView svgaNoble;
    /**
     * URL of the current frame; asynchronous SVGA results are applied only if their URL still
     * equals this value.
     */
    private String txkUrl;
    /**
     * While false, onMeasure derives the avatar inset from the width. The show methods set it
     * true, and nothing in this class sets it back.
     */
    private boolean fixedMargin = false;

    public NobleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.marginDp = 10;
        this.svgaParser = null;
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_nobleimageview, this);
        // Binds the annotated fields to views inside the inflated layout, with this view as its
        // root. The bound fields must be in place before onMeasure or any setter touches them.
        ButterKnife.bind(this, view);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.fixedMargin) {
            int measuredWidth = getMeasuredWidth();
            // Width-based inset: a 120-pixel-wide view gives 20 pixels on every side, leaving 80
            // pixels across for the avatar.
            int headMargin = measuredWidth / 6;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.nobleimageviewHead.getLayoutParams();
            layoutParams.setMargins(headMargin, headMargin, headMargin, headMargin);
            this.nobleimageviewHead.setLayoutParams(layoutParams);
            return;
        }
        // Converts marginDp to pixels, so the avatar keeps the same physical border whatever the
        // view's size.
        int headMargin2 = DensityUtil.dpToPx(getContext(), this.marginDp);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.nobleimageviewHead.getLayoutParams();
        layoutParams2.setMargins(headMargin2, headMargin2, headMargin2, headMargin2);
        this.nobleimageviewHead.setLayoutParams(layoutParams2);
    }

    public void setNoble(NobleTypeEnum nobleType, String avatarUrl, int loopCount) {
        // An empty frame URL hides both frame views, so this shows just the avatar.
        setNobleWithUrl("", nobleType, avatarUrl, loopCount);
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only for an SVGA frame URL, so a view reattached after detaching gets its frame
        // back from the cache or by parsing again.
        if (this.svgaNoble != null && !TextUtils.isEmpty(this.txkUrl) && this.txkUrl.endsWith(".svga")) {
            SVGAVideoEntity videoItem = AnimationManager.getInstance().getCachedSvga(this.txkUrl);
            if (videoItem != null) {
                if (this.svgaNoble == null) {
                    return;
                }
                this.svgaNoble.setClearsAfterDetached(false);
                this.svgaNoble.setClearsAfterStop(false);
                this.svgaNoble.setVideoItem(videoItem);
                this.svgaNoble.stepToFrame(0, true);
                return;
            }
            // Not cached yet: parse it from the URL and cache the result
            try {
                if (this.svgaParser == null) {
                    this.svgaParser = new SVGAParser(getContext());
                }
                // Captures the URL now so the callback can tell whether txkUrl changed while
                // parsing. A late result for an old URL is then dropped instead of replacing the
                // newer frame.
                final String parseUrl = this.txkUrl;
                this.svgaParser.parse(new URL(this.txkUrl), new SVGAParser.ParseCompletion() {
                    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
                    public void onComplete(SVGAVideoEntity videoItem2) {
                        if (NobleImageView.this.svgaNoble == null || !parseUrl.equals(NobleImageView.this.txkUrl)) {
                            return;
                        }
                        NobleImageView.this.svgaNoble.setClearsAfterDetached(false);
                        NobleImageView.this.svgaNoble.setClearsAfterStop(false);
                        NobleImageView.this.svgaNoble.setVideoItem(videoItem2);
                        NobleImageView.this.svgaNoble.stepToFrame(0, true);
                        // Caching after a successful parse lets the next attach or setupSvga for
                        // the same URL skip parsing.
                        AnimationManager.getInstance().cacheSvga(NobleImageView.this.txkUrl, videoItem2);
                    }

                    @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
                    public void onError() {
                    }
                });
            } catch (Exception e) {
                // new URL throws for a malformed address; the frame player is then hidden and the
                // avatar stays.
                this.svgaNoble.setVisibility(View.GONE);
            }
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.svgaParser != null) {
            this.svgaParser = null;
        }
        // Cleanup runs only while svgaNoble is visible, so a hidden player is left as is.
        if (this.svgaNoble != null && this.svgaNoble.getVisibility() == View.VISIBLE) {
            this.svgaNoble.stopAnimation(true);
            this.svgaNoble.setImageDrawable(null);
            this.svgaNoble.clear();
        }
    }

    /**
     * Switches to a local drawable avatar with no frame. It stops, hides and clears the SVGA
     * player, hides the image frame and applies the fixed marginDp inset right away instead of
     * waiting for the next measure.
     */
    public void showHeadResource(int headResource) {
        this.fixedMargin = true;
        this.svgaNoble.stopAnimation(true);
        this.svgaNoble.setVisibility(View.GONE);
        this.svgaNoble.setImageDrawable(null);
        this.svgaNoble.clear();
        if (this.svgaParser != null) {
            this.svgaParser = null;
        }
        this.nobleimageviewCase.setVisibility(View.GONE);
        this.nobleimageviewHead.setVisibility(View.VISIBLE);
        this.nobleimageviewHead.setImageResource(headResource);
        int margin = DensityUtil.dpToPx(getContext(), this.marginDp);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.nobleimageviewHead.getLayoutParams();
        layoutParams.setMargins(margin, margin, margin, margin);
        this.nobleimageviewHead.setLayoutParams(layoutParams);
    }

    public void showNoble(String nobleImageUrl, String avatarUrl, int loopCount) {
        this.fixedMargin = true;
        // Sets fixed inset mode before loading, so the next measure uses marginDp instead of a
        // width-based inset.
        setNobleWithUrl(nobleImageUrl, null, avatarUrl, loopCount);
    }

    public void showNobleWithMargin(String nobleImageUrl, String avatarUrl, int marginDp, int loopCount) {
        this.fixedMargin = true;
        this.marginDp = marginDp;
        setNobleWithUrl(nobleImageUrl, null, avatarUrl, loopCount);
    }

    public void setNobleWithUrl(String nobleUrl, NobleTypeEnum nobleType, String avatarUrl, int loopCount) {
        this.txkUrl = nobleUrl;
        // The suffix alone picks the player; any non-empty URL without .svga goes to Glide.
        if (!TextUtils.isEmpty(nobleUrl)) {
            if (nobleUrl.endsWith(".svga")) {
                setupSvga(nobleUrl);
            } else {
                loadImage(nobleUrl, loopCount);
            }
        } else {
            this.nobleimageviewCase.setVisibility(View.GONE);
            this.svgaNoble.setVisibility(View.GONE);
        }
        // The avatar loads whatever the frame outcome, even when the frame URL is empty.
        ImageLoader.displayImage(avatarUrl, this.nobleimageviewHead);
    }

    private void setupSvga(final String nobleUrl) {
        // Makes the player visible before the cache lookup so a cached item shows at once; onError
        // and a malformed URL hide it again.
        this.nobleimageviewCase.setVisibility(View.GONE);
        this.svgaNoble.setVisibility(View.VISIBLE);
        this.svgaNoble.setClearsAfterDetached(false);
        this.svgaNoble.setClearsAfterStop(false);
        SVGAVideoEntity videoItem = AnimationManager.getInstance().getCachedSvga(this.txkUrl);
        if (videoItem != null) {
            if (this.svgaNoble == null) {
                return;
            }
            this.svgaNoble.setClearsAfterDetached(false);
            this.svgaNoble.setClearsAfterStop(false);
            this.svgaNoble.setVideoItem(videoItem);
            this.svgaNoble.stepToFrame(0, true);
            return;
        }
        try {
            if (this.svgaParser == null) {
                this.svgaParser = new SVGAParser(getContext());
            }
            this.svgaParser.parse(new URL(nobleUrl), new SVGAParser.ParseCompletion() {
                @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
                public void onComplete(SVGAVideoEntity videoItem2) {
                    // Same stale-result guard as in onAttachedToWindow: the parsed item is applied
                    // and cached only if nobleUrl is still the current txkUrl.
                    if (NobleImageView.this.svgaNoble == null || !nobleUrl.equals(NobleImageView.this.txkUrl)) {
                        return;
                    }
                    NobleImageView.this.svgaNoble.setClearsAfterDetached(false);
                    NobleImageView.this.svgaNoble.setClearsAfterStop(false);
                    NobleImageView.this.svgaNoble.setVideoItem(videoItem2);
                    NobleImageView.this.svgaNoble.stepToFrame(0, true);
                    AnimationManager.getInstance().cacheSvga(NobleImageView.this.txkUrl, videoItem2);
                }

                @Override // com.opensource.svgaplayer.SVGAParser.ParseCompletion
                public void onError() {
                    NobleImageView.this.svgaNoble.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            this.svgaNoble.setVisibility(View.GONE);
        }
    }

    private void loadImage(String nobleUrl, final int loopCount) {
        this.svgaNoble.setVisibility(View.GONE);
        this.nobleimageviewCase.setVisibility(View.VISIBLE);
        GlideApp.with(this.nobleimageviewCase).load(nobleUrl).listener(new RequestListener<Drawable>() {
            @Override // com.bumptech.glide.request.RequestListener
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override // com.bumptech.glide.request.RequestListener
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Animated WebP frames get the caller's loopCount. Returning false lets Glide
                // still put the resource into nobleimageviewCase.
                if (resource instanceof WebpDrawable) {
                    ((WebpDrawable) resource).setLoopCount(loopCount);
                }
                return false;
            }
        }).into(this.nobleimageviewCase);
    }
}
