/*
 * Sets up the horoscope screen by wiring the back button, finding the list and the other-menu text
 * view, and queuing one string request on the shared Volley queue. The response goes to a
 * HorosDataListener built from this activity and a holder carrying that text view. Two static
 * lists are created once, when the class loads, and are shared by every instance: one of titles
 * and one of item groups.
 */
package com.x.cat.huaymalay.menu.horos;

import network.StringRequest;
import network.VolleySingleton;

import horoscope.HorosDataListener;
import horoscope.HoroscopeItem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.checks.Checks;
import app.ui.BackClickListener;
import app.ui.PrintErrorCallback;
import kotlin.jvm.internal.Ref;

import com.google.android.gms.ads.AdView;
import com.x.cat.huaymalay.R;

import base.BaseActivity;

import java.util.ArrayList;

public final class HorosActivity extends BaseActivity {
    /**
     * Static, so its contents outlive any one activity instance for as long as the class stays
     * loaded; each entry is itself a list of items, kept apart from the titles list.
     */
    public static ArrayList<ArrayList<HoroscopeItem>> horoscopeGroups;
    public static ArrayList<String> horoscopeTitles;
    public AdView adView;
    public boolean adShown;

    
    static {
        // Built in the static initializer, so both lists are non-null before any instance reaches
        // onCreate.
        HorosActivity.horoscopeTitles = new ArrayList<String>();
        HorosActivity.horoscopeGroups = new ArrayList<ArrayList<HoroscopeItem>>();
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_horos);
        final View backButton = this.findViewById(R.id.img_button_back);
        Checks.checkNotNullExpressionValue(backButton, "findViewById(R.id.img_button_back)");
        ((ImageView)backButton).setOnClickListener(new BackClickListener(this));
        final View recyclerViewFound = this.findViewById(R.id.recycler_view);
        Checks.checkNotNullExpressionValue(recyclerViewFound, "findViewById(R.id.recycler_view)");
        final RecyclerView recyclerView = (RecyclerView)recyclerViewFound;
        // Hands the other-menu text view to the response listener
        final Ref.ObjectRef<View> menuData = new Ref.ObjectRef<View>();
        final View findViewById = this.findViewById(R.id.text_view_other_menu);
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(R.id.text_view_other_menu)");
        // The holder starts empty, so the view must be stored in element before the request is
        // queued, because the listener receives the holder and not the view itself.
        menuData.element = findViewById;
        // Success goes to HorosDataListener with the holder and this activity; errors go to the
        // single PrintErrorCallback.INSTANCE.
        VolleySingleton.getInstance(this.getApplicationContext()).add(new StringRequest("http://data-host.example:9999/g_horos_data", new HorosDataListener(menuData, this), PrintErrorCallback.INSTANCE));
    }
}
