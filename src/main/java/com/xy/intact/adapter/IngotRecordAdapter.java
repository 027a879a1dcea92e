/*
 * Lists RecordResponse entries, each as a title, creation time, amount and status label. The
 * status code is mapped to fixed text and left blank for unknown codes. The list is set in the
 * constructor and replaced as a whole through updateRecords, which redraws every row.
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

public class IngotRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The constructor overwrites this empty list with the one it is given. A null argument would
     * therefore make getItemCount throw.
     */
    public List<RecordResponse> records = new ArrayList<>();

    public IngotRecordAdapter(Context context, List<RecordResponse> records) {
        this.context = context;

        this.records = records;
    }

    /**
     * This keeps the caller's list object, not a copy, and rebinds every row rather than computing
     * per-item changes.
     */
    public void updateRecords(List<RecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492921, parent, false);
        return new IngotRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((IngotRecordViewHolder) holder).titleView.setText(records.get(position).getTitle());
        ((IngotRecordViewHolder) holder).timeView.setText(records.get(position).getCreateTime()  );
        ((IngotRecordViewHolder) holder).amountView.setText(String.valueOf(records.get(position).getAmount()));
        // Codes 1 to 4 map to the four withdrawal labels in order. For example, 2 shows "审核中". Any
        // other code, such as 0 or 5, clears the text so a recycled row shows no stale status.
        if (records.get(position).getStatus()==1){
            ((IngotRecordViewHolder) holder).statusView.setText("提现申请");
        }else if (records.get(position).getStatus()==2){
            ((IngotRecordViewHolder) holder).statusView.setText("审核中");
        }else if (records.get(position).getStatus()==3){
            ((IngotRecordViewHolder) holder).statusView.setText("提现到账");
        }else if (records.get(position).getStatus()==4){
            ((IngotRecordViewHolder) holder).statusView.setText("提现失败");
        }else {
            ((IngotRecordViewHolder) holder).statusView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // The count is the size of the current records list, which must be non-null before the
        // RecyclerView asks for it.
        return records.size();
    }

    /**
     * Each view shows what its name says: title, time, amount and status.
     */
    public class IngotRecordViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final TextView amountView;
        public final TextView statusView;

        public IngotRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
