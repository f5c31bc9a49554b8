/*
 * Opens a full-screen, black, sideways-paging viewer over a list of pictures and starts at a given
 * one. start packs the list and the index into the intent. onCreate reads them back and builds a
 * ViewPager2 whose adapter makes one ImageView per picture, loaded from its big URL, then jumps to
 * the index. Tapping any page finishes the activity.
 */
package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the big pictures of a grid, paged sideways, opened at the one tapped;
 * tapping a picture closes it.
 */
public class ImagePreviewActivity extends AppCompatActivity {

    /** images is a List of NineGridImage. */
    public static void start(Context context, int index, Serializable images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("index", index);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("images");
        // Anything other than a List, including a missing extra, becomes an empty list, so the
        // pager shows no pages.
        final List<NineGridImage> images = extra instanceof List ? (List<NineGridImage>) extra : new ArrayList<>();
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // ViewPager2 requires each page to fill it, hence MATCH_PARENT in both directions.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageLoader.loadImage(images.get(position).bigImageUrl, (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        setContentView(pager);
        // Runs after the adapter is set so the index refers to real pages. false jumps there
        // without a scroll animation, and a missing index means the first page.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
    }
}
