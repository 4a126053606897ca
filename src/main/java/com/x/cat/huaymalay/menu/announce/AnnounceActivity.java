/*
 * Announcement screen. When created, it wires a back button, finds the list and the progress bar,
 * and queues one request for the announcement feed. The fields are public and are assigned before
 * the request is queued.
 */
package com.x.cat.huaymalay.menu.announce;

import network.VolleySingleton;
import network.StringRequest;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.x.cat.huaymalay.R;

import base.BaseActivity;

import announce.AnnounceResponseCallback;
import app.ui.BackClickListener;
import app.ui.PrintErrorCallback;

public final class AnnounceActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_announce);
        ImageView imageButton = this.findViewById(R.id.img_button_back);
        // BackClickListener receives this activity.
        imageButton.setOnClickListener(new BackClickListener(this));

        this.recyclerView = this.findViewById(R.id.recycler_view);
        this.progressBar = this.findViewById(R.id.progressBar2);


        // The request is queued on each onCreate, so a recreated screen asks again.
        String url = "https://news.example/get_announce";
        // Responses go to AnnounceResponseCallback, which receives this activity. Failures go to
        // the shared PrintErrorCallback, which does not receive it.
        StringRequest stringRequest = new StringRequest(url, new AnnounceResponseCallback(this), PrintErrorCallback.INSTANCE);
        VolleySingleton.getInstance(getApplicationContext()).add(stringRequest);
    }

}
