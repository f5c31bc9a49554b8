/*
 * Supplies a flipper with one single-line TextView per content string of a news response. The
 * strings are copied into a list owned by the adapter, and updateData replaces them all; it does
 * not call notifyDataSetChanged itself.
 */
package com.meldatra.tmyl.view8.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of the "TV wall" news for a ViewsFlipper: one line per news content.
 */
public class NewsFlipperAdapter extends BaseAdapter {

    private final List<String> contents = new ArrayList<>();

    public NewsFlipperAdapter(TvWallNewsRecordsResponse response) {
        updateData(response);
    }

    public void updateData(TvWallNewsRecordsResponse response) {
        contents.clear();
        // A null response or a null content list leaves the adapter empty, with a count of 0,
        // instead of failing.
        if (response != null && response.getContents() != null) {
            contents.addAll(response.getContents());
        }
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so no id stays stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made from
        // the parent's context.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setSingleLine();
        textView.setText(contents.get(position));
        return textView;
    }
}
