/*
 * Feeds a list view with trusted devices, showing each device's model and its first-seen time
 * after a prefix taken from a string resource. Rows are inflated once and then recycled through a
 * holder kept in the view's tag. The split lines around each row are chosen only when the row is
 * first inflated: a top line for the first row, and a distinct bottom line for the last row.
 */
package com.chinaums.pppay.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinaums.pppay.R;
import com.chinaums.pppay.model.TrustedDevice;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    public Context context;
    /**
     * The adapter reads the caller's list directly, so later changes to it show once the view is
     * refreshed.
     */
    public List<TrustedDevice> list;

    public DeviceListAdapter(Context context, List<TrustedDevice> deviceList) {
        super();
        this.context = context;
        this.list = deviceList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end yield null instead of reaching list.get.
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceViewHolder holder;
        String deviceModel = list.get(position).deviceModel;
        String time = list.get(position).firstTime;
        // Only a fresh inflation looks up the child views and turns on split lines; a recycled
        // view reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.temp_trusty_devices_item, parent, false);
            holder = new DeviceViewHolder();
            holder.content = ((TextView) convertView.findViewById(R.id.device_model));
            holder.time = ((TextView) convertView.findViewById(R.id.first_time));
            if (position == 0) {// item0 显示中划线
                holder.firstSplitLine = (ImageView) convertView.findViewById(R.id.first_split_line);
                holder.firstSplitLine.setVisibility(View.VISIBLE);
            }
            // The last row turns on last_split_line and every other row turns on split_line; with
            // three devices, rows 0 and 1 get split_line and row 2 gets last_split_line.
            holder.lastSplitLine = (ImageView) convertView.findViewById(position == (list.size() - 1) ? R.id
                    .last_split_line : R.id
                    .split_line);
            holder.lastSplitLine.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (DeviceViewHolder) convertView.getTag();
        }
        holder.content.setText(deviceModel);
        String defaultTimeText = context.getResources().getString(R.string.device_item_default_time);
        // The resource prefix is joined directly to the raw firstTime value, with no separator
        // added.
        holder.time.setText(defaultTimeText + time);
        return convertView;
    }


    class DeviceViewHolder {
        public TextView content;
        public TextView time;
        public ImageView lastSplitLine;
        public ImageView firstSplitLine;
    }

}
