/*
 * Shows the detail screen for one item, named by the "pid", "link_detail" and "pname" String
 * extras. The three extras are read first, then the views are bound, including back and update
 * buttons whose listeners get this activity. Last, a string request to linkDetail is queued, with
 * StatisticDetailResponseHandler as the callback. A missing or badly typed extra throws inside the
 * try and is only printed, and then no request is sent.
 */
package com.x.cat.huaymalay.menu.nawtang_statistic

import network.StringRequest
import network.VolleySingleton
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.statistic.StatisticDetailCloseListener
import app.statistic.StatisticDetailErrorLogger
import app.statistic.StatisticDetailResponseHandler
import app.statistic.StatisticDetailUpdateClickListener
import com.google.android.gms.ads.AdView
import com.x.cat.huaymalay.R
import base.BaseActivity

class MainActivityStatisticDetail : BaseActivity() {

    /**
     * Read from the extras and kept as a public lateinit field, with no further use in this class.
     */
    lateinit var pid:String
    lateinit var linkDetail:String
    lateinit var pname:String
    lateinit var progressBar: ProgressBar
    @JvmField var adView: AdView? =null
    @JvmField var adLoaded:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_statistic_detail)

        try {
            var bundle: Bundle =this@MainActivityStatisticDetail.intent.extras!!
            pid= bundle.getSerializable("pid") as String

            bundle = this@MainActivityStatisticDetail.intent.extras!!
            linkDetail= bundle.getSerializable("link_detail") as String

            bundle = this@MainActivityStatisticDetail.intent.extras!!
            pname= bundle.getSerializable("pname") as String

            // Must run after pname is set, since initViews writes it into the title.
            initViews()

            // The queue is fetched with the application context instead of the activity.
            val requestQueue: VolleySingleton = VolleySingleton.getInstance(applicationContext)

            val stringRequest: StringRequest = StringRequest(linkDetail,
                StatisticDetailResponseHandler(this),
                StatisticDetailErrorLogger.INSTANCE
            )
            requestQueue.add(stringRequest)

        } catch (e:Exception ){
            e.printStackTrace()
        }

    }

    fun initViews(){
        val title: TextView = findViewById(R.id.text_view_title_name_detail)
        title.text = pname
        val btnBack: ImageView = findViewById(R.id.img_view_back_button)
        btnBack.setOnClickListener(StatisticDetailCloseListener(this))

        // The update button's listener receives the activity itself, so it can reach fields such
        // as pid and pname.
        val btnUpdate: Button = findViewById(R.id.button_update_nawtang)
        btnUpdate.setOnClickListener(StatisticDetailUpdateClickListener(this))

        progressBar=findViewById(R.id.progressBar)
    }

}
