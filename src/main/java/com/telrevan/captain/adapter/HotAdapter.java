/*
 * Shows a list of Hot items in a RecyclerView, with a cover image, title, release time and watch
 * count in each row. setData replaces the list and redraws every row. onCreateViewHolder inflates
 * the row through its generated binding, and onBindViewHolder gets that binding back from the item
 * view to fill in the fields. The type passed to the constructor goes to every row's binding, so
 * the row layout can change with it.
 */
package com.telrevan.captain.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.Hot;
import com.telrevan.captain.databinding.ItemHotBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private boolean isOver = false;
    private int type = 0;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData is called.
     */
    private List<Hot.DataBean> data = new ArrayList<>();
    private LayoutInflater inflater;

    public HotAdapter(BaseActivity context,int type) {
        this.context = context;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list the caller passes in rather than a copy and redraws all rows; the list must
     * not be null, because getItemCount calls size on it.
     */
    public void setData(List<Hot.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through ItemHotBinding so that the binding is attached to its root
        // view, which findBinding in onBindViewHolder depends on.
        ItemHotBinding itemHotBinding = ItemHotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HotAdapter.HotViewHolder(itemHotBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHotBinding binding = DataBindingUtil.findBinding(holder.itemView);
        // Glide loads the picture URL into the cover view, scaled with centerCrop.
        Glide.with(context).load(data.get(position).getPictureurl()).centerCrop().into(binding.ivCover);
        binding.tvTitle.setText(data.get(position).getTitle());
        // Concatenating with an empty string turns the value into a String, so the CharSequence
        // overload of setText is used.
        binding.tvTime.setText(""+data.get(position).getReleasetime());
        binding.tvNum.setText(""+data.get(position).getWatchNumber());
        binding.setType(type);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HotViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContain;
        ImageView IvCover;

        /**
         * Only the cover view is looked up here; binding works through the data binding object
         * instead.
         */
        public HotViewHolder(View itemView) {
            super(itemView);
            IvCover =   itemView.findViewById(R.id.iv_cover);
        }
    }


}
