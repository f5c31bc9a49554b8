/*
 * Lists the props on sale for one PropType in a two-column grid, loaded page by page through
 * PropsMallPresenter and reported back via the PropsMallContract.View callbacks. The type comes
 * from the "type" argument set by newInstance, is read in onViewCreated and is sent with every
 * loadProps call: true for the first page on lazy load, refresh and retry, false for the next page
 * on load-more. Whether the adapter holds items decides whether state is shown with full-screen
 * placeholders or just by ending the refresh and load-more indicators. Tapping a card opens the
 * prop's detail by id, while its preview button plays the animation over the list, choosing SVGA,
 * APNG or WebP from the key's file extension.
 */
package com.meldatra.tmyl.view.fragment.props;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.faceunity.ui.adapter.SpaceItemDecoration;
import com.linecorp.apng.ApngDrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.callback.SvgaCallback;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.PropsMallContract;
import com.meldatra.tmyl.glide.GlideApp;
import com.meldatra.tmyl.presenter.PropsMallPresenter;
import com.meldatra.tmyl.view.adapter.PropsMallProductAdapter;

import java.io.File;
import java.net.URL;

public class PropsMallListFragment extends BaseFragment implements OnItemClickListener, PropsMallContract.View {

    /**
     * Bound by PropsMallListFragment_ViewBinding and nulled again on unbind, hence the null checks
     * in the asynchronous animation callbacks.
     */
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.svga_img)
    SVGAImageView svgaImg;
    @BindView(R.id.iv_apng)
    ImageView ivApng;

    /**
     * Lives as long as the fragment, not its view; its item count drives the choice between
     * placeholders and indicators in showLoading and showError.
     */
    private PropsMallProductAdapter productAdapter = new PropsMallProductAdapter();

    /**
     * Set in onViewCreated only when arguments exist; it swaps the refreshData area between
     * loading, empty, error and content.
     */
    private LoadingAndRetryManager loadingHelper;

    /**
     * Null until onViewCreated reads it from the arguments; every loadProps call sends it as
     * given.
     */
    private PropType propType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_props_mall_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Saves the type under "type", which onViewCreated reads back, so the type survives the
     * fragment being recreated from its arguments.
     */
    public static PropsMallListFragment newInstance(PropType propType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", propType);
        PropsMallListFragment propsMallListFragment = new PropsMallListFragment();
        propsMallListFragment.setArguments(bundle);
        return propsMallListFragment;
    }

    /**
     * All loadProps calls cast presenter to PropsMallPresenter, so an override has to return that
     * class or a subclass.
     */
    protected PropsMallPresenter newPresenter() {
        return new PropsMallPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Returning here skips creating loadingHelper, the SVGA callback, the grid and the refresh
        // listeners, so only a fragment made by newInstance gets them.
        if (bundle == null) {
            return;
        }

        propType = (PropType) bundle.getSerializable("type");

        // 设置loading缺省页面效果
        loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            // The empty and the error placeholder both retry with a first-page load, the same as
            // pull-to-refresh.
            @Override
            public void bindEmptyRetry(View view) {
                view.setOnClickListener(v -> onRetryEmpty(v));
            }

            private void onRetryEmpty(View v) {
                ((PropsMallPresenter) presenter).loadProps(true, propType);
            }

            @Override
            public void bindErrorRetry(View view) {
                view.setOnClickListener(v -> onRetryError(v));
            }

            private void onRetryError(View v) {
                ((PropsMallPresenter) presenter).loadProps(true, propType);
            }
        });

        // Hides the SVGA overlay when a preview ends; playSvga shows it again for the next one.
        svgaImg.setCallback(new SvgaCallback() {
            @Override
            public void onAnimationFinished() {
                svgaImg.setVisibility(View.GONE);
            }
        });
        initRecyclerView();
        // Load-more fetches the following page (false) to append; refresh fetches the first page
        // (true) to replace the list.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((PropsMallPresenter) presenter).loadProps(false, propType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((PropsMallPresenter) presenter).loadProps(true, propType);
            }
        });
    }

    /**
     * Issues the first load, which needs propType to have been set in onViewCreated beforehand.
     */
    @Override
    public void lazyInit() {
        super.lazyInit();
        ((PropsMallPresenter) presenter).loadProps(true, propType);
    }

    @Override
    public void onDestroyView() {
        // Stops any playing preview and clears it before the base class destroys the view; the
        // null check covers an unbound view.
        if (svgaImg != null) {
            svgaImg.stopAnimation(true);
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The check keeps repeated setup of the same RecyclerView from adding a second set of
        // gaps.
        if (rcvData.getItemDecorationCount() == 0) {
            // 15 / 2f gives 7.5 dp, turned into pixels and passed as both spacing arguments.
            int spacing = DensityUtil.dip2px(getActivity(), 15 / 2f);
            rcvData.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
        }

        rcvData.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this);

        // Taps on the preview button go to the child listener, not to onItemClick, so previewing
        // does not open the detail page.
        productAdapter.addChildClickViewIds(R.id.btn_preview_prop);
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Dispatches on the key's ending: ".svga" to playSvga, ".png" to playApng, ".webp" to
     * playWebp. Any other ending plays nothing, and so does "GIFT.SVGA", because endsWith is
     * case-sensitive. An empty key is skipped before any check.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PropVO propVO = productAdapter.getItem(position);
        if (!TextUtils.isEmpty(propVO.getAnimateKey())) {
            if (propVO.getAnimateKey().endsWith(".svga")) {
                playSvga(propVO.getAnimateKey());
            } else if (propVO.getAnimateKey().endsWith(".png")) {
                playApng(propVO.getAnimateKey());
            } else if (propVO.getAnimateKey().endsWith(".webp")) {
                playWebp(propVO.getAnimateKey());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Opens the detail page with the tapped item's id; the list is not reloaded afterwards.
        UiHelper.getPropHelper().openPropDetail(getActivity(), productAdapter.getItem(position).getId());
    }

    @Override
    public void showLoading() {
        // Shows the full-screen spinner only while the list is empty; otherwise the refresh header
        // is the progress sign.
        if (productAdapter.getItemCount() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void showError(String message) {
        // Without items the error placeholder appears and offers retry; with items the list stays
        // and both indicators are stopped. The message is toasted either way.
        if (productAdapter.getItemCount() == 0) {
            loadingHelper.showError();
        } else {
            refreshData.finishRefresh();
            refreshData.finishLoadMore();
        }
        UiHelper.getToastHelper().showToast(getActivity(), message);
    }


    @Override
    public void showPropList(boolean isRefresh, PageResponse<PropVO> prodPage) {
        // Removes the loading placeholder for every result; the branches below then settle on
        // empty or content.
        loadingHelper.showContent();
        // A first-page result replaces the items and enables load-more only when the page is not
        // the last; with no items the empty placeholder is shown instead.
        if (isRefresh) {
            refreshData.finishRefresh();
            if (prodPage.getList() == null || prodPage.getList().size() == 0) {
                loadingHelper.showEmpty();
            } else {
                refreshData.setEnableLoadMore(!prodPage.isLast());
                loadingHelper.showContent();
                productAdapter.setList(prodPage.getList());
            }
        } else {
            // A next-page result is appended; an empty one only shows the no-more-data toast and
            // leaves the load-more setting as it was.
            refreshData.finishLoadMore();
            if (prodPage.getList() == null || prodPage.getList().size() == 0) {
                UiHelper.getToastHelper().showToast(getActivity(), R.string.no_more_data);
            } else {
                productAdapter.addData(prodPage.getList());
            }
        }
    }

    private void playSvga(String path) {
        // A malformed key makes new URL throw; that and any other exception raised while starting
        // the parse is caught here and logged.
        try {
            SVGAParser parser = new SVGAParser(getContext());
            // The parse completes asynchronously in this callback; onError only logs and leaves
            // the overlay as it was.
            parser.parse(new URL(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {

                    // svgaImg is null if the view was unbound before parsing finished.
                    if (svgaImg == null) {
                        return;
                    }
                    // Clearing first replaces any preview still running, and stepToFrame(0, true)
                    // plays the new one from frame zero.
                    svgaImg.stopAnimation(true);
                    svgaImg.setVisibility(View.VISIBLE);
                    svgaImg.setClearsAfterDetached(false);
                    svgaImg.setClearsAfterStop(false);
                    svgaImg.setVideoItem(videoItem);
                    svgaImg.stepToFrame(0, true);
                }

                @Override
                public void onError() {
                    Logger.e("动画加载失败");
                }
            });
        } catch (Exception e) {
            Logger.e("动画加载异常" + "-->" + e.getMessage());
        }
    }

    private void playApng(String apngUrl) {
        // asApng yields the downloaded File, which the listener decodes itself; submit() runs the
        // request with no view target, and both callbacks return false so Glide's own handling
        // stays as it is.
        GlideApp.with(this.getActivity()).asApng().load(apngUrl).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                File file = (File) resource;
                // Hands the decoding to the main thread and skips it if ivApng has been cleared by
                // unbinding since the request started.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ivApng != null) {
                        onApngReady(file, model, target, dataSource, isFirstResource);
                    }
                });
                return false;
            }

            public boolean onApngReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Plays only a file that exists and that ApngDrawable identifies as APNG;
                // otherwise ivApng is left unchanged.
                if (resource != null && resource.exists() && ApngDrawable.Companion.isApng(resource)) {
                    ApngDrawable drawable;
                    try {
                        ivApng.setVisibility(View.VISIBLE);
                        drawable = ApngDrawable.Companion.decode(resource, null, null);
                        // A single loop plus the end callback that hides ivApng makes each preview
                        // play once and vanish.
                        drawable.setLoopCount(1);
                        ivApng.setImageDrawable(drawable);
                        drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                if (ivApng != null) {
                                    ivApng.setVisibility(View.GONE);
                                }
                            }
                        });
                        drawable.start();
                    } catch (Exception e) {
                        // On a decode or playback error the view shown a moment ago is hidden
                        // again.
                        e.printStackTrace();
                        ivApng.setVisibility(View.GONE);
                    }
                    return false;
                } else {
                    return false;
                }
            }
        }).submit();
    }

    private void playWebp(String webpUrl) {
        // Made visible before the request starts, because Glide loads the result straight into
        // ivApng, the same view the APNG preview uses.
        ivApng.setVisibility(View.VISIBLE);
        GlideApp.with(this.getActivity()).load(webpUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide place the drawable into ivApng; an animated WebP is
                // first limited to one loop and set to hide the view when that loop ends.
                if (resource instanceof WebpDrawable) {
                    WebpDrawable webpDrawable = (WebpDrawable) resource;
                    webpDrawable.setLoopCount(1);
                    webpDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            if (ivApng != null) {
                                ivApng.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    // Any other drawable, such as a still image, hides the view at once, so only
                    // animated WebP previews stay on screen.
                    if (ivApng != null) {
                        ivApng.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        }).into(ivApng);
    }
}
