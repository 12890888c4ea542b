/*
 * Shows a numbered list of English sentences in a RecyclerView, each with a playing indicator and
 * a collect (like) icon, and passes taps on the text or the icon to one ItemOnclick callback. The
 * callback goes into each view holder when the holder is created, so setOnclick must be called
 * before the list is shown. onBindViewHolder fills the holder's cached views and also sets the
 * binding's type. The collect icon is hidden when no user is signed in.
 */
package com.telrevan.captain.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.bean.Sentence;
import com.telrevan.captain.databinding.ItemSentenceListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SentenceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder; holders created before a later setOnclick call keep the
     * earlier callback.
     */
    private ItemOnclick onclick;
    private Context context;
    private boolean isOver = false;
    private int type;
    private List<Sentence.DataBean> data = new ArrayList<>();
    public SentenceListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<Sentence.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnclick(ItemOnclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSentenceListBinding itemSentenceListBinding = ItemSentenceListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SentenceViewHolder(itemSentenceListBinding.getRoot(),onclick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SentenceViewHolder viewHolder = (SentenceViewHolder) holder;
        // Numbers rows from 1; for example, position 0 shows "1".
        viewHolder.TvNum.setText((position+1) + "");
        viewHolder.tvContent.setText(data.get(position).getEnglish());
        // A play value of 0 removes the playing indicator from the layout with GONE; any other
        // value shows it.
        viewHolder.Ivplay.setVisibility(data.get(position).getPlay()==0?View.GONE:View.VISIBLE);
        // A collection state of "1" shows the filled like icon; anything else shows the empty one.
        Glide.with(context).load(data.get(position).getCollectionstate().equals("1")?R.mipmap.sel_like:R.mipmap.unsel_like).into(viewHolder.IvCollect);
        ItemSentenceListBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.setType(type);
        // Without a signed-in user the collect icon is made INVISIBLE, so its space stays in the
        // row.
        if (App.getApplication().getCurrentUser() == null){
            binding.ivCollect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class SentenceViewHolder extends RecyclerView.ViewHolder {
        TextView TvNum;
        TextView tvContent;
        ImageView Ivplay;
        ImageView IvCollect;
        public SentenceViewHolder(View itemView, final ItemOnclick onclick) {
            super(itemView);
            Ivplay =  itemView.findViewById(R.id.tv_playing);
            TvNum =  itemView.findViewById(R.id.tv_num);
            tvContent =  itemView.findViewById(R.id.tv_content);
            IvCollect =  itemView.findViewById(R.id.iv_collect);
            // getAdapterPosition is read at the time of the click, so the position passed on
            // matches the row's current place in the adapter, not the place it had when it was
            // bound.
            IvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick.onclick(v,getAdapterPosition());
                }
            });
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onclick.onclick(v,getAdapterPosition());
                }
            });
        }



    }

    /**
     * Receives the tapped view, either the collect icon or the sentence text, and the row's
     * position; the receiver tells the two apart by the view.
     */
    public interface ItemOnclick{
        void onclick(View v,int pos);
    }

}
