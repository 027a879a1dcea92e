/*
 * Lists RecordResponse entries as title, creation time, amount and a status label mapped from a
 * numeric code. Its binding matches IngotRecordAdapter line for line. The constructor stores the
 * given list, and updateRecords swaps in a new one and redraws every row.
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
import com.xy.intact.networds.responses.RecordResponse;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The constructor replaces this empty list with its argument. A null argument makes
     * getItemCount throw when the RecyclerView asks for the size.
     */
    public List<RecordResponse> records = new ArrayList<>();

    public RecordAdapter(Context context, List<RecordResponse> records) {
        this.context = context;

        this.records = records;
    }

    /**
     * The new list is kept by reference and every row rebinds, since no per-item changes are
     * computed.
     */
    public void updateRecords(List<RecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492921, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder) holder).titleView.setText(records.get(position).getTitle());
        ((RecordViewHolder) holder).timeView.setText(records.get(position).getCreateTime()  );
        ((RecordViewHolder) holder).amountView.setText(String.valueOf(records.get(position).getAmount()));
        // Codes 1 to 4 map in order to the request, reviewing, received and failed labels. For
        // example, 4 gives "提现失败". Any other code sets empty text so a reused row drops its old
        // status.
        if (records.get(position).getStatus()==1){
            ((RecordViewHolder) holder).statusView.setText("提现申请");
        }else if (records.get(position).getStatus()==2){
            ((RecordViewHolder) holder).statusView.setText("审核中");
        }else if (records.get(position).getStatus()==3){
            ((RecordViewHolder) holder).statusView.setText("提现到账");
        }else if (records.get(position).getStatus()==4){
            ((RecordViewHolder) holder).statusView.setText("提现失败");
        }else {
            ((RecordViewHolder) holder).statusView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // The size comes from whatever list was last assigned through the constructor or
        // updateRecords.
        return records.size();
    }

    /**
     * Each view shows what its name says: title, time, amount and status.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final TextView amountView;
        public final TextView statusView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
