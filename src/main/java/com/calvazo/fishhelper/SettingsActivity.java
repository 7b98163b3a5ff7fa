package com.calvazo.fishhelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.hook.AppBar;
import app.hook.BaseActivity;
import app.hook.Config;
import app.hook.FragmentTitleAdapter;
import app.hook.HostContext;
import app.hook.ToolbarAppBar;

import java.util.ArrayList;

/**
 * The module's settings screen: a toolbar as its app bar (the title TitleUpdater rewrites) over a
 * pager holding the settings fragment.
 */
public class SettingsActivity extends BaseActivity {
    public static SettingsActivity instance;
    /** The settings app's main-thread handler. */
    public static Handler handler;
    public AppBar appBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // The module's helpers (toasts, ActivityLauncher) act through the running process's context.
        HostContext.context = getApplicationContext();
        HostContext.activity = this;
        setContentView(R.layout.settings_activity);
        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        setActionBar(toolbar);
        appBar = new ToolbarAppBar(toolbar);
        ArrayList<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        fragments.add(new Config());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.settings_page));
        ViewPager pager = findViewById(R.id.settings_pager);
        pager.setAdapter(new FragmentTitleAdapter(getSupportFragmentManager(), fragments, titles));
    }

    public AppBar getAppBar() {
        return appBar;
    }
}
