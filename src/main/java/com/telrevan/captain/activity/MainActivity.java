/*
 * Hosts the four main pages as fragments in one container and switches between them by hiding and
 * showing, so hidden pages stay attached. The day/night flag read through SPHelper picks the theme
 * and is passed to the layout binding and to every page. A MainViewModel exposes an observable
 * position. Its change callback hides the page at lastPosition and shows the page at the new
 * index. A second Back press within one second ends the process.
 */
package com.telrevan.captain.activity;

import android.databinding.Observable;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telrevan.captain.R;
import com.telrevan.captain.activity.model.MainViewModel;
import com.telrevan.captain.base.BaseActivity;
import com.telrevan.captain.base.BaseFragment;
import com.telrevan.captain.databinding.ActivityHomeBinding;
import com.telrevan.captain.fragment.HomePage;
import com.telrevan.captain.fragment.HotPage;
import com.telrevan.captain.fragment.SentencePage;
import com.telrevan.captain.fragment.TestPage;
import com.telrevan.captain.utils.ActivityUtil;
import com.telrevan.captain.utils.SPHelper;
import com.telrevan.captain.utils.ToastUtil;

public class MainActivity extends BaseActivity {


    private ActivityHomeBinding binding;//界面数据view
    /**
     * Indexed by the view model's position: 0 home, 1 sentence, 2 test, 3 hot. The callback in
     * initViews depends on this order.
     */
    public BaseFragment[] fragments ;//4个fragment
    private long firstTime = 0;//按两次退出程序 计时
    /**
     * Index of the page now shown. It starts at 0 because both creation paths show the home page
     * first.
     */
    private int lastPosition;//上个position
    private int type = 0;//背景 白天 黑夜

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme has to run before inflating and setContentView, or the views are built with the
        // previous theme.
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        binding.setType(type);
        setContentView(binding.getRoot());

        // On first creation the pages are built and added with their class names as tags. On
        // recreation the fragment manager has already restored them, so adding them again would
        // duplicate them; instead they are looked up by those tags.
        if (savedInstanceState == null) {
            //初始化4个fragment
            HomePage homePage = HomePage.getInstance(type);
            SentencePage sentencePage = SentencePage.getInstance(type);
            TestPage testPage = TestPage.getInstance(type);
            HotPage hotPage = HotPage.getInstance(type);
            fragments = new BaseFragment[]{homePage, sentencePage,testPage,hotPage};
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentPanel, homePage,HomePage.class.getName())
                    .add(R.id.contentPanel, sentencePage,SentencePage.class.getName())
                    .add(R.id.contentPanel, testPage,TestPage.class.getName())
                    .add(R.id.contentPanel, hotPage,HotPage.class.getName())
                    .hide(sentencePage).hide(testPage).hide(hotPage)
                    .show(homePage).commit();
        } else {
            //界面重建  按tag找回fragment  然后显示首页
            HomePage homePage = (HomePage) getSupportFragmentManager().findFragmentByTag(HomePage.class.getName());
            SentencePage sentencePage = (SentencePage) getSupportFragmentManager().findFragmentByTag(SentencePage.class.getName());
            TestPage testPage = (TestPage) getSupportFragmentManager().findFragmentByTag(TestPage.class.getName());
            HotPage hotPage = (HotPage) getSupportFragmentManager().findFragmentByTag(HotPage.class.getName());
            fragments = new BaseFragment[]{homePage, sentencePage, testPage, hotPage};
            // Showing home again matches lastPosition, which starts back at 0 in the new instance.
            getSupportFragmentManager().beginTransaction()
                    .hide(sentencePage).hide(testPage).hide(hotPage)
                    .show(homePage).commit();
        }

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the theme flag each time the activity returns to the foreground and sets type
        // on a newly inflated binding.
        if (!SPHelper.getTheme(this)) {
            setTheme(R.style.AppTheme);
            type = 0;
        } else {
            setTheme(R.style.AppThemeNight);
            type = 1;
        }
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        binding.setType(type);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {
        //viewModel
        binding.setViewModel(new MainViewModel(this));
        ObservableInt position = binding.getViewModel().getPosition();
        position.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: position moves from 0 to 2, so home is hidden, test is shown and
                // lastPosition becomes 2. ObservableInt notifies only when the value changes, so
                // setting the same index again does nothing.
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments[lastPosition])
                        .show(fragments[position.get()])
                        .commit();
                lastPosition = position.get();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: firstTime 0, a press at 5000 ms gives a gap of 5000 > 1000, so the
                // toast shows and firstTime = 5000. A press at 5600 gives a gap of 600, so the
                // process exits. Returning true consumes Back, so the default handling does not
                // finish the activity.
                if (secondTime - firstTime > 1000) {
                    ToastUtil.showToast("再按一次退出程序.");
                    firstTime = secondTime;
                } else {
                    System.exit(0);
                    ActivityUtil.getAppManager().AppExit(this);
                }
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void refresh() {

    }
}
