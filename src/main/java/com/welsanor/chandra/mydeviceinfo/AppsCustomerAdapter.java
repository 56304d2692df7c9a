/*
 * Binds three parallel lists, icons, labels and package names, to list rows, one row per label.
 * Each row shows the entry at its position in all three lists, so the lists must be the same
 * length and in the same order. The adapter is also the click listener of its rows: a tap reads
 * the package name back out of the tapped row's text and asks the package manager for that
 * package's launch intent.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class AppsCustomerAdapter extends BaseAdapter implements View.OnClickListener{
    ArrayList<String> appsName;
    ArrayList<Drawable> appsLogo;
    ArrayList<String> appsActivity;
    LayoutInflater inflater;
    Context context;
    
    public AppsCustomerAdapter(){

    }

    /**
     * Keeps the given lists by reference, so later changes to them show on the next layout pass;
     * the inflater comes from the passed context.
     */
    public AppsCustomerAdapter(Context applicationContext, ArrayList<Drawable> appsLogo, ArrayList<String> appsName, ArrayList<String> appsActivity) {
        this.context = applicationContext;
        this.appsLogo = appsLogo;
        this.appsName = appsName;
        this.appsActivity = appsActivity;
        inflater = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // The label list sets the row count, so the icon and package lists need at least as many
        // entries.
        return appsName.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflater.inflate(R.layout.activity_apps_customer_adapter, null);

        ImageView logo = (ImageView)view.findViewById(R.id.apps_logo);
        TextView name = (TextView) view.findViewById(R.id.apps_name);
        TextView app_package = (TextView)view.findViewById(R.id.apps_package);
        ImageView launcherIcon = (ImageView)view.findViewById(R.id.launcher_icon);

        logo.setImageDrawable(appsLogo.get(i));
        name.setText(appsName.get(i));
        app_package.setText(appsActivity.get(i));

        view.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        // The package name comes from the row's own text, so each row carries the data the click
        // needs.
        TextView AppPg = (TextView)view.findViewById(R.id.apps_package);
        String app_pack = AppPg.getText().toString();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app_pack);
        if (intent != null) {
            context.startActivity(intent);
        }
        else {
            Toast.makeText(context,"App not accessible",Toast.LENGTH_LONG).show();
        }
    }
}
