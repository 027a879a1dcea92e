/*
 * Shows one row per sign-in day, with the day text and either its bean amount or a signed mark.
 * The adapter has no constructor, so the caller must set context and items before attaching it.
 */
package com.xy.intact.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xy.intact.R;
import com.xy.intact.networds.responses.DaySignResponse;

import java.util.List;

public class SignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be non-null before the RecyclerView calls getItemCount; the code never copies it.
     */
    public List<DaySignResponse.SiginItemsDTO> items;
    public Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context field must already be set, because LayoutInflater.from is called on it here.
        View view = LayoutInflater.from(context).inflate(2131492922, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ((SignViewHolder) holder).dayView.setText(items.get(position).getCurrentDay());
        ((SignViewHolder) holder).beanView.setText(String.valueOf(items.get(position).getCurrentBean()));
        // Only isSign 1 counts as signed; 0 or any other value shows the bean amount. Each branch
        // sets both views, so recycled rows switch cleanly.
        if (items.get(position).getIsSign()==1){
            ((SignViewHolder) holder).beanView.setVisibility(View.GONE);
            ((SignViewHolder) holder).signedIcon.setVisibility(View.VISIBLE);
        } else {
            ((SignViewHolder) holder).signedIcon.setVisibility(View.GONE);
            ((SignViewHolder) holder).beanView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // The count is read from items on every call, so replacing items needs a notify call from
        // the caller to redraw.
        return items.size();
    }

    public class SignViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayView;
        public final TextView beanView;
        public final ImageView signedIcon;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            dayView = itemView.findViewById(R.id.tv_name);
            beanView = itemView.findViewById(R.id.tv_bean);
            signedIcon = itemView.findViewById(R.id.iv_signed);
        }
    }
}
