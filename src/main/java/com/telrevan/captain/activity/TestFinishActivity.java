/*
 * Shows the results of a finished or abandoned test by parsing the TestDetail JSON passed under
 * "data" and listing its sentences through TestAdapter. One Player, handed to the adapter, plays
 * both each sentence's server voice and the user's local recording. Item clicks are routed by view
 * id to play either sound or to toggle the sentence's collection state on the server, and a
 * success flips the local flag and redraws the list. "Once more" reopens TestDetailActivity with
 * the extras that screen stored in App, and the player is stopped when this screen is destroyed.
 */
package com.telrevan.captain.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.adapter.TestAdapter;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.TestDetail;
import com.telrevan.captain.databinding.ActivityTestFinishBinding;
import com.telrevan.captain.utils.Player;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class TestFinishActivity extends BaseActivity {
    private ActivityTestFinishBinding binding;
    /**
     * 0 for the normal theme and 1 for the night theme; it is given to both the adapter and the
     * binding.
     */
    private int type = 0;
    private LinearLayoutManager mLayoutManager;
    private TestAdapter testAdapter;
    private Player player;
    private TestDetail testDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SPHelper.getTheme(this)) {//普通模式
            setTheme(R.style.AppTheme);
            type = 0;
        } else {//夜间模式
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityTestFinishBinding.inflate(getLayoutInflater());
        // These run before setContentView, which works because they reach views through the
        // binding rather than through the activity.
        initToolbar();
        initViews();
        setContentView(binding.getRoot());
        binding.setType(type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (!SPHelper.getTheme(this)) {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            } else {
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }
        }
    }

    @Override
    public void initViews() {
        binding.testRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        testAdapter = new TestAdapter(context, type);
        testAdapter.setOnclick(onclick);
        binding.testRecycler.setAdapter(testAdapter);
        Bundle bundle = getIntent().getExtras();
        // Expects a "data" string holding a serialized TestDetail, as the test screen sends it.
        String data = bundle.getString("data");
        testDetail = JSON.parseObject(data, TestDetail.class);
        // The player created here is the same one the item click handler uses.
        testAdapter.setData(testDetail.getData(), player = new Player(new SeekBar(mContext)));
        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnOnceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the test with the bundle saved by TestDetailActivity, so the same test
                // type and title are loaded again.
                moveToNextPage(TestDetailActivity.class, App.getApplication().getBundle());
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stop();
    }

    @Override
    public void initToolbar() {
        // Looked up from the binding root because the content view is not set yet when this runs.
        TextView title = binding.getRoot().findViewById(R.id.tv_title);
        title.setText("测试完成");
        binding.getRoot().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * The clicked child view's id decides the action, and position picks the sentence in
     * testDetail.
     */
    TestAdapter.ItemOnclick onclick = new TestAdapter.ItemOnclick() {
        @Override
        public void onclick(View view, int position) {
            switch (view.getId()) {
                case R.id.tv_english:
                    // Streams the sentence's voice from the server.
                    player.playUrl(testDetail.getData().get(position).getVoice());
                    break;
                case R.id.iv_collect:
                    // The position is passed along so a successful response updates the right
                    // item.
                    SetCollection(testDetail.getData().get(position).getSid(), position);
                    break;
                case R.id.local_play:
                    // sentences not reached before leaving the test have no recording
                    if (testDetail.getData().get(position).getLocationVoice() == null
                            || testDetail.getData().get(position).getLocationVoice().equals("")) {
                        ToastUtil.showToast("该句子暂无录音");
                    } else {
                        player.playFile(testDetail.getData().get(position).getLocationVoice());
                    }
                    break;
            }
        }
    };

    /**
     * 收藏
     */
    private void SetCollection(String sid, int position) {
        // Only a logged-in user triggers a request; otherwise the click does nothing.
        if (App.getApplication().getCurrentUser() != null) {
            RequestParams params = new RequestParams();
            params.add("token", App.getApplication().getCurrentUser().getData().getToken());
            params.add("sid", sid);
            Post("http://m.app.example:8080/CaptainEnglish/sentenceController/SetCollectionEntity", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    waitDialog.dismiss();
                    ToastUtil.showToast("操作失败.");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    waitDialog.dismiss();
                    // Flips the flag: "0" becomes "1", and any other value, including "1", becomes
                    // "0".
                    testDetail.getData().get(position).setCollectionstate(testDetail.getData().get(position).getCollectionstate().equals("0") ? "1" : "0");
                    // Redraws the whole list so the collect icon reflects the new state.
                    testAdapter.notifyDataSetChanged();
                    ToastUtil.showToast("操作成功.");
                }
            });
        }
    }
}
