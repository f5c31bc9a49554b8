/*
 * Lists the props the user owns for one PropType in a two-column grid, one page at a time, using
 * MinePropsPresenter for loading and the MinePropsContract.View callbacks for results. The type
 * travels from newInstance through the "type" argument into onViewCreated. Every load path hands
 * it to loadProps, with true for the first page and false for the next: the first lazy load,
 * pull-to-refresh, load-more, the retry placeholders and the reload after the prop dialog. Whether
 * the adapter is empty decides if state is shown by full-screen placeholders or only by the
 * refresh indicators. The preview button plays the prop's animation over the list, SVGA in svgaImg
 * and anything else as APNG in ivApng.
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
import com.meldatra.tmyl.contract.MinePropsContract;
import com.meldatra.tmyl.glide.GlideApp;
import com.meldatra.tmyl.presenter.MinePropsPresenter;
import com.meldatra.tmyl.view.adapter.MinePropsProductAdapter;

import java.io.File;
import java.net.URL;

public class MinePropsListFragment extends BaseFragment implements OnItemClickListener, MinePropsContract.View {

    /**
     * Filled by MinePropsListFragment_ViewBinding and set back to null when it unbinds, which is
     * why the animation callbacks below check svgaImg and ivApng for null before touching them.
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
     * Created with the fragment rather than with its view, so it keeps its items across view
     * recreation; its item count is what showLoading and showError test to choose between
     * placeholders and indicators.
     */
    private MinePropsProductAdapter productAdapter = new MinePropsProductAdapter();

    /**
     * Wraps refreshData so loading, empty, error and content states replace the list area; it
     * exists only after onViewCreated has found arguments.
     */
    private LoadingAndRetryManager loadingHelper;

    /**
     * Read from the arguments in onViewCreated and passed unchanged to every loadProps call; it
     * stays null if there were no arguments.
     */
    private PropType propType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_props_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Stores the type under "type", the key onViewCreated reads back, so a fragment recreated by
     * the system from its arguments still knows its type.
     */
    public static MinePropsListFragment newInstance(PropType propType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", propType);
        MinePropsListFragment minePropsListFragment = new MinePropsListFragment();
        minePropsListFragment.setArguments(bundle);
        return minePropsListFragment;
    }

    /**
     * Every loadProps call casts presenter to MinePropsPresenter, so an override must return that
     * class or a subclass.
     */
    protected MinePropsPresenter newPresenter() {
        return new MinePropsPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the method stops here, before loadingHelper, the SVGA callback, the
        // grid and the refresh listeners exist, so the fragment depends on being built through
        // newInstance.
        if (bundle == null) {
            return;
        }

        propType = (PropType) bundle.getSerializable("type");

        // 设置loading缺省页面效果
        loadingHelper = LoadingAndRetryManager.generate(refreshData, new LoadingAndRetryCallback() {
            // Both the empty and the error placeholder retry by reloading the first page, the same
            // request pull-to-refresh makes.
            @Override
            public void bindEmptyRetry(View view) {
                view.setOnClickListener(v -> onRetryEmpty(v));
            }

            private void onRetryEmpty(View v) {
                ((MinePropsPresenter) presenter).loadProps(true, propType);
            }

            @Override
            public void bindErrorRetry(View view) {
                view.setOnClickListener(v -> onRetryError(v));
            }

            private void onRetryError(View v) {
                ((MinePropsPresenter) presenter).loadProps(true, propType);
            }
        });

        // Hides the SVGA overlay once a preview finishes; playSvga makes it visible again for each
        // new preview.
        svgaImg.setCallback(new SvgaCallback() {
            @Override
            public void onAnimationFinished() {
                svgaImg.setVisibility(View.GONE);
            }
        });
        initRecyclerView();
        // Load-more asks for the next page (false), which showPropList appends; refresh asks for
        // the first page (true), which replaces the list.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MinePropsPresenter) presenter).loadProps(false, propType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MinePropsPresenter) presenter).loadProps(true, propType);
            }
        });
    }

    /**
     * The first load happens here rather than in onViewCreated, and it relies on propType having
     * been read there already.
     */
    @Override
    public void lazyInit() {
        super.lazyInit();
        ((MinePropsPresenter) presenter).loadProps(true, propType);
    }

    @Override
    public void onDestroyView() {
        // Stops any running preview and clears its frames before the base class tears down the
        // view; the null check covers a view that was never bound.
        if (svgaImg != null) {
            svgaImg.stopAnimation(true);
        }
        super.onDestroyView();
    }

    private void initRecyclerView() {
        rcvData.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Adds the spacing only once, so running this again on the same RecyclerView does not
        // stack gaps.
        if (rcvData.getItemDecorationCount() == 0) {
            // 15 / 2f is 7.5 dp, converted to pixels and used for both spacing arguments.
            int spacing = DensityUtil.dip2px(getActivity(), 15 / 2f);
            rcvData.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
        }

        rcvData.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(this);

        // Registering the preview button sends its taps to the child listener instead of the item
        // click, so previewing does not open the dialog.
        productAdapter.addChildClickViewIds(R.id.btn_preview_prop);
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }

    /**
     * Picks the player from the animation key: an empty key does nothing, a key ending in ".svga"
     * goes to playSvga, and any other key, such as "gift.png", is treated as APNG.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PropVO propVO = productAdapter.getItem(position);
        if (!TextUtils.isEmpty(propVO.getAnimateKey())) {
            if (propVO.getAnimateKey().endsWith(".svga")) {
                playSvga(propVO.getAnimateKey());
            } else {
                playApng(propVO.getAnimateKey());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The dialog gets reloadData as its callback, so whatever it changes is followed by a
        // fresh first page.
        UiHelper.getPropHelper().showPropDialog(getActivity(), productAdapter.getItem(position), this::reloadData);
    }

    private void reloadData() {
        ((MinePropsPresenter) presenter).loadProps(true, propType);
    }

    @Override
    public void showLoading() {
        // With items already on screen the pull-to-refresh header shows progress, so the
        // full-screen spinner is used only for an empty list.
        if (productAdapter.getItemCount() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void showError(String message) {
        // An empty list gets the error placeholder, whose tap retries; a filled list keeps its
        // items and only stops both indicators. The toast shows in either case.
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
        // Clears the loading placeholder on every result before the branches below choose between
        // empty and content.
        loadingHelper.showContent();
        // A refresh result replaces the list and uses isLast to decide whether load-more stays
        // enabled; an empty first page shows the empty placeholder, whose tap reloads.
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
            // A load-more result is appended; an empty page leaves the list as it is and only
            // shows the no-more-data toast, and the load-more setting is not changed on this path.
            refreshData.finishLoadMore();
            if (prodPage.getList() == null || prodPage.getList().size() == 0) {
                UiHelper.getToastHelper().showToast(getActivity(), R.string.no_more_data);
            } else {
                productAdapter.addData(prodPage.getList());
            }
        }
    }

    private void playSvga(String path) {
        // new URL throws for a malformed key, and that exception, like any thrown while starting
        // the parse, is caught and logged instead of reaching the click handler.
        try {
            SVGAParser parser = new SVGAParser(getContext());
            // Parsing finishes asynchronously through this callback; a failure there is only
            // logged and leaves the overlay untouched.
            parser.parse(new URL(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {

                    // The view may have been unbound while the file loaded, leaving svgaImg null.
                    if (svgaImg == null) {
                        return;
                    }
                    // Stopping with clear first removes a preview still playing, and
                    // stepToFrame(0, true) then plays the new one from its first frame.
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
        // asApng delivers the downloaded file rather than a drawable, so the listener casts the
        // resource to File and decodes it itself; submit() loads without a view target, and
        // returning false leaves Glide's own handling unchanged.
        GlideApp.with(this.getActivity()).asApng().load(apngUrl).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                File file = (File) resource;
                // Decoding and view changes are posted to the main thread, and skipped if ivApng
                // was cleared by unbinding in the meantime.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (ivApng != null) {
                        onApngReady(file, model, target, dataSource, isFirstResource);
                    }
                });
                return false;
            }

            public boolean onApngReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Only an existing file that ApngDrawable recognises as APNG is played; anything
                // else leaves ivApng as it was.
                if (resource != null && resource.exists() && ApngDrawable.Companion.isApng(resource)) {
                    ApngDrawable drawable;
                    try {
                        ivApng.setVisibility(View.VISIBLE);
                        drawable = ApngDrawable.Companion.decode(resource, null, null);
                        // One loop, and the end callback hides the view again, so each preview
                        // plays once and then disappears.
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
                        // A decode or playback failure hides the view that was just made visible.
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

}
