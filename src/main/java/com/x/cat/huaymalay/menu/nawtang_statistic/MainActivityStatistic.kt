/*
 * Opens a statistics list whose title and data address come in as String extras. onCreate reads
 * the extras, binds the views and then queues a string request to `link`, with
 * StatisticResponseHandler getting this activity. Any missing or non-String extra throws inside
 * the try, and that exception is only printed. The screen is then left with its bare layout and no
 * request is sent. The ad fields are public fields with no setup here.
 */
package com.x.cat.huaymalay.menu.nawtang_statistic

import network.StringRequest
import network.VolleySingleton
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.statistic.StatisticCloseListener
import app.statistic.StatisticErrorLogger
import app.statistic.StatisticResponseHandler
import com.google.android.gms.ads.AdView
import com.x.cat.huaymalay.R
import base.BaseActivity

class MainActivityStatistic : BaseActivity() {

    lateinit var titleView:TextView
    lateinit var backButton:ImageView

    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    /**
     * Must be assigned before initViews, which writes it into the title view.
     */
    lateinit var titleName:String
    lateinit var link:String
    /**
     * Read from the extras but not used again in this class.
     */
    lateinit var linkDetail:String
    @JvmField var adView: AdView? =null
    @JvmField var adLoaded:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_statistic)

        // Each extra is read with a cast to String, so an absent key gives null and the cast
        // throws, ending the whole block.
        try {
            var bundle: Bundle =this@MainActivityStatistic.intent.extras!!
            titleName= bundle.getSerializable("title_name") as String

            bundle = this@MainActivityStatistic.intent.extras!!
            link= bundle.getSerializable("link") as String

            bundle = this@MainActivityStatistic.intent.extras!!
            linkDetail= bundle.getSerializable("link_detail") as String

            bundle = this@MainActivityStatistic.intent.extras!!
            val todayUpdate:String= bundle.getSerializable("today_update") as String

            // Views are bound before the request is queued, so they exist by the time Volley
            // delivers a response on the main thread.
            initViews()

            val requestQueue: VolleySingleton = VolleySingleton.getInstance(this)
            val stringRequest: StringRequest = StringRequest(link,
                    StatisticResponseHandler(this),
                    StatisticErrorLogger.INSTANCE
                    )
            requestQueue.add(stringRequest)

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun initViews(){
        titleView= findViewById(R.id.text_view_title_name)
        backButton= findViewById(R.id.image_view_button_back2)
        recyclerView= findViewById(R.id.recycler_view)
        titleView.text=titleName

        backButton.setOnClickListener(StatisticCloseListener(this))

        progressBar=findViewById(R.id.progressBar)
    }

}
