package com.x.cat.huaymalay.menu.nawtang_statistic

import a2.h
import a2.m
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
import e.g_2
import z1.p_2

class MainActivityStatisticDetail : g_2() {

    lateinit var pid:String
    lateinit var linkDetail:String
    lateinit var pname:String
    lateinit var progressBar: ProgressBar
    var adView: AdView? =null
    var adLoaded:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_statistic_detail)

        // Extras "pid", "link_detail" and "pname" must all be present Strings; otherwise nothing
        // is shown and no request is sent.
        try {
            var bundle: Bundle =this@MainActivityStatisticDetail.intent.extras!!
            pid= bundle.getSerializable("pid") as String

            bundle = this@MainActivityStatisticDetail.intent.extras!!
            linkDetail= bundle.getSerializable("link_detail") as String

            bundle = this@MainActivityStatisticDetail.intent.extras!!
            pname= bundle.getSerializable("pname") as String

            // The title and progressBar are set before the request so the response handler can
            // rely on them.
            initViews()

            val requestQueue: p_2 = m.a(applicationContext)

            // linkDetail, taken from the extras, is the URL fetched; an invalid URL fails in the
            // request, not here.
            val stringRequest: h = h(linkDetail,
                StatisticDetailResponseHandler(this),
                StatisticDetailErrorLogger
            )
            requestQueue.a(stringRequest)

        } catch (e:Exception ){
            e.printStackTrace()
        }

    }

    fun initViews(){
        val title: TextView = findViewById(R.id.text_view_title_name_detail)
        title.text = pname
        val btnBack: ImageView = findViewById(R.id.img_view_back_button)
        btnBack.setOnClickListener(StatisticDetailCloseListener(this))

        val btnUpdate: Button = findViewById(R.id.button_update_nawtang)
        // The update button handler reads this activity's pid and pname, which are set above.
        btnUpdate.setOnClickListener(StatisticDetailUpdateClickListener(this))

        progressBar=findViewById(R.id.progressBar)
    }

    companion object{
        const val defaultValue:Int=0
    }
}
