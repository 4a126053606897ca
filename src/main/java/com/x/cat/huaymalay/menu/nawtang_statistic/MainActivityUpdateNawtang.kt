/*
 * Lists today's updates for the item named by the "pid" and "pname" String extras. The extras are
 * read and the views bound in onCreate, and then a string request goes to a fixed endpoint with
 * UpdateResponseHandler getting this activity. No try/catch surrounds this code, so a missing or
 * badly typed extra throws out of onCreate.
 */
package com.x.cat.huaymalay.menu.nawtang_statistic

import network.StringRequest
import network.VolleySingleton
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.statistic.UpdateCloseListener
import app.statistic.UpdateErrorLogger
import app.statistic.UpdateResponseHandler
import com.google.android.gms.ads.AdView
import com.x.cat.huaymalay.R
import base.BaseActivity

class MainActivityUpdateNawtang : BaseActivity() {

    lateinit var recyclerViewDetail: RecyclerView
    lateinit var titleView: TextView
    /**
     * Bound here but not written in this class; it stays as the layout defines it.
     */
    lateinit var noUpdateMsgView: TextView

    lateinit var pid: String
    lateinit var pname: String
    lateinit var progressBar: ProgressBar
    @JvmField var adView: AdView? =null
    @JvmField var adLoaded:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_update_nawtang)

        // The !! and the String casts throw if extras, "pid" or "pname" are missing.
        var bundle: Bundle =this@MainActivityUpdateNawtang.intent.extras!!
        pid= bundle.getSerializable("pid") as String

        bundle=this@MainActivityUpdateNawtang.intent.extras!!
        pname= bundle.getSerializable("pname") as String

        recyclerViewDetail=findViewById(R.id.recycler_view_detail_update)
        titleView=findViewById(R.id.text_view_title_name_update)
        noUpdateMsgView=findViewById(R.id.text_view_no_update_msg)
        titleView.text=pname

        val btnBack: ImageView =findViewById(R.id.img_view_back_button)
        btnBack.setOnClickListener(UpdateCloseListener(this))
        progressBar=findViewById(R.id.progressBar)
        val requestQueue = VolleySingleton.getInstance(applicationContext)
        // The address is fixed, so the response depends only on the server and not on pid.
        val stringRequest = StringRequest("https://service.example/get_today_link",
            UpdateResponseHandler(this),
            UpdateErrorLogger.INSTANCE
        )
        requestQueue.add(stringRequest)


    }
}
