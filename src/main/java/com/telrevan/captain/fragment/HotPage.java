/*
 * Shows a paged list of hot topics with pull-to-refresh and load-more. GetData posts a page number
 * and, on success, records the page count, moves page to the next page and either replaces the
 * list (loadType 1) or appends to it (loadType 2) before handing it to the adapter. The refresh
 * and load-more listeners share page and count: refresh always asks for page 1, and load-more asks
 * for page only while it does not exceed count. Tapping a row requires a logged-in user and opens
 * the detail screen with that row's hid.
 */
package com.telrevan.captain.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.activity.HotDetailActivity;
import com.telrevan.captain.activity.LoginActivity;
import com.telrevan.captain.adapter.HotAdapter;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.bean.Hot;
import com.telrevan.captain.databinding.PageHotBinding;
import com.telrevan.captain.utils.RecyclerItemClickListener;
import com.telrevan.captain.utils.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class HotPage extends BaseFragment {

    private PageHotBinding binding;
    private LinearLayoutManager mLayoutManager;
    private HotAdapter hotAdapter;

    /**
     * Used on system recreation; type is then read from the arguments bundle in onCreateView.
     */
    public HotPage() {

    }
    public HotPage(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type); //系统重建时由无参构造创建, 从参数找回
        setArguments(args);
    }

    private int type = 0;
    /**
     * Next page to request; set to one past the last page that loaded successfully.
     */
    private int page = 1;
    /**
     * Total pages reported by the server; 0 until the first successful load.
     */
    private int count = 0;
    /**
     * Same list the adapter gets through setData, so a tapped position indexes into it.
     */
    private List<Hot.DataBean> data = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        binding = PageHotBinding.inflate(inflater, container, false);
        binding.setType(type);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolbar();
        initViews();
        // Initial load uses page 1 and loadType 1 (replace).
        GetData(page,1);
    }

    @Override
    public void refresh() {

    }



    @Override
    public void initViews() {
        binding.newsRecycler.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
        hotAdapter = new HotAdapter(context,type);
        binding.newsRecycler.setAdapter(hotAdapter);
        // The row click needs a logged-in user; the detail screen gets a fixed url and the row's
        // hid, and false is returned.
        binding.newsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getContext()) {
            @Override
            public boolean onItemClick(View view, int position) {

                if(App.getApplication().getCurrentUser()==null){
                    moveToNextPage(LoginActivity.class);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "http://www.baidu.com");
                    bundle.putString("hid", data.get(position).getHid());
                    context.moveToNextPage(HotDetailActivity.class,bundle);
                }
                return false;
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                binding.refreshLayout.autoRefresh();
                GetData(1,1); //成功后才回到第1页, 失败时保留已加载的页码
            }
        });
        binding.refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                binding.refreshLayout.autoLoadmore();
                // For example with count 3: after page 3 loads, page becomes 4, so the next
                // load-more stops the footer and shows the no-more-data toast.
                if(page <= count){
                    GetData(page,2);
                }else {
                    binding.refreshLayout.finishLoadmore();
                    ToastUtil.showToast("暂无更多数据.");

                }
            }
        });
    }

    @Override
    public void initToolbar() {
        // Sets the title in the included toolbar and hides its back button, as this page is a tab.
        TextView title = binding.getRoot().findViewById(R.id.tv_title);
        title.setText("热点");
        binding.getRoot().findViewById(R.id.iv_back).setVisibility(View.GONE);
    }


    public static HotPage getInstance(int type) {
        return new HotPage(type);
    }

    /**
     * Sends mpage under the "pagesize" key; loadType picks replace (1) or append (2) on success.
     */
    private void GetData(final int mpage, final int loadType){
        RequestParams params = new RequestParams();
        params.add("pagesize", mpage+"");
        Post("http://api.example:8080/CaptainEnglish/otherController/GetHotspotEntityList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                // called before request is started
                super.onStart();
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
                // Both refresh and load-more are finished, since the caller could be either; 200
                // is passed as the delay.
                binding.refreshLayout.finishRefresh(200);
                binding.refreshLayout.finishLoadmore(200);
                ToastUtil.showToast("获取失败!");
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject object = JSON.parseObject(responseString);
                if(object.getString("code").equals("200")){
                    Hot hot = JSON.parseObject(responseString, Hot.class);
                    count = hot.getPageCount();
                    // page advances only on success, so a failed load-more retries the same page.
                    page=mpage+1;
                    if(loadType==1){
                        // Refresh replaces the whole list with the first page's items.
                        data = hot.getData();
                        binding.refreshLayout.finishRefresh(200);
                    }else if(loadType==2){
                        // Load-more appends the new page's items to the existing list.
                        data.addAll(hot.getData());
                        binding.refreshLayout.finishLoadmore(200);
                    }
                    hotAdapter.setData(data);
                }else {
                    binding.refreshLayout.finishRefresh(200);
                    binding.refreshLayout.finishLoadmore(200);
                    // Server-side errors show the server's msg text.
                    ToastUtil.showToast(object.get("msg").toString());
                }
            }
        });
    }
}
