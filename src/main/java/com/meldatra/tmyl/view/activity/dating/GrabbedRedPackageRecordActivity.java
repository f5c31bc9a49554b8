/*
 * Shows the result of grabbing one red envelope. start() passes the envelope id, avatar and title
 * as extras, and initData reads them back. initData then puts a loading/retry overlay over the
 * refresh layout, adds a header view to the adapter and asks the presenter for the records. The
 * presenter answers through showLoading, showError and showRecord. showRecord fills the header
 * with either the grabbed coin amount or the no-grab text, sets a count summary and hands the
 * record list to the adapter. The back button goes through a single-click debounce before it
 * finishes the activity.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.mvp.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.GiftVersion;
import com.meldatra.tmyl.bean.emums.SendType;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.GrabbedRedPackageRecordContract;
import com.meldatra.tmyl.presenter.GrabbedRedPackageRecordPresenter;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.adapter.GrabbedRedPackageRecordAdapter;

import io.rong.callkit.view.RoundAngleImageView;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class GrabbedRedPackageRecordActivity extends BaseActivity implements GrabbedRedPackageRecordContract.RecordView {

    /**
     * Built once by the static initializer to describe execution of onClick; each click turns it
     * into a fresh join point through Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Read from intent extras in initData; each stays null if the caller did not put that extra.
     */
    private String redEnvelopeId;
    private String avatar;
    private String title;
    /**
     * Created with the activity so that initData can attach the header before any records arrive.
     */
    private GrabbedRedPackageRecordAdapter adapter = new GrabbedRedPackageRecordAdapter();
    private LoadingAndRetryManager loadingManager;

    private RoundAngleImageView ivHeader;
    private TextView tvUserName;
    private LinearLayout grabbedPackageLayout;
    private TextView tvNotGrabbed;
    private TextView tvCoin;
    private TextView btnRebateGifts;
    private TextView tvGrabPackageNum;

    static {
        initJoinPoints();
    }

    // Join point of onClick() used by the woven SingleClickAspect advice
    private static void initJoinPoints() {
        Factory factory = new Factory("GrabbedRedPackageRecordActivity.java", GrabbedRedPackageRecordActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.activity.dating.GrabbedRedPackageRecordActivity", "", "", "",
                "void"), 147);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public GrabbedRedPackageRecordPresenter newPresenter() {
        return new GrabbedRedPackageRecordPresenter();
    }

    @Override
    public int getLayoutId() {
        // Sets dark status-bar icons as a side effect of supplying the layout id.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        return R.layout.activity_grabbed_red_package_record;
    }

    @Override
    public void initData(Bundle icicle) {
        redEnvelopeId = getIntent().getStringExtra("redEnvelopeId");
        avatar = getIntent().getStringExtra("avatar");
        title = getIntent().getStringExtra("title");
        // Both the retry view and the empty view reload the same envelope id, so either state can
        // be tapped to try again.
        loadingManager = LoadingAndRetryManager.generate(refreshData,new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(this::retryFromError);
            }

            private void retryFromError(View v) {
                ((GrabbedRedPackageRecordPresenter) GrabbedRedPackageRecordActivity.this.presenter).loadRecords(GrabbedRedPackageRecordActivity.this.redEnvelopeId);
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(this::retryFromEmpty);
            }
            private void retryFromEmpty(View v) {
                ((GrabbedRedPackageRecordPresenter) GrabbedRedPackageRecordActivity.this.presenter).loadRecords(GrabbedRedPackageRecordActivity.this.redEnvelopeId);
            }
        });
        // Pull-to-refresh reloads the whole record set for the same envelope; nothing is paged.
        refreshData.setOnRefreshListener((OnRefreshListener) this::onRefresh);
        initRecyclerView();
        // The header is added before the first load because showRecord writes into the header
        // fields that createHeaderView assigns; if it ran first they would still be null.
        adapter.addHeaderView(createHeaderView());
        ((GrabbedRedPackageRecordPresenter) presenter).loadRecords(redEnvelopeId);
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        ((GrabbedRedPackageRecordPresenter) presenter).loadRecords(redEnvelopeId);
    }

    private void initRecyclerView(){
        rcvData.setLayoutManager(new LinearLayoutManager(this));
        rcvData.setAdapter(adapter);
    }

    private View createHeaderView(){
        // The view is inflated with a null parent, so the layout_* attributes on the header's root
        // are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_grabbed_red_package_record_header,null);
        ivHeader = view.findViewById(R.id.iv_header);
        tvUserName = view.findViewById(R.id.tv_user_name);
        grabbedPackageLayout = view.findViewById(R.id.ll_grabbed_red_package);
        tvNotGrabbed = view.findViewById(R.id.tv_not_grabbed);
        tvCoin = view.findViewById(R.id.tv_coin);
        btnRebateGifts = view.findViewById(R.id.btn_rebate_gifts);
        tvGrabPackageNum = view.findViewById(R.id.tv_grab_red_package_num);
        btnRebateGifts.setOnClickListener(this::onRebateClick);
        return view;
    }

    /**
     * Holds the last result given to showRecord; onRebateClick reads the sender id from it, so it
     * must be set before the rebate button is used.
     */
    private GrabRedEnvelopesResponse response;

    private void onRebateClick(View view){
        // Opens the gift dialog aimed at the envelope's sender, so a gift goes back to whoever
        // sent the envelope.
        UiHelper.dialogs().giftDialog().setGiftVersion(GiftVersion.V1).setSendType(SendType.SEND_LIVE_USER).setTargetUserId(response.getSenderUserId()).show(this);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // The join point carries this as both this and target and has no arguments, because
        // onClick takes none.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this);
        onClickAdvice(this, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Inlined SingleClickAspect advice: ids listed in @SingleClick skip the debounce, other clicks only pass canClick()
    private static final void onClickAdvice(GrabbedRedPackageRecordActivity activity, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean annotated = method != null && method.isAnnotationPresent(SingleClick.class);
            // Default debounce window in milliseconds; onClick here has no @SingleClick, so
            // annotated is false and 500 is what applies.
            int interval = 500;
            if (annotated) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            // Exempt ids can only be matched when a View is among the method arguments.
            if (view != null) {
                int id = view.getId();
                if (annotated) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    for (int exceptId : annotation.except()) {
                        if (exceptId == id) {
                            // The click time is recorded even on an exempt click, so the next
                            // debounced click is measured from this one.
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onClickBody(activity, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = view.getResources();
                    for (String idName : exceptIdNames) {
                        // getIdentifier turns the name into an id in the app's package and returns
                        // 0 when no such name exists, so an unknown name never matches a real view
                        // id.
                        if (resources.getIdentifier(idName, "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onClickBody(activity, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // A non-exempt click with a View argument is debounced here; the return keeps the
                // check below from running it a second time.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    onClickBody(activity, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when there is no View argument, as with this no-argument onClick, or after
            // the check above has rejected the click; canClick is then asked once more.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                onClickBody(activity, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If any step of the check throws, the click body runs without debouncing, so the back
            // button still works.
            onClickBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(GrabbedRedPackageRecordActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    @Override
    public void showLoading() {
        // The full-screen loading overlay appears only when the adapter reports zero items;
        // otherwise the current list stays on screen.
        if (adapter.getItemCount() == 0) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void showError(String error) {
        // With no items the retry overlay replaces the list; otherwise only the refresh spinner
        // stops. The error toast is shown in both cases.
        if (adapter.getItemCount() == 0) {
            loadingManager.showRetry();
        }else {
            refreshData.finishRefresh();
        }
        UiHelper.toast().show(getActivity(),error);
    }

    @Override
    public void showRecord(GrabRedEnvelopesResponse response) {
        // Stops the refresh spinner and removes any overlay before filling in data, whether this
        // call came from the first load or a refresh.
        refreshData.finishRefresh();
        loadingManager.showContent();
        this.response = response;
        // The avatar URL comes from the intent rather than the response; the 4 dp corner radius is
        // converted to pixels for the loader.
        ImageLoader.loadRound(avatar, DensityUtil.dp2px(this, 4.0F),ivHeader);
        tvUserName.setText(title);
        // A positive coin amount shows the grabbed block; zero or less shows the response's
        // no-grab text.
        if (response.getCoins() > 0l) {
            grabbedPackageLayout.setVisibility(View.VISIBLE);
            // The rebate button is hidden when the sender id is empty or belongs to the current
            // user, so nobody is offered a gift to themselves.
            if (TextUtils.isEmpty(this.response.getSenderUserId()) || TextUtils.equals(this.response.getSenderUserId(), UserManager.getInstance().getUser().getId())) {
                btnRebateGifts.setVisibility(View.GONE);
            }else {
                btnRebateGifts.setVisibility(View.VISIBLE);
            }
            tvNotGrabbed.setVisibility(View.GONE);
            // Writes the coin number at 60 dp, with the dp flag set to true, followed by a fixed
            // unit label at the default size.
            SpanUtils.with(tvCoin).append(String.valueOf(response.getCoins())).setFontSize(60,true)
            .append("钻石").create();
        }else {
            grabbedPackageLayout.setVisibility(View.GONE);
            tvNotGrabbed.setVisibility(View.VISIBLE);
            tvNotGrabbed.setText(response.getNoGrabText());
        }
        // Sets the list title first; the span below replaces it when the counts differ.
        tvGrabPackageNum.setText(response.getListTitle());
        adapter.setList(response.getRedEnvelopeRecords());
        // For example, with grabCount 3 and totalCount 5, the text becomes a prefix, a highlighted
        // "3/5", a middle text, a highlighted grabbed/total coin pair and the unit.
        if (response.getTotalCount() != response.getGrabCount()) {
            SpanUtils.with(tvGrabPackageNum).append("已领取").append(String.format("%d/%d",response.getGrabCount(), response.getTotalCount()))
            .setForegroundColor(Color.parseColor("#FF4260")).append("个红包，总共").append(String.format("%d/%d",response.getGrabCoins(), response.getTotalCoins()))
            .setForegroundColor(Color.parseColor("#FF4260")).append("钻石").create();
        }else {
            tvGrabPackageNum.setText(response.getListTitle());
        }
    }

    /**
     * The extra keys must match the ones initData reads; all three are put as given, even when
     * null.
     */
    public static void start(Context context, String redEnvelopeId,String avatar, String title) {
        Intent starter = new Intent(context, GrabbedRedPackageRecordActivity.class);
        starter.putExtra("redEnvelopeId", redEnvelopeId);
        starter.putExtra("avatar", avatar);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }
}
