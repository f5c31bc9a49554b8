/*
 * Plays an SVGA animation loaded from a URL inside an inflated layout. load stores the URL, hides
 * the player when the URL is empty, and otherwise takes the parsed animation from
 * AnimationManager's cache or parses it from the network and caches the result.
 * onDetachedFromWindow stops and clears the player and drops the parser, and onAttachedToWindow
 * repeats the same cache-or-parse step for the stored URL, so the animation returns after the view
 * is re-attached.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.AnimationManager;

import java.net.URL;

public class CustomSVGAImageView extends RelativeLayout {


  /**
   * Created lazily on first parse and set to null on detach, so a fresh parser is built after
   * re-attach.
   */
  private SVGAParser svgaParser = null;
  private String expressionUrl;

  @BindView(R.id.svga_img)
  SVGAImageView svgaExpression;

  public CustomSVGAImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    ButterKnife
        .bind(this, LayoutInflater.from(context).inflate(R.layout.view_custom_svga_imageview, this));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // With no URL stored yet, attaching does nothing; load sets the URL.
    if (svgaExpression == null || TextUtils.isEmpty(expressionUrl)) {
      return;
    }

    SVGAVideoEntity videoEntity = AnimationManager.getInstance().get(expressionUrl);
    if (null != videoEntity) {
      if (null == svgaExpression) {
        return;
      }
      // Automatic clearing on detach and stop is turned off so that clearing happens only in
      // onDetachedFromWindow.
      svgaExpression.setClearsAfterDetached(false);
      svgaExpression.setClearsAfterStop(false);
      svgaExpression.setVideoItem(videoEntity);
      // Jumps to the first frame and starts playback from there.
      svgaExpression.stepToFrame(0, true);
    } else {
      try {
        if (svgaParser == null) {
          svgaParser = new SVGAParser(getContext());
        }

        // new URL throws for a malformed address, which the catch below turns into a hidden
        // player; unlike load, a parse error here leaves visibility unchanged.
        svgaParser.parse(new URL(expressionUrl), new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            if (null == svgaExpression) {
              return;
            }
            svgaExpression.setClearsAfterDetached(false);
            svgaExpression.setClearsAfterStop(false);
            svgaExpression.setVideoItem(videoItem);
            svgaExpression.stepToFrame(0, true);
            // Caching by URL lets later load or attach calls for the same address skip parsing.
            AnimationManager.getInstance().put(expressionUrl, videoItem);
          }

          @Override
          public void onError() {
          }
        });
      } catch (Exception e) {
        svgaExpression.setVisibility(View.GONE);
      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (null != svgaParser) {
      svgaParser = null;
    }
    // Only a visible player is stopped and cleared; a player hidden by an empty or bad URL is left
    // alone.
    if (null != svgaExpression && svgaExpression.getVisibility() == View.VISIBLE) {
      svgaExpression.stopAnimation(true);
      svgaExpression.setImageDrawable(null);
      svgaExpression.clear();
    }
  }

  /**
   * Visibility is set before any parsing, so a nonempty URL shows the player at once, and it is
   * hidden again if parsing fails.
   */
  public void load(String url) {
    expressionUrl = url;
    if (TextUtils.isEmpty(expressionUrl)) {
      svgaExpression.setVisibility(View.GONE);
      return;
    }
    svgaExpression.setVisibility(View.VISIBLE);
    svgaExpression.setClearsAfterDetached(false);
    svgaExpression.setClearsAfterStop(false);
    SVGAVideoEntity videoEntity = AnimationManager.getInstance().get(expressionUrl);
    if (null != videoEntity) {
      if (null == svgaExpression) {
        return;
      }
      svgaExpression.setClearsAfterDetached(false);
      svgaExpression.setClearsAfterStop(false);
      svgaExpression.setVideoItem(videoEntity);
      svgaExpression.stepToFrame(0, true);
    } else {
      try {
        if (svgaParser == null) {
          svgaParser = new SVGAParser(getContext());
        }
        svgaParser.parse(new URL(expressionUrl), new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            if (null == svgaExpression) {
              return;
            }
            svgaExpression.setClearsAfterDetached(false);
            svgaExpression.setClearsAfterStop(false);
            svgaExpression.setVideoItem(videoItem);
            svgaExpression.stepToFrame(0, true);
            AnimationManager.getInstance().put(expressionUrl, videoItem);
          }

          @Override
          public void onError() {
            svgaExpression.setVisibility(View.GONE);
          }
        });
      } catch (Exception e) {
        svgaExpression.setVisibility(View.GONE);
      }
    }
  }

}
