/*
 * Builds a tabbed screen: a view pager whose adapter creates one fragment per position, and a tab
 * bar linked to that pager, plus an options menu that opens the feedback screen. The tab bar takes
 * its tab texts from the adapter's page titles, so TITLES, getCount and the cases in getItem must
 * stay in step by index.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Hosts the eight screens as tabs. Each page is a new fragment.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Index order here is the tab order, and getItem maps the same indexes: position 6 is
     * Installed Apps and position 7 is System Apps.
     */
    static final String[] TITLES = {"General", "OS", "CPU", "Battery", "Network", "Features", "Installed Apps", "System Apps"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new General();
                    case 1: return new OperatingSystem();
                    case 2: return new CPUActivity();
                    case 3: return new BatteryActivity();
                    case 4: return new NetworkActivity();
                    case 5: return new FeaturesActivity();
                    case 6: return new InstalledAppsActivity();
                    // Position 7 lands here, and so does any index without its own case, so a
                    // title added to TITLES also needs a new case.
                    default: return new SystemAppsActivity();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Feedback");
        // Returning true lets the menu be shown.
        return true;
    }

    // Feedback is the only item.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        startActivity(new Intent(this, FeedbackActivity.class));
        // Returning true marks the selection as handled.
        return true;
    }
}
