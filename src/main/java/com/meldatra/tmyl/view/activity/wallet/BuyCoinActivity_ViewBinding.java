/*
 * Connects a buy-coin screen's layout to its activity: the constructor looks up each required view
 * by id, stores typed references in the activity's fields and gives every clickable view a
 * debounced listener that forwards to the activity's single onViewClicked(View) handler. The
 * binder keeps its own reference to each clickable view so that unbind() can later detach those
 * listeners. The constructor must run before unbind(), and unbind() may run only once per
 * instance; a second call throws instead of silently doing nothing.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;

/**
 * Binder for one BuyCoinActivity instance; the constructor does all the binding and unbind()
 * undoes it.
 */
public class BuyCoinActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind(), which is how a repeated unbind is
     * detected.
     */
    private BuyCoinActivity target;
    /**
     * Listener-bearing views for the eleven clickable ids, kept only so unbind() can clear their
     * listeners; three of them (backdes, customphone, back) have no matching field on the
     * activity.
     */
    private View buycoinPayView;
    private View buycoinWechatView;
    private View buycoinAlipayView;
    private View buycoinUnionView;
    private View buycoinWechatPluginView;
    private View buycoinAlipayBakView;
    private View buycoinWechatPlugin2View;
    private View diamondDetailsView;
    private View buycoinBackdesView;
    private View buycoinCustomphoneView;
    private View buycoinBackView;

    /**
     * Every lookup here is "required": if the source hierarchy lacks an id, the lookup throws an
     * IllegalStateException whose message includes the quoted description, so the activity's
     * layout must contain all these ids before binding.
     */
    public BuyCoinActivity_ViewBinding(final BuyCoinActivity buyCoinActivity, View source) {
        this.target = buyCoinActivity;
        // Finds the view and casts it to the requested class in one step; a view of the wrong type
        // fails here rather than later in the activity.
        buyCoinActivity.buycoinRecyclerview = Utils.findRequiredViewAsType(source, R.id.buycoin_recyclerview, "field 'buycoinRecyclerview'", RecyclerView.class);
        buyCoinActivity.buycoinDes = Utils.findRequiredViewAsType(source, R.id.buycoin_des, "field 'buycoinDes'", TextView.class);
        buyCoinActivity.buycoinAmount = Utils.findRequiredViewAsType(source, R.id.buycoin_amount, "field 'buycoinAmount'", TextView.class);
        // Clickable views are fetched untyped first, because the same View object is needed both
        // for the typed activity field and for attaching the listener.
        View payView = Utils.findRequiredView(source, R.id.buycoin_pay, "field 'buycoinPay' and method 'onViewClicked'");
        buyCoinActivity.buycoinPay = Utils.castView(payView, R.id.buycoin_pay, "field 'buycoinPay'", TextView.class);
        // Held so unbind() can call setOnClickListener(null) on exactly this view.
        this.buycoinPayView = payView;
        // Each listener ignores rapid repeat clicks, so a double tap on pay triggers onViewClicked
        // once. Every clickable view calls the same handler, so the activity must tell them apart
        // by the clicked view's id.
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        // Bound only as a field; it gets no click listener.
        buyCoinActivity.buycoinBottomview = Utils.findRequiredViewAsType(source, R.id.buycoin_bottomview, "field 'buycoinBottomview'", LinearLayout.class);
        View wechatView = Utils.findRequiredView(source, R.id.buycoin_wechat, "field 'buycoinWechat' and method 'onViewClicked'");
        buyCoinActivity.buycoinWechat = Utils.castView(wechatView, R.id.buycoin_wechat, "field 'buycoinWechat'", TextView.class);
        this.buycoinWechatView = wechatView;
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View alipayView = Utils.findRequiredView(source, R.id.buycoin_alipay, "field 'buycoinAlipay' and method 'onViewClicked'");
        buyCoinActivity.buycoinAlipay = Utils.castView(alipayView, R.id.buycoin_alipay, "field 'buycoinAlipay'", TextView.class);
        this.buycoinAlipayView = alipayView;
        alipayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View unionView = Utils.findRequiredView(source, R.id.buycoin_union, "field 'buycoinUnion' and method 'onViewClicked'");
        buyCoinActivity.buycoinUnion = Utils.castView(unionView, R.id.buycoin_union, "field 'buycoinUnion'", TextView.class);
        this.buycoinUnionView = unionView;
        unionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View wechatPluginView = Utils.findRequiredView(source, R.id.buycoin_wechat_plugin, "field 'buycoinWechatPlugin' and method 'onViewClicked'");
        buyCoinActivity.buycoinWechatPlugin = Utils.castView(wechatPluginView, R.id.buycoin_wechat_plugin, "field 'buycoinWechatPlugin'", TextView.class);
        this.buycoinWechatPluginView = wechatPluginView;
        wechatPluginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View alipayBakView = Utils.findRequiredView(source, R.id.buycoin_alipay_bak, "field 'buycoinAlipayBak' and method 'onViewClicked'");
        buyCoinActivity.buycoinAlipayBak = Utils.castView(alipayBakView, R.id.buycoin_alipay_bak, "field 'buycoinAlipayBak'", TextView.class);
        this.buycoinAlipayBakView = alipayBakView;
        alipayBakView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View wechatPlugin2View = Utils.findRequiredView(source, R.id.buycoin_wechat_plugin2, "field 'buycoinWechatPlugin2' and method 'onViewClicked'");
        buyCoinActivity.buycoinWechatPlugin2 = Utils.castView(wechatPlugin2View, R.id.buycoin_wechat_plugin2, "field 'buycoinWechatPlugin2'", TextView.class);
        this.buycoinWechatPlugin2View = wechatPlugin2View;
        wechatPlugin2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        // Uses the app's own BTextView type, so the view under this id must be that class or a
        // subclass for the cast to succeed.
        buyCoinActivity.payListBalance = Utils.findRequiredViewAsType(source, R.id.payList_balance, "field 'payListBalance'", BTextView.class);
        View diamondView = Utils.findRequiredView(source, R.id.diamondDetails, "field 'diamondDetails' and method 'onViewClicked'");
        buyCoinActivity.diamondDetails = Utils.castView(diamondView, R.id.diamondDetails, "field 'diamondDetails'", TextView.class);
        this.diamondDetailsView = diamondView;
        diamondView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        // The description names only the method, because this view is reached only through the
        // listener and is not stored on the activity.
        View backdesView = Utils.findRequiredView(source, R.id.buycoin_backdes, "method 'onViewClicked'");
        this.buycoinBackdesView = backdesView;
        backdesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        View customphoneView = Utils.findRequiredView(source, R.id.buycoin_customphone, "method 'onViewClicked'");
        this.buycoinCustomphoneView = customphoneView;
        customphoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
        // Last of the clickable views; it routes through onViewClicked like the rest, so any back
        // behaviour is decided inside the activity's handler, not here.
        View backView = Utils.findRequiredView(source, R.id.buycoin_back, "method 'onViewClicked'");
        this.buycoinBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                buyCoinActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuyCoinActivity buyCoinActivity = this.target;
        // A non-null target means the constructor has run and unbind() has not yet; this is the
        // only path that clears anything.
        if (buyCoinActivity != null) {
            // Cleared first so that any later call falls through to the exception below.
            this.target = null;
            // All thirteen typed fields set in the constructor are nulled here, including the
            // three non-clickable ones (recyclerview, des, amount, bottomview and payListBalance
            // also count), so stale views are not reachable from the activity.
            buyCoinActivity.buycoinRecyclerview = null;
            buyCoinActivity.buycoinDes = null;
            buyCoinActivity.buycoinAmount = null;
            buyCoinActivity.buycoinPay = null;
            buyCoinActivity.buycoinBottomview = null;
            buyCoinActivity.buycoinWechat = null;
            buyCoinActivity.buycoinAlipay = null;
            buyCoinActivity.buycoinUnion = null;
            buyCoinActivity.buycoinWechatPlugin = null;
            buyCoinActivity.buycoinAlipayBak = null;
            buyCoinActivity.buycoinWechatPlugin2 = null;
            buyCoinActivity.payListBalance = null;
            buyCoinActivity.diamondDetails = null;
            // Each listener is removed before the binder drops its reference; otherwise the view
            // would keep an anonymous listener whose captured activity outlives the screen.
            this.buycoinPayView.setOnClickListener(null);
            this.buycoinPayView = null;
            this.buycoinWechatView.setOnClickListener(null);
            this.buycoinWechatView = null;
            this.buycoinAlipayView.setOnClickListener(null);
            this.buycoinAlipayView = null;
            this.buycoinUnionView.setOnClickListener(null);
            this.buycoinUnionView = null;
            this.buycoinWechatPluginView.setOnClickListener(null);
            this.buycoinWechatPluginView = null;
            this.buycoinAlipayBakView.setOnClickListener(null);
            this.buycoinAlipayBakView = null;
            this.buycoinWechatPlugin2View.setOnClickListener(null);
            this.buycoinWechatPlugin2View = null;
            this.diamondDetailsView.setOnClickListener(null);
            this.diamondDetailsView = null;
            this.buycoinBackdesView.setOnClickListener(null);
            this.buycoinBackdesView = null;
            this.buycoinCustomphoneView.setOnClickListener(null);
            this.buycoinCustomphoneView = null;
            this.buycoinBackView.setOnClickListener(null);
            this.buycoinBackView = null;
            // Returns early so a successful unbind never reaches the throw.
            return;
        }
        // Reached only when target is already null, meaning unbind() was called twice on this
        // binder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
