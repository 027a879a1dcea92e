/*
 * Shows a list of TaskResponse rows in a RecyclerView, each with a title, a subtitle, a bean
 * reward and an action button whose colours, background, text and enabled state depend on the task
 * status. setTasks replaces the whole list and redraws every row. A click on a row's button goes
 * to the ItemClickListener with that row's position and its TaskResponse. The holder looks up its
 * four views once per inflated layout, and onBindViewHolder fills them each time a row is shown.
 */
package com.xy.intact.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.adsdk.R;
import com.xy.intact.networds.responses.TaskResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor and setTasks store the caller's list reference without copying it, so later
     * changes the caller makes to that list appear only after a notify call.
     */
    public List<TaskResponse> tasks = new ArrayList<>();
    public final Context context;
    public final ItemClickListener clickListener;

    public TaskAdapter(Context context, List<TaskResponse> tasks, ItemClickListener itemClickListener) {
        this.context = context;
        this.tasks = tasks;
        this.clickListener = itemClickListener;
    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, which makes the RecyclerView rebind
     * every visible row instead of working out which ones changed.
     */
    public void setTasks(List<TaskResponse> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        TaskViewHolder taskHolder = (TaskViewHolder) holder;
        taskHolder.titleView.setText(tasks.get(position).getTitle());
        taskHolder.subtitleView.setText(tasks.get(position).getSubTitle());
        taskHolder.beanView.setText("+" + tasks.get(position).getBean() + "金豆");
        // Enabled is reset first because a recycled holder may have been disabled by a done row
        // (status 2), and only the status 2 branch disables it again.
        taskHolder.actionButton.setEnabled(true);
        // status 0/1: not done yet, 2: done, 3: reward can be claimed
        if (tasks.get(position).getStatus() == 1 || tasks.get(position).getStatus() == 0) {
            taskHolder.actionButton.setTextColor(context.getResources().getColor(2131099766));
            taskHolder.actionButton.setBackgroundResource(2131230816);
            taskHolder.actionButton.setText("去完成");
        } else if (tasks.get(position).getStatus() == 2) {
            taskHolder.actionButton.setEnabled(false);
            taskHolder.actionButton.setTextColor(context.getResources().getColor(2131099758));
            taskHolder.actionButton.setBackgroundResource(2131230815);
            taskHolder.actionButton.setText("已完成");
        } else if (tasks.get(position).getStatus() == 3) {
            taskHolder.actionButton.setTextColor(context.getResources().getColor(R.color.white));
            taskHolder.actionButton.setBackgroundResource(2131230817);
            taskHolder.actionButton.setText("领取");
        }

        // A new listener is attached on every bind. It captures the position from that bind and
        // passes the listener both that position and the task at that index.
        taskHolder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position, tasks.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // task item layout
        View view = LayoutInflater.from(context).inflate(2131492923, parent, false);
        return new TaskViewHolder(view);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to the adapter that created it.
     */
    public class TaskViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final TextView beanView;
        public final Button actionButton;

        public TaskViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(2131299069);
            subtitleView = itemView.findViewById(2131299071);
            beanView = itemView.findViewById(2131299066);
            actionButton = itemView.findViewById(2131296716);
        }
    }
}
