/*
 * Shows one hotspot article whose id arrives as the "hid" extra. It fetches the article with the
 * user's token, fills in the title, time, publisher, labels, HTML body and view and like counts,
 * and lets the user toggle a like. initToolbar reads hid and starts the request, while initViews
 * only wires the like button, which does nothing until the response has stored detail. The like
 * state lives in status and is flipped locally after each successful toggle, while the shown count
 * is always derived from the originally loaded count and state.
 */
package com.telrevan.captain.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.HotDetail;
import com.telrevan.captain.databinding.ActivityHotDetailBinding;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class HotDetailActivity extends BaseActivity {

    private ActivityHotDetailBinding binding;
    private String hid;
    private HotDetail detail;
    /**
     * 0 or 1, copied from the loaded like state and flipped on each successful toggle. 0 selects
     * the dianzan_no icon and color_hot_l, and 1 selects the dianzan icon and color_orange.
     */
    private int status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityHotDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initViews();
    }

    @Override
    public void initViews() {
        binding.laud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // detail is set only after getData has passed its logged-in check, so setStatus
                // can read the current user's token. Taps made before the response arrives are
                // ignored.
                if(detail!=null){
                    setStatus(hid);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        // hid is read here rather than in initViews because getData needs it and onCreate calls
        // initToolbar first.
        hid=getIntent().getExtras().getString("hid");
        ((TextView) findViewById(R.id.tv_title)).setText("");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData(hid);
    }

    @Override
    public void refresh() {

    }

    private void getData(String hid){
        // Without a current user no request is made: the login screen opens and this one closes.
        if(App.getApplication().getCurrentUser()==null){
            moveToNextPage(LoginActivity.class);
            finish();
        }else{
            RequestParams params=new RequestParams();
            params.add("token",App.getApplication().getCurrentUser().getData().getToken());
            params.add("hid",hid);
            Post("http://captain.example:8080/CaptainEnglish/otherController/GetHotspotEntity", params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    waitDialog.setMessage("数据获取中...");
                    waitDialog.show();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    waitDialog.dismiss();
                    ToastUtil.showToast("获取失败.");
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    waitDialog.dismiss();
                    JSONObject object = JSON.parseObject(responseString);
                    String code = object.getString("code");
                    // Any code other than "200" shows the same failure toast as a network error.
                    // detail stays null, so the like button keeps doing nothing.
                    if(code.equals("200")){
                        detail=JSON.parseObject(responseString,HotDetail.class);
                        initData(detail);
                    }else{
                        ToastUtil.showToast("获取失败.");
                    }
                }
            });
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initData(HotDetail detail){
        binding.tvMtitle.setText(detail.getData().getTitle());
        binding.tvTime.setText(detail.getData().getReleasetime());
        binding.tvPerson.setText(detail.getData().getReleasepeople());
        String msg="";
        // Every label name is followed by ten spaces, including the last one, so the tags read as
        // one spaced-out line.
        for(int i=0;i<detail.getData().getLabelEntity().size();i++){
            msg+=detail.getData().getLabelEntity().get(i).getLabelname()+"          ";
        }
        binding.tvLabel.setText(msg);
        // The content is HTML passed to loadData with its charset in the MIME type. A null
        // encoding means loadData does not treat the data as base64.
        binding.mWebView.loadData(detail.getData().getContent(), "text/html; charset=UTF-8", null);
        binding.tvWatch.setText("  "+detail.getData().getWatchNumber());
        // The number is turned into a String first, because setText with a bare int would be taken
        // as a string resource id.
        binding.tvLaud.setText(""+detail.getData().getLikeNumber());
        status=detail.getData().getLikeState();
        binding.ivDianzan.setImageDrawable(getDrawable(detail.getData().getLikeState()==0?R.mipmap.dianzan_no:R.mipmap.dianzan));
        binding.tvLaud.setTextColor(detail.getData().getLikeState()==0?getResources().getColor(R.color.color_hot_l):getResources().getColor(R.color.color_orange));

    }

    //点赞
    private void setStatus(String hid){
        // Sends the toggle request with the same token and hid. Unlike getData, it shows no wait
        // dialog in onStart.
        RequestParams params=new RequestParams();
        params.add("token",App.getApplication().getCurrentUser().getData().getToken());
        params.add("hid",hid+"");
        Post("http://captain.example:8080/CaptainEnglish/otherController/SetLikesnumberEntity", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                String code = object.getString("code");
                if(code.equals("200")){
                    // status is flipped only after the server accepts the toggle. A failed request
                    // leaves the icon, count and status unchanged.
                    status=status==0?1:0;
                    binding.ivDianzan.setImageDrawable(getDrawable(status==0?R.mipmap.dianzan_no:R.mipmap.dianzan));
                    // The count is recomputed from the originally loaded number, not from the one
                    // on screen, so repeated taps cannot drift. Loaded 12 with state 0 shows 13
                    // when status becomes 1, and 12 again when it returns to 0. Loaded 12 with
                    // state 1 shows 11 at status 0 and 12 at status 1.
                    if(detail.getData().getLikeState()==0){
                        binding.tvLaud.setText(""+(detail.getData().getLikeNumber()+(status==0?0:1)));
                    }else{
                        binding.tvLaud.setText(""+(detail.getData().getLikeNumber()+(status==0?-1:0)));
                    }

                    binding.tvLaud.setTextColor(status==0?getResources().getColor(R.color.color_hot_l):getResources().getColor(R.color.color_orange));
                }else{
                    ToastUtil.showToast("操作失败.");
                }
            }
        });

    }
}
