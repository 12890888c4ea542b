package com.telrevan.captain.activity;

/**
 * 复习：StudyTodayActivity 按 type 2 处理
 */
public class ReStudyTodayActivity extends StudyTodayActivity {
}
