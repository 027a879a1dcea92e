/*
 * Lists LikeResponse entries with title, author, a fixed type label and an optional duration. The
 * list passed to the constructor or to updateLikes is kept as is. removeItem therefore deletes
 * from that same object and tells the RecyclerView which row went. The ItemClickListener is
 * stored, but no click handler is set up in onBindViewHolder.
 */
package com.xy.intact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.intact.R;
import com.xy.intact.networds.responses.LikeResponse;
import com.xy.intact.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public final Context context;
    /**
     * This shares its object with the caller, so removeItem also shrinks the caller's list.
     */
    public List<LikeResponse> likes = new ArrayList<>();
    public final ItemClickListener listener;
    public LikeAdapter(Context context, List<LikeResponse> likes,ItemClickListener listener) {
        this.context = context;
        this.likes = likes;
        this.listener = listener;
    }

    /**
     * The position must lie within the list, or List.remove throws IndexOutOfBoundsException
     * before any notification is sent.
     */
    public void removeItem(int position) {
        likes.remove(position);
        notifyItemRemoved(position);
        // After the removal, the row now sitting at position is reported as changed, with the new
        // item count passed as the payload object.
        notifyItemChanged(position, getItemCount());
    }

    /**
     * The reference is replaced and every row rebinds, so a later removeItem works on this new
     * list.
     */
    public void updateLikes(List<LikeResponse> likes) {
        this.likes = likes;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492918, parent, false);
        return new LikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeViewHolder) holder).titleView.setText(likes.get(position).getTitle());//标题
        ((LikeViewHolder) holder).authorView.setText("作者："+likes.get(position).getAuthorName());//作者
        ((LikeViewHolder) holder).typeView.setText("视频");
        // A duration of 0 hides the view. Any other value is shown through
        // ToolUtils.formatHmsDuration. Both branches set visibility so a recycled row is reset.
        if (likes.get(position).getDuration()==0){
            ((LikeViewHolder) holder).durationView.setVisibility(View.GONE);
        }else {
            ((LikeViewHolder) holder).durationView.setVisibility(View.VISIBLE);
            ((LikeViewHolder) holder).durationView.setText(ToolUtils.formatHmsDuration(likes.get(position).getDuration()));//时长
        }
    }

    @Override
    public int getItemCount() {
        return likes.size();
    }

    /**
     * titleView holds the title and typeView holds the fixed text "视频".
     */
    public class LikeViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeView;
        public final TextView titleView;
        public final TextView authorView;
        public final TextView durationView;

        public LikeViewHolder(@NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.videosname);
            titleView = itemView.findViewById(R.id.videosdes);
            authorView = itemView.findViewById(R.id.videos_types);
            durationView = itemView.findViewById(R.id.videostimes);
        }
    }

}
