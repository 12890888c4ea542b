/*
 * Shows one level's sentences in a RecyclerView, fetched by a POST request, and lets the user play
 * a sentence or toggle whether it is collected. onActivityCreated calls GetData, whose success
 * handler fills the adapter, advances the page counter, and may call MoveToPosition to reselect
 * the sentence stored in preferences. Item clicks come back through the adapter's onclick callback
 * and either play audio or call SetCollection. The static fields hold the loaded response, the
 * selected item and its index at class level, and onDestroy resets them. EventBus registration
 * lasts from onCreateView to onDestroyView.
 */
package com.telrevan.captain.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.activity.SentenceActivity;
import com.telrevan.captain.adapter.SentenceListAdapter;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.bean.MessageEvent;
import com.telrevan.captain.bean.Sentence;
import com.telrevan.captain.databinding.PageSentenceListBinding;
import com.telrevan.captain.utils.MediaHelper;
import com.telrevan.captain.utils.SharedPreferencesUtils;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class SentenceListPage extends BaseFragment implements SentenceListAdapter.ItemOnclick {
    private PageSentenceListBinding binding;
    /**
     * Selects the adapter's display mode and is bound into the layout; it is set by the
     * two-argument constructor or restored from saved state.
     */
    private int type = 0;
    /**
     * Level code sent as "levelname"; the value "E" picks the collection endpoint instead and
     * leaves that parameter out.
     */
    private String level = "";
    public static SentenceListAdapter sentenceListAdapter;
    public static Sentence sentence;//句子库数据
    public static Sentence.DataBean dataBean;//当前选中播放的对象
    /**
     * currentPage starts at 1 and grows by one after each successful load; current is the index of
     * the item marked as playing.
     */
    public static int currentPage = 1, current = 0;//当前页码
    /**
     * After a first-page load this is the same list object as sentence.getData(), so a flag
     * changed through either one shows in both.
     */
    private List<Sentence.DataBean> dataBeen = new ArrayList<>();//所有数据
    /**
     * count receives the server's page count; lastVisibleItem is refreshed on every scroll event.
     */
    private int position = 0, page = 1, count = 0, lastVisibleItem = 0;
    private LinearLayoutManager mLayoutManager;

    //构造方法
    public SentenceListPage() {
    }

    /**
     * These values live only in fields, so they survive recreation only through
     * onSaveInstanceState.
     */
    public SentenceListPage(int type, String level) {
        this.type = type;
        this.level = level;
    }

    //必须的方法
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) { //系统重建时由无参构造创建, 从保存的状态找回
            type = savedInstanceState.getInt("type");
            level = savedInstanceState.getString("level");
        }
        binding = PageSentenceListBinding.inflate(inflater, container, false);
        initViews();
        binding.setType(type);
        // Paired with unregister in onDestroyView; EventBus accepts register only for classes with
        // at least one @Subscribe method, which Event provides.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    /**
     * The keys "type" and "level" must match the ones onCreateView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putString("level", level);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds a new layout manager and adapter in place of those made in onCreateView, so the
        // data fetched next goes into the adapter attached at this point.
        initViews();
        // loadType 1 replaces the list rather than appending to it.
        GetData(currentPage, 1);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Goes through the two-argument constructor, so type and level are set but no arguments Bundle
     * is attached.
     */
    public static SentenceListPage getInstance(int type, String level) {
        return new SentenceListPage(type, level);
    }


    @Override
    public void initViews() {
        // mLayoutManager is assigned inline so the scroll listener and MoveToPosition use the
        // manager that is attached.
        binding.sentenceRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        sentenceListAdapter = new SentenceListAdapter(context, type);
        sentenceListAdapter.setOnclick(this);
        binding.sentenceRecycler.setAdapter(sentenceListAdapter);
        binding.sentenceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Reselects the sentence whose English text equals the "english" preference. It searches data
     * but sets flags in dataBeen, and GetData passes dataBeen, so both are the same list. Example:
     * if the preference matches item 3, current becomes 3, item 0 loses its play flag, item 3 gets
     * it, and item 3 is scrolled to the top. An empty preference or no match changes nothing.
     */
    public void MoveToPosition(List<Sentence.DataBean> data) {
        String english = SharedPreferencesUtils.getParam(context, "english", "").toString();
        int position = -1;
        if (!english.equals("")) {
            for (int i = 0; i < data.size(); i++) {
                if (english.equals(data.get(i).getEnglish())) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                current = position;
                // Item 0 is cleared because a first-page load marks it as playing.
                dataBeen.get(0).setPlay(0);
                dataBeen.get(position).setPlay(1);
                sentenceListAdapter.notifyDataSetChanged();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
                mLayoutManager.setStackFromEnd(true);
            }
        }
    }

    /**
     * Posts to one of two endpoints chosen by level and handles the reply in the callback.
     * loadType 1 replaces the list and selects item 0, loadType 2 appends the new page, and any
     * other value only hands the current list to the adapter again.
     */
    private void GetData(final int page, final int loadType) {
        RequestParams params = new RequestParams();
        // With no signed-in user the token "0" is sent.
        params.add("token", App.getApplication().getCurrentUser() != null ? App.getApplication().getCurrentUser().getData().getToken() : "0");
        if (!level.equals("E")) {
            params.add("levelname", level);
        }
        Post(level.equals("E")
                ? "http://api.example:8080/CaptainEnglish/sentenceController/GetCollectionSentenceEntityList"
                : "http://api.example:8080/CaptainEnglish/sentenceController/GetLeavelSentenceEntityList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the wait dialog is dismissed and a toast shown; the list and counters
                // stay as they were.
                waitDialog.dismiss();
                ToastUtil.showToast("获取失败!");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                // The body is parsed twice: first loosely to read code and msg, then into Sentence
                // only when code is the string "200".
                if (object.getString("code").equals("200")) {
                    sentence = JSON.parseObject(responseString, Sentence.class);
                    count = sentence.getPageCount();
                    if (loadType == 1) {
                        // Makes the first item both dataBean and current index 0, and marks it as
                        // playing.
                        dataBean = sentence.getData().get(0);
                        current = 0;
                        dataBeen = sentence.getData();
                        dataBeen.get(0).setPlay(1);
                        sentenceListAdapter.setData(dataBeen);
                    } else if (loadType == 2) {
                        dataBeen.addAll(sentence.getData());
                    }
                    sentenceListAdapter.setData(dataBeen);
                    // Posts an empty message so subscribers can react to the changed list.
                    EventBus.getDefault().post(new MessageEvent(""));
                    // The counter grows for either load type, but only when code is "200".
                    currentPage += 1;
                    String le = SharedPreferencesUtils.getParam(context, "english_level", "").toString();
                    // The earlier selection is restored only when the stored "english_level"
                    // equals this page's level; other levels keep item 0 selected.
                    if (le.equals(level)) {
                        MoveToPosition(dataBeen);
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
    }


    //点击收藏
    private void SetCollection(String sid, final int position) {
        // Needs a signed-in user for the token, and onclick checks for one before calling. On code
        // "200" the item's collectionstate flips, "0" becoming "1" and any other value becoming
        // "0"; the adapter is redrawn and the item becomes dataBean. Any other code shows the
        // server's msg and changes nothing.
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        params.add("sid", sid);
        Post("http://api.example:8080/CaptainEnglish/sentenceController/SetCollectionEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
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
                if (!object.getString("code").equals("200")) {
                    ToastUtil.showToast(object.getString("msg"));
                    return;
                }
                sentence.getData().get(position).setCollectionstate(sentence.getData().get(position).getCollectionstate().equals("0") ? "1" : "0");
                sentenceListAdapter.notifyDataSetChanged();
                dataBean = sentence.getData().get(position);
                EventBus.getDefault().post(new MessageEvent(""));
            }
        });
    }


    //点击监听
    @Override
    public void onclick(View view, int position) {
        // Remembers the most recently clicked adapter position.
        this.position = position;
        switch (view.getId()) {
            case R.id.tv_content:
                // Every play flag is cleared first so that only the clicked item ends up marked;
                // it then becomes dataBean and current.
                for (int i = 0; i < sentence.getData().size(); i++) {
                    sentence.getData().get(i).setPlay(0);
                }
                sentence.getData().get(position).setPlay(1);
                dataBean = sentence.getData().get(position);
                // Completion of playback goes to the listener held by SentenceActivity.
                MediaHelper.playSound(sentence.getData().get(position).getVoice(), SentenceActivity.onCompletionListener);
                current = position;
                // Posts "100", unlike the empty message sent after loads, so subscribers can tell
                // a play click from a data change.
                EventBus.getDefault().post(new MessageEvent("100"));
                sentenceListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_collect:
                // Tapping collect does nothing when nobody is signed in.
                if (App.getApplication().getCurrentUser() != null) {
                    SetCollection(sentence.getData().get(position).getSid(), position);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so each created view registers once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the audio player, then resets the static fields so the next instance starts
        // with empty data, page 1 and index 0.
        MediaHelper.release();
        sentence = new Sentence();
        dataBean = new Sentence.DataBean();
        currentPage = 1;
        current = 0;
    }


}
