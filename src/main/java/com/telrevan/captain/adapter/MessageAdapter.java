/*
 * Shows Message items in a RecyclerView and opens a web page for a message when its row is tapped.
 * Binding a row fills in the title, content and time, and shows the status icon according to the
 * message's watch state. A tap builds a URL from the current user's token and the message id,
 * opens WebViewActivity through the BaseActivity passed to the constructor, and then marks the
 * message as watched in the list. Because of this, the context must be a BaseActivity and a user
 * must be signed in before a row is tapped.
 */
package com.telrevan.captain.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.App;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.WebViewActivity;
import com.telrevan.captain.bean.Message;
import com.telrevan.captain.databinding.ItemMsgBinding;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity context;
    private boolean isOver = false;
    private int type = 0;
    private List<Message.DataBean> data = new ArrayList<>();
    public MessageAdapter(BaseActivity context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setData(List<Message.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMsgBinding itemMesBinding = ItemMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageAdapter.MessageViewHolder(itemMesBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemMsgBinding binding = DataBindingUtil.findBinding(holder.itemView);
        binding.setType(type);
        // A watch state of 0 shows the status icon; any other value makes it INVISIBLE, so it
        // still takes up its space in the row.
        binding.ivStatus.setVisibility(data.get(position).getWatchState()==0?View.VISIBLE:View.INVISIBLE);
        binding.tvTitle.setText(data.get(position).getTitle());
        binding.tvContent.setText(data.get(position).getContent());
        binding.tvTime.setText(data.get(position).getMessagetime());
        // A new listener is set on every bind, and it captures the position at bind time through
        // the final parameter.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The user's token and the message's nid are added as query parameters;
                // getCurrentUser must return a user, or the chain of calls fails.
                bundle.putString("url", "http://m.captain-host.example:8080/CaptainEnglish/Noticemessage.html?token="+ App.getApplication().getCurrentUser().getData().getToken()+"&nid="+data.get(position).getNid());
                bundle.putString("title", data.get(position).getTitle());
                context.moveToNextPage(WebViewActivity.class, bundle);
                // The message is marked as watched only after navigation starts, and
                // notifyDataSetChanged rebinds every row, so the status icon is hidden when the
                // list is shown again.
                data.get(position).setWatchState(1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContain;

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }


}
