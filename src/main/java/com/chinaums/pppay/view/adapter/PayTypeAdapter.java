/*
 * Lists the user's bank cards as payment choices, each row showing the bank name with the last
 * four digits of the card number and a check box that mirrors the card's selected flag. getView
 * inflates a row only when no recycled view is given, and it rebinds the row on every call.
 * setSelectedPosition rewrites the selected flags in the shared list, records the chosen card for
 * getSelectedItem, and triggers a redraw.
 */
package com.chinaums.pppay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaums.pppay.R;
import com.chinaums.pppay.model.BankCard;

import java.util.List;

// 支付方式适配器
public class PayTypeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<BankCard> items;
    /**
     * Stays null until setSelectedPosition matches a position in the list, since only that method
     * writes it.
     */
    private BankCard selectedItem;

    public PayTypeAdapter(Context context, List<BankCard> items){
        mInflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position){
        if (position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position){
        // The row id is the position itself, so ids match cards only while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View retView = convertView;
        // Inflation happens only when nothing is recycled, but binding runs on every call so a
        // reused row shows the current card.
        if(null == retView){
            retView = createView(position);
        }
        bindView(retView, position);
        return retView;
    }

    public BankCard getSelectedItem() {
        return selectedItem;
    }

    private View createView(int position){
        // The row is inflated without a parent, so the layout params on the XML root are not
        // applied.
        View view = mInflater.inflate(R.layout.pay_type_list_item, null);

        // 绑定view
        PayTypeViewHolder holder = new PayTypeViewHolder();
        holder.nameView = (TextView)view.findViewById(R.id.type_name);
        holder.checkBox = (CheckBox)view.findViewById(R.id.check_box);

        // item0显示上边的中划线
        if (position == 0) {
            holder.firstSplitLine = (ImageView)view.findViewById(R.id.first_split_line);
            holder.firstSplitLine.setVisibility(View.VISIBLE);
        }
        // 处理下边的中划线
        holder.lastSplitLine = (position == items.size() - 1) ?
                (ImageView)view.findViewById(R.id.last_split_line) : (ImageView)view.findViewById(R.id.split_line);
        // The chosen bottom line is made visible; with two cards, position 0 uses split_line and
        // position 1 uses last_split_line.
        holder.lastSplitLine.setVisibility(View.VISIBLE);
        // The holder kept in the tag lets bindView reach the child views without looking them up
        // again.
        view.setTag(holder);
        return view;
    }

    private void bindView(View view, int position){
        // getItem returns null past the end, so bindView expects a position inside the list.
        BankCard item = (BankCard)getItem(position);
        PayTypeViewHolder holder = (PayTypeViewHolder)view.getTag();
        holder.checkBox.setChecked(item.selected);
        String cardNo = item.cardNo;
        // Only the last four characters are kept, so the card number must have at least four; a
        // card ending in 5678 at bank X shows as "X(5678)".
        cardNo = cardNo.substring(cardNo.length()-4, cardNo.length());
        String nameStr = item.bankName + "(" + cardNo + ")";
        holder.nameView.setText(nameStr);
    }


    // 保存所选中的支付方式
    public void setSelectedPosition(int position){
        // Walks every item so only the chosen position stays checked and all others are cleared.
        // The chosen item becomes selectedItem even when the caller's list already had it checked.
        // A position outside the list unchecks all items.
        int iPosition = 0;
        for(BankCard item: items){
            if (iPosition == position) {
                if (!item.selected) {
                    item.selected = true;
                }
                selectedItem = item;
            } else {
                item.selected = false;
            }
            ++iPosition;
        }
        // The redraw makes bindView copy the rewritten flags into every visible check box.
        notifyDataSetChanged();
    }

    private class PayTypeViewHolder{
        TextView nameView;
        CheckBox checkBox;
        ImageView lastSplitLine;
        ImageView firstSplitLine;
    }
}
