/*
 * Shows a list of PiggyBankListDTO entries, each with an amount, a remaining count and a selection
 * mark. Only one position at a time is marked, and it comes from selectedPosition. Marking depends
 * on whether an entry still has a count left. updateData replaces the list, the selection and
 * todayState together and then redraws every row. Clicks only report the position and entry to the
 * ItemClickListener, so any change of selection must come back through updateData.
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
import com.xy.intact.networds.responses.PiggyBankResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

public class IngotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public List<PiggyBankResponse.PiggyBankListDTO> items = new ArrayList<>();
    /**
     * This index is shown as selected only if the entry there has a getTxNumber other than zero;
     * otherwise no row looks selected.
     */
    public int selectedPosition;
    public final ItemClickListener clickListener;
    /**
     * This is 0 until updateData sets it, because the constructor leaves it alone. Only the value
     * 1 adds the "今日" prefix.
     */
    public int todayState;

    public IngotAdapter(Context context, List<PiggyBankResponse.PiggyBankListDTO> items, int defaultSelectedPosition, ItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = defaultSelectedPosition;
        this.clickListener = clickListener;
    }

    /**
     * The list reference is stored as given, not copied. notifyDataSetChanged rebinds every row,
     * so the selection and label changes show at once.
     */
    public void updateData(List<PiggyBankResponse.PiggyBankListDTO> items, int defaultSelectedPosition,int todayState) {
        this.items = items;
        this.selectedPosition = defaultSelectedPosition;  // 更新为传入的默认选中位置
        this.todayState=todayState;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492916, parent, false);
        return new IngotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Entries with no count left are never marked, even at selectedPosition. Both branches set
        // the selected state and icon visibility, so a recycled row does not keep an old mark.
        if (items.get(position).getTxNumber()!=0){
            if (selectedPosition==position) {
                IngotViewHolder ingotHolder = (IngotViewHolder) holder;
                holder.itemView.setSelected(true);
                ingotHolder.iconView.setVisibility(View.VISIBLE);
            }else {
                IngotViewHolder ingotHolder = (IngotViewHolder) holder;
                ingotHolder.itemView.setSelected(false);
                ingotHolder.iconView.setVisibility(View.GONE);  // 隐藏
            }
        }else {
            holder.itemView.setSelected(false);
            ((IngotViewHolder) holder).iconView.setVisibility(View.GONE);  // 隐藏
        }
        // The remaining-count label is built from todayState and the count. A count of 0 shows
        // "明日再来". With todayState 1 and a count of 3, the label is "今日剩3次"; any other todayState
        // with a count of 3 gives "剩3次".
        if (items.get(position).getTxNumber()==0){
            ((IngotViewHolder) holder).remainView.setText("明日再来");
        }else {
            ((IngotViewHolder) holder).remainView.setText((todayState==1?"今日":"")+"剩"+items.get(position).getTxNumber()+"次");
        }

        ((IngotViewHolder) holder).amountView.setText(String.valueOf(items.get(position).getAmount()));



        // The position and entry are those captured at bind time. Clicking does not change
        // selectedPosition.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(position,items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class IngotViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final ImageView iconView;
        public final TextView remainView;

        public IngotViewHolder(@NonNull View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.tv_ingot_amount);
            iconView = itemView.findViewById(R.id.iv_selected);
            remainView = itemView.findViewById(R.id.tv_count);
        }
    }
}
