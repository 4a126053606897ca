/*
 * Shows one day's horoscope list, picked by the Int extra "day_index", which indexes both the
 * title array and the item-group list kept in HorosActivity's companion. The chosen group goes to
 * a HorosAdapter in a vertical RecyclerView, and a banner ad is requested once the list is bound.
 * The back image closes the screen through BackClickListener.
 */
package com.x.cat.huaymalay.menu.horos

import app.ui.BackClickListener
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import horoscope.HoroscopeItem
import horoslist.HorosAdapter
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.x.cat.huaymalay.R

class Horos2Activity : BaseActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var adView: AdView
    /**
     * Guards the ad request so loadAd runs only while this is false; it is set to true right
     * after.
     */
    var adLoaded: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_horos2)

        val buttonBack: ImageView = findViewById(R.id.img_button_back)
        buttonBack.setOnClickListener(BackClickListener(this))
        recyclerView = findViewById(R.id.recycler_view)

        // The !! throws if the activity is started without extras, and the cast throws unless
        // "day_index" holds an Int.
        val bundle: Bundle = intent.extras!!
        val dayIndex = bundle.getSerializable("day_index") as Int
        val textTitle: TextView = findViewById(R.id.text_view_other_menu)
        // The same dayIndex picks the title here and the item list below, so both companion
        // collections must hold that index; an index such as 7 on a 7-entry list throws.
        textTitle.text = HorosActivity.horoscopeTitles[dayIndex]

        recyclerView = findViewById(R.id.recycler_view)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager

        // The cast fails unless the stored group really is an ArrayList of HoroscopeItem.
        val listHoroGroup: ArrayList<HoroscopeItem> =
            HorosActivity.horoscopeGroups[dayIndex] as ArrayList<HoroscopeItem>
        val horosAdapter = HorosAdapter(this, listHoroGroup)
        recyclerView.adapter = horosAdapter

        var adRequest: AdRequest
        if (!adLoaded) {
            adView = findViewById(R.id.adView)
            adRequest = AdRequest(AdRequest.Builder())
            adView.loadAd(adRequest)
        }
        adLoaded = true

    }
}
