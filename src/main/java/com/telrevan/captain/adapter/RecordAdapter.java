/*
 * Shows PurchaseRecord entries in a RecyclerView as rows of payment icon, order name, order
 * number, time and price. setData swaps in a new list and redraws every row. Each row is inflated
 * through ItemRecordBinding, and onBindViewHolder finds that binding on the recycled view to fill
 * in its fields. Only the payment method needs logic: a code of "B" picks one icon and any other
 * value picks the other.
 */
package com.telrevan.captain.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.R;
import com.telrevan.captain.base.PurchaseRecord;
import com.telrevan.captain.databinding.ItemRecordBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean isOver = false;
    /**
     * Starts as an empty list, so the RecyclerView shows nothing until setData is called.
     */
    private List<PurchaseRecord.DataBean> data = new ArrayList<>();
    public RecordAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PurchaseRecord.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecordBinding itemRecordBinding = ItemRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecordAdapter.RecordViewHolder(itemRecordBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemRecordBinding binding = DataBindingUtil.findBinding(holder.itemView);
        // A payment method of exactly "B" loads the wechatpay_s drawable; any other value loads
        // alipay_small; the value is compared with equals, so it must not be null.
        Glide.with(context).load(data.get(position).getPaymentmethod().equals("B")? R.drawable.wechatpay_s:R.drawable.alipay_small).into(binding.ivType);
        binding.tvTitle.setText(data.get(position).getOrdername());
        // Puts the order-number label in front of the order id.
        binding.tvNumber.setText("单号："+data.get(position).getOrderid());
        binding.tvTime.setText(data.get(position).getOrdertime());
        // The price is shown exactly as it was received, with no formatting.
        binding.tvPrice.setText(data.get(position).getOrderprice());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContain;
        public RecordViewHolder(View itemView) {
            super(itemView);
        }

    }

}
