/*
 * Binds a list that mixes VideoResponse objects and ad View objects, using one view holder for
 * both. Each bind switches between the video layout and the ad container. The adapter has no
 * constructor, so context, items and listener must be assigned before the RecyclerView uses it. A
 * tap on a video row reports the position and item captured at bind time.
 */
package com.xy.intact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xy.intact.R;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.ToolUtils;

import java.util.List;

import unnamed.ItemClickListener;

public class RecommendVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These fields are set directly by the caller. onCreateViewHolder needs context, getItemCount
     * needs items, and a tap on a video row needs listener.
     */
    public Context context;
    public List<Object> items; // 可以是VideoResponse对象或广告视图
    public ItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Video and ad rows share one layout and one holder type, and onBindViewHolder switches
        // visibility within it.
        View view = LayoutInflater.from(context).inflate(2131492920, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Anything that is not a VideoResponse is cast to View. A null entry takes this route too:
        // the cast gives null and the null check below skips it.
        if (items.get(position) instanceof VideoResponse) {
            // 处理视频数据
            // 视频项

            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.videoLayout.setVisibility(View.VISIBLE);
            videoHolder.adContainer.setVisibility(View.GONE);
            VideoResponse video = (VideoResponse) items.get(position);
            // 绑定数据逻辑
                ImageLoader.load(video.getOss()+video.getThumbnail(), videoHolder.coverView,2131231163);
                videoHolder.nameView.setText(video.getName());
                // The view count goes through ToolUtils.formatCountShort, with "次观看" appended to
                // the result.
                videoHolder.viewCountView.setText(ToolUtils.formatCountShort(video.getVideoInfo().getView()) + "次观看");

                // Without a user, the author text from a previously bound row is cleared.
                if(null != video.getUser()){
                    videoHolder.authorView.setText(TextUtils.isEmpty(video.getUser().getName()) ? "" : video.getUser().getName());
                } else {
                    videoHolder.authorView.setText("");
                }
                videoHolder.durationView.setText(video.getDuration());
            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both position and the looked-up item come from the values at bind time, not
                    // from the holder's current position.
                    listener.onItemClick(position, items.get(position));
                }
            });
        } else {
            // An entry that is neither a VideoResponse, a View nor null makes this cast throw
            // ClassCastException.
            View view = (View) items.get(position);// 广告视图
            // 处理广告数据
            VideoViewHolder adHolder = (VideoViewHolder) holder;
            adHolder.videoLayout.setVisibility(View.GONE);
            adHolder.adContainer.setVisibility(View.VISIBLE);
            // An ad row is not a video: a listener left from a recycled video row is removed.
            holder.itemView.setOnClickListener(null);
            // A View can have only one parent, so it is removed from any previous container first.
            // addView below would throw IllegalStateException if it were still attached.
            if (null != view) {
                // 将广告视图添加到广告容器中
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                adHolder.adContainer.setVisibility(View.VISIBLE);
                // Old ad views are cleared so the container holds only this entry's view when the
                // row is reused.
                adHolder.adContainer.removeAllViews();
                adHolder.adContainer.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 视频ViewHolder
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView coverView;
        public final TextView nameView;
        public final TextView viewCountView;
        public final TextView authorView;
        public final TextView durationView;
        public final LinearLayout videoLayout; // 视频布局容器
        public final FrameLayout adContainer; // 广告容器

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_video_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            authorView = itemView.findViewById(R.id.tv_video_author);
            viewCountView = itemView.findViewById(R.id.tv_count);
            durationView = itemView.findViewById(R.id.tv_video_duration);
            videoLayout = itemView.findViewById(R.id.ll_video_container); // 视频布局容器
            adContainer = itemView.findViewById(R.id.fl_ad_container); // 广告容器
        }
    }


}
