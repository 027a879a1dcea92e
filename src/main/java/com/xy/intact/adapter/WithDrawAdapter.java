/*
 * Lists withdraw options in a RecyclerView with single selection. Each row shows an amount and the
 * number of withdrawals left, and the row at selectedPosition shows the check icon. Rows with a
 * nonzero configured limit and no withdrawals left are greyed out and ignore clicks, while other
 * rows send clicks to the ItemClickListener with the position and the item. The caller owns the
 * selection: updateItems replaces the list and the selected index together and rebinds all rows,
 * and the adapter itself never changes selectedPosition.
 */
package com.xy.intact.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xy.intact.R;
import com.xy.intact.networds.responses.WithDrawResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemClickListener;

public class WithDrawAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<WithDrawResponse.WithdrawListDTO> items = new ArrayList<>();
    /**
     * Index of the checked row. A value no position matches, for example -1, leaves every row
     * unchecked.
     */
    public int selectedPosition;
    public final Context context;
    public final ItemClickListener clickListener;

    public WithDrawAdapter(Context context, List<WithDrawResponse.WithdrawListDTO> items, int selectedPosition, ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.clickListener = itemClickListener;
    }

    /**
     * Both values change in one call so the check mark is drawn against the matching list when
     * notifyDataSetChanged rebinds the rows.
     */
    public void updateItems(List<WithDrawResponse.WithdrawListDTO> list, int selectedPosition) {
        this.items = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        WithDrawViewHolder viewHolder = (WithDrawViewHolder) holder;
        viewHolder.amountView.setText(String.valueOf(items.get(position).getAmount()));
        // a configured count of 0 means unlimited withdrawals
        if (items.get(position).getTxConfNumber() == 0) {
            viewHolder.remainingView.setText("剩余提现次数：无限次");
        } else {
            viewHolder.remainingView.setText("剩余提现次数：" + items.get(position).getTxNumber());
        }
        // For example, TxConfNumber 5 with TxNumber 0 counts as used up, while TxConfNumber 0
        // stays active whatever TxNumber is.
        if (items.get(position).getTxConfNumber() != 0 && items.get(position).getTxNumber() == 0) {
            // no withdrawals left: greyed out and not clickable
            viewHolder.containerLayout.setBackgroundResource(2131232025);
            viewHolder.amountView.setTextColor(context.getResources().getColor(2131099758));
            viewHolder.remainingView.setTextColor(context.getResources().getColor(2131099758));
            viewHolder.labelView.setTextColor(context.getResources().getColor(2131099758));
            // The check icon is hidden even when this row is at selectedPosition.
            viewHolder.checkIcon.setVisibility(View.GONE);
            // a listener left from a clickable row this holder showed before is removed
            holder.itemView.setOnClickListener(null);
        } else {
            // a holder that showed a used-up row gets the normal background and colours back
            viewHolder.containerLayout.setBackgroundResource(R.drawable.bg_option);
            viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.text_dark));
            viewHolder.remainingView.setTextColor(context.getResources().getColor(R.color.text_light));
            viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.text_dark));
            // Both the itemView's selected flag and the check icon are set in each branch, so a
            // recycled holder never keeps the previous row's selection.
            if (selectedPosition == position) {
                holder.itemView.setSelected(true);
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setSelected(false);
                viewHolder.checkIcon.setVisibility(View.GONE);
            }
            // Passes the position from this bind and the item at that index. The adapter does not
            // move the selection itself, so the caller has to call updateItems for the check mark
            // to change.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position, items.get(position));
                }
            });
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // withdraw item layout
        View view = LayoutInflater.from(context).inflate(2131492926, parent, false);
        return new WithDrawViewHolder(view);
    }

    /**
     * A non-static inner class that looks up its five views once for each inflated layout.
     */
    public class WithDrawViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final TextView remainingView;
        public final ImageView checkIcon;
        public final RelativeLayout containerLayout;
        public final TextView labelView;

        public WithDrawViewHolder(View itemView) {
            super(itemView);
            amountView = itemView.findViewById(2131299087);
            remainingView = itemView.findViewById(2131299088);
            checkIcon = itemView.findViewById(2131296937);
            containerLayout = itemView.findViewById(2131298265);
            labelView = itemView.findViewById(2131299089);
        }
    }
}
