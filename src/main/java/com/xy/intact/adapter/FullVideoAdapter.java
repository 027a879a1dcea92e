/*
 * Binds each ReVideoAdvReponse row either as a video page or as an emptied row. For a video row it
 * fills in the user, title, view count, like state and cover image. It also queues the video's
 * source with PreloadManager under the row's layout position. Taps on the like, down and comment
 * views go to the AdapterListener with that same position. A row without a video hides its text
 * and top views instead.
 */
package com.xy.intact.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xy.intact.R;
import com.xy.intact.networds.responses.ReVideoAdvReponse;
import com.xy.intact.networds.responses.VideoResponse;
import com.xy.intact.utils.ImageLoader;
import com.xy.intact.utils.ToolUtils;
import com.xy.intact.utils.cache.PreloadManager;

import java.util.List;

import unnamed.AdapterListener;

/**
 * The library calls convert for every row it binds, so every view touched in one branch is reset
 * in the other to undo what a recycled row showed.
 */
public class FullVideoAdapter extends BaseQuickAdapter<ReVideoAdvReponse, BaseViewHolder> {
    /**
     * This receives the like, share and recommend callbacks. It is final and set once, so every
     * row reports to the same listener.
     */
    public final AdapterListener clickListener;
    public FullVideoAdapter(@Nullable List<ReVideoAdvReponse> items, AdapterListener clickListener) {
        super(2131492925, items);
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder holder, ReVideoAdvReponse itemReponse) {
        // The position is read once at bind time. The preload task and all three click handlers
        // use this value, not the position at the moment of the click.
        int position = holder.getLayoutPosition();
        // A row counts as a video only when getVideo is non-null; any other entry takes the else
        // branch further down.
        if (itemReponse.getVideo() != null) {
            holder.setGone(R.id.tv_etime, false);
            holder.setGone(R.id.top_container, false);
            holder.setGone(R.id.tv_source, false);
            holder.setGone(R.id.tv_video_title, false);
            holder.setGone(R.id.tv_view, false);
            holder.setGone(R.id.tv_uname, false);
            // state_data is hidden in both branches, so this adapter never shows it.
            holder.setGone(R.id.state_data, true);
            VideoResponse video = itemReponse.getVideo();
            // Avatar, user name and source text come from the user; without one they are cleared,
            // so a recycled row does not keep the previous row's values.
            if(null != video.getUser()){
                ImageLoader.load(video.getOss()+video.getUser().getAvatar(), holder.getView(R.id.iv_avatar), 2131231109);
                holder.setText(R.id.tv_uname, "@"+video.getUser().getName());
                holder.setText(R.id.tv_source, "@来自" + video.getUser().getName() + "的创作");
            } else {
                ImageLoader.load(null, holder.getView(R.id.iv_avatar), 2131231109);
                holder.setText(R.id.tv_uname, "");
                holder.setText(R.id.tv_source, "");
            }
            holder.setText(R.id.tv_video_title, video.getName());
            // The count goes through ToolUtils.formatCountWan, and the suffix "播放" is added to the
            // formatted text.
            holder.setText(R.id.tv_view, ToolUtils.formatCountWan(video.getVideoInfo().getView())+"播放");
            holder.getView(R.id.tv_like).setSelected(video.getVideoInfo().isIsApprove());
            // A count of 0 shows the word "赞" in place of a number. For example, 0 gives "赞",
            // while any other count is passed to ToolUtils.formatCountShort.
            if (video.getVideoInfo().getApprove() == 0) {
                holder.setText(R.id.tv_like, "赞");
            } else {
                holder.setText(R.id.tv_like, ToolUtils.formatCountShort(video.getVideoInfo().getApprove()));
            }
            ImageLoader.load(video.getOss() + video.getThumbnail(), holder.getView(R.id.iv_cover));
            // Videos flagged isOpenOuter are preloaded from getUrl as it stands. All others are
            // preloaded from getOss joined to getFilePath, the same prefix used for the avatar and
            // cover.
            if(video.isOpenOuter()){
                PreloadManager.getInstance(getContext()).addPreloadTask(video.getUrl(),position);
            }else{
                PreloadManager.getInstance(getContext()).addPreloadTask(video.getOss() + video.getFilePath(),position);
            }
            // The like view is handed to the listener so the caller can change it, for example its
            // selected state, after the click.
            holder.getView(R.id.tv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onLikeClick(position, holder.getView(R.id.tv_like));
                }
            });
            holder.getView(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like view, not the down view, is passed to onShareClick.
                    clickListener.onShareClick(position, holder.getView(R.id.tv_like));
                }
            });
            // The comment view passes the VideoResponse itself rather than a view, so the listener
            // gets the whole video for this row.
            holder.getView(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onRecommendClick(position, video);
                }
            });
        } else {
            //设置无效数据
            holder.setGone(R.id.tv_etime, true);
            // The avatar, like, down and comment views are not hidden here, and their old
            // listeners stay attached.
            holder.setGone(R.id.top_container, true);
            holder.setGone(R.id.tv_source, true);
            holder.setGone(R.id.tv_video_title, true);
            holder.setGone(R.id.tv_uname, true);
            holder.setGone(R.id.state_data, true);
            holder.setGone(R.id.tv_view, true);
        }
    }
}
