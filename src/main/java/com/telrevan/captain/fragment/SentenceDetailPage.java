/*
 * Shows the details of the sentence chosen in SentenceListPage: English, Chinese, notes, a
 * pronunciation link and a favourite toggle. Content arrives by event: each MessageEvent on the
 * main thread reads the static SentenceListPage.dataBean and fills the views. The fragment
 * subscribes in onCreateView and unsubscribes in onDestroyView, once per view. Tapping a section
 * title fades its text in or out; the favourite icon posts to the server and flips the local state
 * only after a 200 reply; the error word plays its audio through Player.
 */
package com.telrevan.captain.fragment;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.bean.MessageEvent;
import com.telrevan.captain.bean.Sentence;
import com.telrevan.captain.databinding.PageSentenceDetailBinding;
import com.telrevan.captain.utils.Player;
import com.telrevan.captain.utils.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.github.lazylibrary.util.ViewAnimationUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class SentenceDetailPage extends BaseFragment implements View.OnClickListener {

    PageSentenceDetailBinding binding;
    TabLayout mTabLayout;
    private Player player;
    public SentenceDetailPage() {

    }
    /**
     * Unlike the other pages, type is not put in arguments; it is kept through onSaveInstanceState
     * instead.
     */
    public SentenceDetailPage(int type) {
        this.type = type;
    }

    private int type = 0;
    List<String> titleList = new ArrayList<>();
    List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Sentence currently shown; null until the first MessageEvent brings one.
     */
    private Sentence.DataBean Data;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) { //系统重建时由无参构造创建, 从保存的状态找回
            type = savedInstanceState.getInt("type");
        }
        binding = PageSentenceDetailBinding.inflate(inflater, container, false);
        initViews();
        // Registration is paired with the unregister in onDestroyView, so events are only handled
        // while a view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        // The event carries no data itself; the sentence is read from SentenceListPage's static
        // field, and a null there leaves the views unchanged.
        Data = SentenceListPage.dataBean;
        if(Data!=null){
            initData(Data);
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initViews() {
        // Player is built with a new SeekBar that is not added to the layout.
        player = new Player(new SeekBar(context));
        binding.china.setOnClickListener(this);
        binding.english.setOnClickListener(this);
        binding.comment.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);
        binding.ivEnshrine.setOnClickListener(this);
        binding.setType(type);
        // Type 1 makes the background transparent; other types keep the layout's background.
        if(type == 1){
            binding.bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_enshrine: //收藏
                // Favourite taps are ignored when nobody is logged in.
                if (App.getApplication().getCurrentUser() != null) {
                    SetCollection();
                }
                break;
            case R.id.english:
                // isShown drives the toggle: a visible text fades out over 100 and gets the
                // icon_top arrow, a hidden one fades in with icon_drop.
                if(binding.tvEnglish.isShown()){
                    ViewAnimationUtils.goneViewByAlpha(binding.tvEnglish,100);
                    binding.ivEnglish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                }else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvEnglish);
                    binding.ivEnglish.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.china:
                if(binding.tvChina.isShown()){
                    ViewAnimationUtils.goneViewByAlpha(binding.tvChina,100);
                    binding.ivChina.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                }else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvChina);
                    binding.ivChina.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.comment:
                if(binding.tvComment.isShown()){
                    ViewAnimationUtils.goneViewByAlpha(binding.tvComment,100);
                    binding.ivComment.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top));
                }else {
                    ViewAnimationUtils.visibleViewByAlpha(binding.tvComment);
                    binding.ivComment.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drop));
                }
                break;
            case R.id.tv_error:
                // An empty voice URL shows an error toast instead of calling the player.
                if(Data.getErrorwordvoice().equals("")){
                    ToastUtil.showToast("音频播放错误.");
                }else {
                    player.playUrl(Data.getErrorwordvoice());
                }
                break;
        }
    }

    private void initData(Sentence.DataBean Data){
        // The filled like icon means collectionstate "1"; any other value shows the empty icon.
        Glide.with(context).load(Data.getCollectionstate().equals("1")?R.mipmap.sel_like:R.mipmap.unsel_like).into(binding.ivEnshrine);
        binding.tvEnglish.setText(Data.getEnglish());
        binding.tvChina.setText(Data.getChinese());
        binding.tvCode.setText("关键词：" + Data.getKeyword());
        binding.tvDifficulty.setText("难点：" + Data.getDifficulty()); //难点
        binding.ivError.setVisibility(View.VISIBLE);
        binding.ivEnshrine.setVisibility(View.VISIBLE);
        binding.tvError.setText(Data.getErrorword());
        binding.tvError.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        binding.tvAnalysis.setText("解析：" + Data.getAnalysis());
        // current is zero-based, so it is shown plus one: current 0 displays "1".
        binding.tvCurrent.setText(""+(SentenceListPage.current+1));
    }

    /**
     * Sends the user's token and the sentence's sid; the server reply decides whether the local
     * state flips.
     */
    private void SetCollection(){
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("sid", Data.getSid());
        Post( "http://api.example:8080/CaptainEnglish/sentenceController/SetCollectionEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                // On a non-200 code the icon and state stay as they were and the server's msg is
                // shown.
                if (!object.getString("code").equals("200")) {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
                // The icon is chosen from the old state before it is flipped below: "0" becomes
                // the filled icon and state "1", anything else becomes the empty icon and "0".
                Glide.with(context).load(Data.getCollectionstate().equals("0")?R.mipmap.sel_like:R.mipmap.unsel_like).into(binding.ivEnshrine);
                Data.setCollectionstate(Data.getCollectionstate().equals("0")?"1":"0");
            }
        });
    }
    @Override
    public void initToolbar() {

    }
    /**
     * Goes through the one-argument constructor; type survives recreation only through saved
     * instance state.
     */
    public static SentenceDetailPage getInstance(int type) {
        return new SentenceDetailPage(type);
    }
}
