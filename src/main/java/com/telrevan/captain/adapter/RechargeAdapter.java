/*
 * Shows recharge packages in a RecyclerView, with one bound item layout per Meal.DataBean. setData
 * replaces the whole list and redraws every row. onBindViewHolder fills the price, days and rebate
 * text and passes each meal's own type to the binding, which drives its selected look.
 */
package com.telrevan.captain.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.bean.Meal;
import com.telrevan.captain.databinding.ItemRechargeBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值套餐；点击由 RechargeActivity 的 RecyclerItemClickListener 处理
 */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int type = 0;
    private List<Meal.DataBean> data = new ArrayList<>();

    public RechargeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps the given list itself rather than a copy. Changes the caller makes to that list show
     * on the next redraw.
     */
    public void setData(List<Meal.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRechargeBinding itemRechargeBinding = ItemRechargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RechargeAdapter.MealViewHolder(itemRechargeBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is recovered from the item view instead of being stored in the holder. This
        // works because onCreateViewHolder created the view through ItemRechargeBinding.inflate.
        ItemRechargeBinding binding = DataBindingUtil.findBinding(holder.itemView);
        Meal.DataBean meal = data.get(position);
        // For example, a price of 30 and 90 days display as "¥30" and "90天".
        binding.tvPrice.setText("¥" + meal.getPrice());
        binding.tvTime.setText(meal.getDays() + "天");
        binding.tvRebate.setText(meal.getRebate());
        binding.setType(meal.getType()); //0未选 1选了别的 2选中
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MealViewHolder extends RecyclerView.ViewHolder {
        public MealViewHolder(View itemView) {
            super(itemView);
        }
    }
}
