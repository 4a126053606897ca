/*
 * Builds a tabbed pager of image groups from the companion jsonArray, with one tab per distinct
 * "img_group" value. onCreate only sets the layout and queues a string request to the shared
 * Volley queue, with RefreshResponseListener and ErrorLogger as callbacks. loadTabIdList must run
 * only after jsonArray has been assigned. It then calls setupTabs, which needs tabTitles filled,
 * and setupAd. Tab clicks and page swipes are kept in step by two listeners.
 */
package com.x.cat.huaymalay.menu.nawtang_all_today

import network.StringRequest
import network.VolleySingleton
import android.os.Bundle
import ui.ErrorLogger
import androidx.viewpager2.widget.ViewPager2
import ui.RefreshResponseListener
import ui.GroupAdapter
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.x.cat.huaymalay.R
import base.BaseActivity
import com.google.android.gms.ads.AdRequest
import org.json.JSONArray
import org.json.JSONObject
import java.util.TreeSet

public class MainActivityNawtangAllToday : BaseActivity() {

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var tabIdList: Array<String>

    /**
     * Maps a numeric group id to its tab title and is exposed as a plain field; setupTabs looks
     * titles up by the id parsed as Int.
     */
    @JvmField val tabTitles = HashMap<Int, String>()
    lateinit var adView: AdView
    var loaded = false

    companion object {
        /**
         * Shared static holder for the group records. It must be set before loadTabIdList, or
         * reading it throws UninitializedPropertyAccessException, which the catch there swallows.
         */
        public lateinit var jsonArray: JSONArray
    }

    fun loadTabIdList() {
        try {
            // A TreeSet drops duplicate ids and sorts them as strings, so ids "2", "10", "2"
            // become ["10", "2"], which is also the tab order.
            val tempIdList: TreeSet<String> = TreeSet<String>()
            for (i in 0 until jsonArray.length()) {
                val myObject2: JSONObject = jsonArray.getJSONObject(i)
                val id: String = myObject2.getString("img_group")
                tempIdList.add(id)
            }

            tabIdList = tempIdList.toTypedArray()

            // With no records, no tabs or ad are set up and the screen stays empty.
            if (tempIdList.size > 0) {
                setupTabs()
                setupAd()
            }

        } catch (e: Exception) {
            // Any failure, including a record without "img_group" or a non-numeric id in
            // setupTabs, is only printed, which can leave the tabs half built.
            e.printStackTrace()
        }
    }

    fun setupTabs() {
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.view_pager2)
        val tabTitlesList = arrayListOf<String>()
        val listTabId = arrayListOf<String>()

        for (i in tabIdList.indices) {
            // toInt throws for a non-numeric id. An id with no entry gives a null title, and the
            // tab then shows no text.
            val title: String? = tabTitles.get(tabIdList[i].toInt())
            val tab: TabLayout.Tab = tabLayout.newTab()
            tab.setText(title)
            // the first added tab becomes the selected one
            tabLayout.addTab(tab, tabLayout.tabCount == 0)
            // A null title is added here as the text "null", so the adapter can get titles that
            // differ from the tab labels.
            tabTitlesList.add(title.toString())
            listTabId.add(tabIdList[i])
        }
        // The adapter gets the full jsonArray plus parallel lists of titles and ids, with page i
        // matching tab i.
        val tabPagerAdapter: GroupAdapter =
            GroupAdapter(this, jsonArray, tabTitlesList, listTabId)

        viewPager.adapter = tabPagerAdapter

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                viewPager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // keep the selected tab in sync with the swiped page
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already current goes to onTabReselected, which does
                // nothing, so the two listeners do not feed back into each other.
                tabLayout.selectTab(tabLayout.getTabAt(position),true)
            }
        })

    }

    fun setupAd() {
        var adRequest: AdRequest
        if (!loaded) {
            adView = findViewById(R.id.adView)
            adRequest = AdRequest(AdRequest.Builder())
            adView.loadAd(adRequest)
        }
        loaded = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nawtang_all_today)

        VolleySingleton.getInstance(applicationContext).add(StringRequest("https://service.example/get_img_group",
            RefreshResponseListener(this), ErrorLogger.INSTANCE
        ))
    }

}
