/*
 * Shows the user's learning statistics. One request fetches them, and a successful response is
 * kept and drawn three ways: a learned-versus-remaining pie chart, an MPAndroidChart line chart
 * and a hellocharts line of per-record numbers. onCreate picks the day or night theme from
 * SPHelper before inflating the layout, then wires the views and starts the request. The response
 * stays in the data field, and the switch handler redraws the hellocharts line from it, so
 * toggling needs a successful response first.
 */
package com.telrevan.captain.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrevan.captain.App;
import com.telrevan.captain.R;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.bean.LearningData;
import com.telrevan.captain.bean.PieChartBean;
import com.telrevan.captain.utils.DateUtil;
import com.telrevan.captain.utils.SPHelper;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.suke.widget.SwitchButton;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

public class CensusActivity extends BaseActivity {

    //列表数据
    private List<PieChartBean> mPieDataList = new ArrayList<>();
    private PieChart mPieChart;
    private CombinedChart mCombinedChart;
    private CombinedChart mCombinedChart1;
    private LineData lineData;
    private LearningData data;
    private final int itemcount = 10;

    private SwitchButton button;
    private FrameLayout mSwitch;
    private int type=0;//0 日间模式 1夜间模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView, otherwise the layout would inflate
        // with the activity's default theme instead of the chosen day or night style.
        if(!SPHelper.getTheme(this)){
            setTheme(R.style.AppTheme);
            type=0;
        }else{
            setTheme(R.style.AppThemeNight);
            type=1;
        }
        setContentView(R.layout.activity_census);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour. The colour again follows the stored theme flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            if(!SPHelper.getTheme(this)){
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }else{
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkNight));
            }
        }
        // initViews runs before GetData so that button and mSwitch are assigned by the time the
        // success callback makes them visible.
        initViews();
        initToolbar();
        GetData();
    }

    @Override
    public void initViews() {
        button = findViewById(R.id.switch_button);
        mSwitch = findViewById(R.id.m_switch);
        TextView week = findViewById(R.id.tv_week);
        TextView month = findViewById(R.id.tv_month);
        // Unchecked shows only the last seven records with tv_week visible, and checked shows the
        // whole list with tv_month visible. Both read the data field, which is assigned only in
        // GetData's success path.
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    initHello(data, 7);
                    week.setVisibility(View.VISIBLE);
                    month.setVisibility(View.GONE);
                } else {
                    initHello(data, 10);
                    month.setVisibility(View.VISIBLE);
                    week.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        ((TextView) findViewById(R.id.tv_title)).setText("学习统计");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void refresh() {

    }


    /**
     * Turns the plan's learned and total counts into two whole-number percentages. Both counts
     * arrive as strings, so a non-numeric value throws NumberFormatException from
     * Double.parseDouble.
     */
    private void loadPieChartData(LearningData data) {
        //数据
        Double learnedPercent = DateUtil.div(Double.parseDouble(data.getLearningplan().getLearnedNumber()), Double.parseDouble(data.getLearningplan().getLearnTotalNumber()), 2);
        // The remainder is taken from 100 before rounding, and each part is then rounded half-up
        // on its own. For example, 37.46 and 62.54 become 37 and 63, while 37.5 and 62.5 become 38
        // and 63.
        Double remainPercent = 100 - learnedPercent;
        mPieChart = findViewById(R.id.mPieChart);
        mPieChart.setVisibility(View.VISIBLE);
        PieChartBean pieChartBean = new PieChartBean();
        pieChartBean.setName("");
        // setScale(0) leaves no fraction, so toString yields a plain integer string such as "38"
        // that Integer.parseInt accepts.
        pieChartBean.setValue(Integer.parseInt(new BigDecimal(learnedPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));
        mPieDataList.add(pieChartBean);
        PieChartBean pieChartBean1 = new PieChartBean();
        pieChartBean1.setName("");
        pieChartBean1.setValue(Integer.parseInt(new BigDecimal(remainPercent).setScale(0, BigDecimal.ROUND_HALF_UP).toString()));
        mPieDataList.add(pieChartBean1);


        ArrayList<PieEntry> mPieEntries = new ArrayList<>();
        float count = 0;
        for (PieChartBean pieChartBean2 : mPieDataList) {
            count += pieChartBean2.getValue();
        }
        for (PieChartBean pieValue : mPieDataList) {
            // Each label is the name (set empty above), a line break, then the value with a
            // percent sign, for example "\n38%".
            mPieEntries.add(new PieEntry(pieValue.getValue(), pieValue.getName() + "\n" + pieValue.getValue() + "%"));
        }

        PieDataSet mPieDataSet = new PieDataSet(mPieEntries, "");
        mPieDataSet.setSliceSpace(5);
        mPieDataSet.setSelectionShift(8);
        // Slice values are not drawn, so the percentage reaches the chart only through the entry
        // labels built above. The formatter, size and colour set below apply to value text.
        mPieDataSet.setDrawValues(false);
        //数据和颜色
        mPieDataSet.setColors(new int[]{0xFF0CAAF3, 0xFFF79613});
        PieData mPieData = new PieData(mPieDataSet);
        mPieData.setValueFormatter(new PercentFormatter());
        mPieData.setValueTextSize(8);
        mPieData.setValueTextColor(Color.WHITE);
        mPieChart.setData(mPieData);
        mPieChart.setDescription("");
        mPieChart.animateX(1000, Easing.EasingOption.EaseOutSine);
    }

    private void initChart(LearningData data) {
        LineChart lineChart = findViewById(R.id.spread_line_chart);
        //折线图描述
        lineChart.setDescription("");
        List<Entry> entries = new ArrayList<>();
        List<Float> datas = new ArrayList<>();
        ArrayList<Entry> Values = new ArrayList<Entry>();
        for (int i = 0; i < 50; i++) {
            Values.add(new Entry(4, 10));
        }
        LineDataSet lineDataSet = new LineDataSet(Values, "");
        LineData mdata = new LineData(lineDataSet);
        lineChart.setData(mdata);
        lineChart.invalidate();
    }

    /**
     * Draws the per-record numbers with hellocharts. A count of 7 limits the line to the last
     * seven records. Any other count, including the 10 passed by GetData and the switch, starts at
     * the first record, so the whole list is drawn.
     */
    private void initHello(LearningData learningData, int count) {
        LineChartView mChartView = findViewById(R.id.chart);
        mChartView.setVisibility(View.VISIBLE);
        ArrayList<PointValue> values = new ArrayList<>();
        List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

        int size = learningData.getData().size();
        int start;
        // With 12 records and a count of 7, start is 5 and points 5 to 11 are drawn. With 4
        // records, Math.max keeps start at 0.
        if (count == 7) {
            start = Math.max(0, learningData.getData().size() - 7);
        } else {
            start = 0;
        }
        for (int i = start; i < size; i++) {
            String mtime = learningData.getData().get(i).getDatetime();
            // datetime is split on hyphens and its second and third parts are used, so a value
            // with fewer than three parts throws ArrayIndexOutOfBoundsException. The label is
            // those two parts joined by a dot, with 日 appended.
            String[] strs = mtime.split("-");
            mtime = strs[1] + "." + strs[2];
            float time = Float.parseFloat(mtime);
            // The x value is the record's absolute index rather than its position in the window.
            // This matches the AxisValue below, so each label sits under its point. In the
            // seven-record view the axis therefore starts at start rather than 0.
            values.add(new PointValue(i, learningData.getData().get(i).getNumber()));
            AxisValue value = new AxisValue(i);//i正好是x轴的序号
            value.setLabel(strs[1] + "." + strs[2] + "日");
            mAxisXValues.add(value);


        }

        Line line = new Line();
        line.setCubic(false);
        line.setValues(values);

        line.setColor(getResources().getColor(R.color.color_orange));
        ArrayList<Line> lines = new ArrayList<Line>();
        lines.add(line);
        mChartView.setZoomEnabled(true);
        mChartView.setInteractive(true);
        mChartView.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);


        LineChartData data = new LineChartData();
        Axis axisX = new Axis();
        Axis axisY = new Axis();
        // The x axis gets the explicit labels built above. The y axis is given no values and is
        // left to hellocharts to fill in.
        axisX.setValues(mAxisXValues).setHasLines(true).setTextColor(Color.BLACK).setLineColor(Color.WHITE).setTextSize(6).setName("");
        axisY.setHasLines(true).setTextColor(Color.BLACK).setLineColor(Color.WHITE);

        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        data.setLines(lines);

        mChartView.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        mChartView.setLineChartData(data);

    }

    /**
     * Fetches the statistics with the current user's token. The wait dialog shown in onStart is
     * dismissed on both failure and success.
     */
    private void GetData() {
        RequestParams params = new RequestParams();
        params.add("token", App.getApplication().getCurrentUser().getData().getToken());
        Post("http://captain.example:8080/CaptainEnglish/sentenceController/GetLearnStatistics", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                waitDialog.setMessage("加载中...");
                waitDialog.show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                waitDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                waitDialog.dismiss();
                JSONObject jsonObject = JSON.parseObject(responseString);
                String code = jsonObject.getString("code");
                // code is compared as a string, and only "200" leads on. Any other code leaves the
                // charts and switch untouched and shows no message.
                if (code.equals("200")) {
                    // The whole response is parsed again into LearningData and kept in the data
                    // field for the switch handler. initHello is first called with 10, which draws
                    // the full list.
                    data = JSON.parseObject(responseString, LearningData.class);
                    loadPieChartData(data);
                    initChart(data);
                    initHello(data, 10);
                    // The switch and its container are shown only now, once data holds a response
                    // to redraw from.
                    button.setVisibility(View.VISIBLE);
                    mSwitch.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
