/*
 * Shows test sentences in a RecyclerView, each with a like icon, its English text, a row number
 * and the length of the user's local recording. setData stores the sentence list together with a
 * Player and redraws every row. While a row is bound, a MediaPlayer is prepared on the recording
 * file to read its duration and is then released. Taps on the like icon, the text and the local
 * play button all go to one ItemOnclick callback, so setOnclick must be called before the user can
 * tap a row.
 */
package com.telrevan.captain.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.bean.TestDetail;
import com.telrevan.captain.databinding.ItemTestBinding;
import com.telrevan.captain.utils.Player;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ItemOnclick onclick;
    private boolean isOver = false;
    private int type ;
    private Player player;
    private List<TestDetail.DataBean> data = new ArrayList<>();
    public TestAdapter( Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Stores the list and the player together and then redraws all rows.
     */
    public void setData(List<TestDetail.DataBean> data, Player player) {
        this.data = data;
        this.player = player;
        notifyDataSetChanged();
    }

    public void setOnclick(ItemOnclick onclick) {
        this.onclick = onclick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTestBinding itemTestBinding = ItemTestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TestAdapter.TestViewHolder(itemTestBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemTestBinding binding = DataBindingUtil.findBinding(holder.itemView);
        Glide.with(context).load(data.get(position).getCollectionstate().equals("1")?R.mipmap.sel_like:R.mipmap.unsel_like).into(binding.ivCollect);
        binding.tvEnglish.setText(data.get(position).getEnglish());
        binding.tvNum.setText(""+(position+1));
        // An empty local voice path skips the duration lookup and shows "0 '".
        if (!data.get(position).getLocationVoice().equals("")){
            // Reads the length of the local recording in whole seconds
            MediaPlayer mplayer = new MediaPlayer();
            try {
                mplayer.setDataSource(data.get(position).getLocationVoice());
                // prepare runs synchronously while the row is being bound.
                mplayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
            // getDuration is in milliseconds, so it is divided by 1000.0 and rounded half up to
            // whole seconds; for example, 2500 ms gives 2.5, which rounds to 3 and shows as "3'".
            BigDecimal b = new BigDecimal(mplayer.getDuration()/1000.0);
            float duration = b.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
            Log.d("ACETEST", "### duration: "+ duration);
            // The player is released as soon as its duration has been read, so each bind frees the
            // player it created.
            mplayer.release();
            binding.tvTime.setText((int)duration+"'");
        }else{
            binding.tvTime.setText("0 '");
        }
        // Sets visibility both ways on every bind, so a recycled row always matches the current
        // signed-in state.
        binding.ivCollect.setVisibility(App.getApplication().getCurrentUser() == null ? View.INVISIBLE : View.VISIBLE);
        binding.setType(type);
        // All three listeners capture the position at bind time through the final parameter and
        // pass it to the same callback together with the tapped view.
        binding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onclick(view, position);
            }
        });
        binding.tvEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onclick(view, position);
            }
        });
        binding.localPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onclick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped view (like icon, English text or local play button) and the row's
     * position at bind time.
     */
    public interface ItemOnclick{
        void onclick(View v,int pos);
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContain;
        public TestViewHolder(View itemView) {
            super(itemView);
        }
    }

}
