/*
 * Popup of fixed size (80dp by 200dp) that lists any items by their toString text in a
 * RecyclerView and drops down below an anchor view. A tap passes the chosen item to an optional
 * callback and then closes the popup.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DensityUtil;
import com.comm.lib.view.widgets.DividerDecoration;
import com.meldatra.tmyl.R;

import java.util.List;

public class ListPopupWindow<T> extends PopupWindow {
    /**
     * Kept from construction because show needs it for the layout manager and the divider.
     */
    private Context context;

    public ListPopupWindow(Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
        setContentView(view);
        // Binding to this fills popupRecyclerview; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(DensityUtil.dp2px(context, 80));
        setHeight(DensityUtil.dp2px(context, 200));
        // With the transparent background set above, a focusable popup can be closed with back or
        // with a touch outside it.
        setFocusable(true);
    }

    /**
     * Each call installs a new layout manager and adapter over mlist, adds a divider decoration,
     * and then shows the popup under the anchor with no offset.
     */
    public void show(View anchor, List<T> mlist, ItemSelectedCallback<T>callback) {
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        popupRecyclerview.addItemDecoration(new DividerDecoration(context, 0));
        BaseQuickAdapter adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_popup_list, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.item_popup_list_tv, item.toString());
            }
        };
        adapter.setOnItemClickListener((adapter2, view, position) -> notifySelected(callback, adapter, adapter2, view, position));
        popupRecyclerview.setAdapter(adapter);
        this.showAsDropDown(anchor, 0, 0);
    }

    /**
     * Looks up the item at the tapped position in the outer adapter and casts it to T; the popup
     * is dismissed even when callback is null.
     */
    private void notifySelected(ItemSelectedCallback<T> callback, BaseQuickAdapter adapter, BaseQuickAdapter adapter2, View view, int position) {
        if (callback != null) {
            callback.onItemSelected((T) adapter.getItem(position));
        }

        dismiss();
    }

    @BindView(R.id.popup_recyclerview)
    RecyclerView popupRecyclerview;

    public interface ItemSelectedCallback<T> {
        void onItemSelected(T item);
    }
}
