/*
 * Binds a list of ReVideoAdvReponse items, each holding either a video or a prebuilt ad View, and
 * uses one layout for both kinds. On every bind the holder shows videoContainer for a video or
 * adContainer for an ad. Video rows get the avatar, author name, description and like state, and
 * like and title clicks go to AdapterListener with the row position. Ad rows move the item's own
 * View into the holder's container. The public activity, actionListener and videos fields are read
 * directly by the adapter methods, so they need values before the RecyclerView asks for items.
 */
package com.xy.intact.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.view.TikTokView;

import java.util.List;

import unnamed.AdapterListener;

public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public AdapterListener actionListener;
    /**
     * onBindViewHolder picks the video or ad branch from whether getVideo returns null and nothing
     * else.
     */
    public List<ReVideoAdvReponse> videos;


    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (videos.get(position).getVideo() != null) {
            VideoViewHold videoViewHold = (VideoViewHold) holder;
            // Both containers' visibility is set on every bind because the same holder can be
            // reused for video rows and ad rows.
            videoViewHold.videoContainer.setVisibility(View.VISIBLE);
            videoViewHold.adContainer.setVisibility(View.GONE);

            VideoResponse videoResponse = videos.get(position).getVideo();

            // Without a user, avatar and name are reset, so a recycled holder does not keep the
            // previous row's values.
            if (videoResponse.getUser() != null) {
                // The avatar URL is the video's oss prefix followed by the user's avatar path. The
                // same drawable resource id is passed here and in the no-user branch.
                ImageLoader.load(videoResponse.getOss() + videoResponse.getUser().getAvatar(), videoViewHold.avatarView, 2131231109);
                videoViewHold.nameView.setText(videoResponse.getUser().getName());
            } else {
                ImageLoader.load(null, videoViewHold.avatarView, 2131231109);
                videoViewHold.nameView.setText("");
            }
            videoViewHold.descView.setText(videoResponse.getName());
            // The like view's selected state follows isIsApprove. Its text shows the approve count
            // shortened by ToolUtils.formatCountShort, or a fixed label when the count is 0.
            videoViewHold.likeView.setSelected(videoResponse.getVideoInfo().isIsApprove());
            if (videoResponse.getVideoInfo().getApprove() == 0) {
                videoViewHold.likeView.setText("赞");
            } else {
                videoViewHold.likeView.setText(ToolUtils.formatCountShort(videoResponse.getVideoInfo().getApprove()));
            }
            // The like and title listeners are replaced on every bind. Both capture the position
            // from that bind and this holder's likeView, and that is what AdapterListener
            // receives.
            videoViewHold.likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onLikeClick(position, videoViewHold.likeView);
                }
            });

            videoViewHold.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onShareClick(position, videoViewHold.likeView);
                }
            });
        } else {
            // item without a video shows an ad view instead
            VideoViewHold videoViewHold = (VideoViewHold) holder;
            videoViewHold.videoContainer.setVisibility(View.GONE);
            videoViewHold.adContainer.setVisibility(View.VISIBLE);
            // The ad View belongs to the list item, not to the holder, so the same View object can
            // move from one holder to another as rows are recycled.
            View mAdView = videos.get(position).getView();
            if (mAdView != null) {
                // A View may have only one parent, and addView throws IllegalStateException
                // otherwise, so the ad is first detached from whatever container holds it.
                // removeAllViews also clears any other children of that parent.
                if (mAdView.getParent() != null) {
                    ((ViewGroup) mAdView.getParent()).removeAllViews();
                }
                // Clears any ad left from an earlier bind so the container holds only this item's
                // view.
                videoViewHold.adContainer.removeAllViews();
                videoViewHold.adContainer.addView(mAdView);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // video detail item layout
        View view = LayoutInflater.from(activity).inflate(2131492925, parent, false);
        return new VideoViewHold(view);
    }

    /**
     * Declared static, so a holder keeps no reference to the adapter.
     */
    public static class VideoViewHold extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView nameView;
        public TikTokView tikTokView;
        public ImageView thumbView;
        public TextView descView;
        public TextView likeView;
        public RoundedImageView avatarView;
        public FrameLayout playerContainer;
        public RelativeLayout videoContainer;
        public FrameLayout adContainer;

        public VideoViewHold(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131299084);
            nameView = itemView.findViewById(2131299080);
            tikTokView = itemView.findViewById(2131298436);
            thumbView = itemView.findViewById(2131296934);
            descView = itemView.findViewById(2131299085);
            likeView = itemView.findViewById(2131299086);
            avatarView = itemView.findViewById(2131298231);
            playerContainer = itemView.findViewById(2131299120);
            videoContainer = itemView.findViewById(2131298264);
            adContainer = itemView.findViewById(2131296850);
            // Stores the holder as the item view's tag so code that has only the View can get its
            // holder back.
            itemView.setTag(this);
        }
    }
}
