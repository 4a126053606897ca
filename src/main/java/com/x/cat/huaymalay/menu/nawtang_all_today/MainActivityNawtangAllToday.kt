package com.x.cat.huaymalay.menu.nawtang_all_today

import a2.h
import a2.m
import android.os.Bundle
import androidx.appcompat.widget.d_2
import androidx.viewpager2.widget.ViewPager2
import nawtangtoday.GroupResponseListener
import nawtangtoday.TabPagerAdapter
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.x.cat.huaymalay.R
import e.g_2
import e3.e_2
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeSet

public class MainActivityNawtangAllToday : g_2() {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var tabIdList: Array<String>

    val tabTitles = HashMap<Int, String>()
    lateinit var adView: AdView
    var loaded = false

    companion object {
        public lateinit var jsonArray: JSONArray
    }

    /**
     * Collects the distinct "img_group" ids in sorted string order; a TreeSet drops duplicates.
     * Any JSON error is printed and leaves the tabs unset.
     */
    fun loadTabIdList() {
        try {
            val tempIdList: TreeSet<String> = TreeSet<String>()
            for (i in 0 until jsonArray.length()) {
                val myObject2: JSONObject = jsonArray.getJSONObject(i)
                val id: String = myObject2.getString("img_group")
                tempIdList.add(id)
            }

            // String order, not numeric: ids "10" and "2" sort as "10", "2".
            tabIdList = tempIdList.toTypedArray()

            // With no groups, neither tabs nor the ad are set up, and the view pager stays empty.
            if (tempIdList.size > 0) {
                setupTabs()
                setupAd()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupTabs() {
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.view_pager2)
        val tabTitlesList = mutableListOf<String>()
        val listTabId = mutableListOf<String>()

        for (i in tabIdList.indices) {
            // toInt() throws on a non-numeric id, and an id missing from tabTitles yields null,
            // which shows as "null" in tabTitlesList.
            val title: String? = tabTitles.get(tabIdList[i].toInt())
            val tab: TabLayout.f_2 = tabLayout.i()
            tab.a(title)
            // the first added tab becomes the selected one
            tabLayout.b(tab, tabLayout.g.isEmpty())
            tabTitlesList.add(title.toString())
            listTabId.add(tabIdList[i])
        }
        val tabPagerAdapter: TabPagerAdapter =
            TabPagerAdapter(this, jsonArray, tabTitlesList, listTabId)

        viewPager.adapter = tabPagerAdapter

        tabLayout.a(object : TabLayout.d_2 {
            // Tab selection drives the pager; tab!! assumes the callback never passes null.
            override fun c(tab: TabLayout.f_2?) {
                viewPager.currentItem = tab!!.d
            }

            override fun a() {}
            override fun b() {}
        })

        // keep the selected tab in sync with the swiped page
        viewPager.i.d(object : ViewPager2.e_2() {
            override fun c(position: Int) {
                tabLayout.k(tabLayout.h(position),true)
            }
        })

    }

    fun setupAd() {
        var adRequest: e_2
        if (!loaded) {
            adView = findViewById(R.id.adView)
            adRequest = e_2(e_2.a_2())
            adView.a(adRequest)
        }
        loaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nawtang_all_today)

        // The response listener fills jsonArray and then calls loadTabIdList, so jsonArray must
        // not be read before this request returns.
        m.a(applicationContext).a(h("https://service.example/get_img_group",
            GroupResponseListener(this), d_2.a
        ))
    }

}
