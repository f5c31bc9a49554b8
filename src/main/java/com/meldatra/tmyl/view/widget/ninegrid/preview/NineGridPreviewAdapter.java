package com.meldatra.tmyl.view.widget.ninegrid.preview;

import android.content.Context;

import com.meldatra.tmyl.view.widget.ninegrid.NineGridImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a NineGridView with its pictures; tapping one opens the preview of all of them at that one.
 */
public class NineGridPreviewAdapter {

    private final Context context;
    private final List<NineGridImage> images;

    public NineGridPreviewAdapter(Context context, List<NineGridImage> images) {
        this.context = context;
        // A null list becomes an empty one, so the grid shows nothing instead of failing.
        this.images = images == null ? new ArrayList<>() : images;
    }

    public List<NineGridImage> getImages() {
        return images;
    }

    public void onImageClick(int index) {
        // Sends an ArrayList copy, which is Serializable, whatever list type came in.
        ImagePreviewActivity.start(context, index, new ArrayList<>(images));
    }
}
