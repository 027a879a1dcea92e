/*
 * Binds a mixed list of ReVideoAdvReponse entries to one item layout that holds either a video
 * card or an ad slot. An entry with a video shows its cover and approval count, and a tap reports
 * the row's current position and video. An entry without a video shows the ad container and places
 * the entry's own View inside it.
 */
package com.xy.intact.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xy.intact.R;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.ToolUtils;

import java.util.List;

import unnamed.ItemClickListener;

public class RecommendNewAdapter extends BaseQuickAdapter<ReVideoAdvReponse, BaseViewHolder> {

    public final ItemClickListener clickListener;

    public RecommendNewAdapter(@Nullable List<ReVideoAdvReponse> items, ItemClickListener clickListener) {
        super(2131492919, items);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ReVideoAdvReponse itemReponse) {
        // The choice rests only on getVideo being non-null. Entries without a video are treated as
        // ads, whether or not they carry a view.
        if (null != itemReponse.getVideo()) {
            VideoResponse video = itemReponse.getVideo();
            holder.setGone(R.id.card_recommend_thumb, false);//封面图
            holder.setGone(R.id.tv_duration, false);
            holder.setGone(R.id.ad_container, true);//广告视图
            ImageLoader.load(video.getOss() + video.getThumbnail(), holder.getView(R.id.card_recommend_thumb));
            // The text under tv_views is the approval count, not the view count, formatted by
            // ToolUtils.formatCountWan.
            holder.setText(R.id.tv_views, ToolUtils.formatCountWan(video.getVideoInfo().getApprove()));
            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it follows the row even after
                    // items move.
                    clickListener.onItemClick(holder.getLayoutPosition(), video);
                }
            });
        } else {
            holder.setGone(R.id.card_recommend_thumb, true);//封面图
            holder.setGone(R.id.tv_duration, true);
            holder.setGone(R.id.ad_container, false);//广告视图
            // An ad row is not a video: a listener left from a recycled video row is removed.
            holder.itemView.setOnClickListener(null);
            FrameLayout adContainer = holder.getView(R.id.ad_container);
            View view = itemReponse.getView();
            // If the entry has no view, the container keeps whatever the recycled row last put in
            // it.
            if (null != view) {
                // A View can have only one parent, so it is detached from a previous container
                // before addView. Otherwise addView throws IllegalStateException when an ad view
                // is rebound to a new row.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                adContainer.setVisibility(View.VISIBLE);
                // Clearing first keeps exactly one ad view in the container when a row that held
                // another ad is reused.
                adContainer.removeAllViews();
                adContainer.addView(view);
            }
        }

    }
}
