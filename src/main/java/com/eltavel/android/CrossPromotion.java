/*
 * Fills the hosting activity's collapsing header with a three-column grid of other apps, or
 * stretches the header to a full-height background when promotion is switched off. crossPromotion
 * must run first: it binds the views from the FirstActivity1 context and loads the default
 * preferences and the font. It then either fetches the list with Retrofit or reuses the JSON copy
 * saved in the "user" preferences. Both the fetch callbacks and the cached path end in
 * getSavedCrossPrmtList, which uses the remote "crosspromo_home" flag to choose between showing
 * the list and showing the plain background.
 */
package com.eltavel.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltavel.android.adapters.FirstScreenCrossPromoAdapter;
import com.eltavel.android.api.RetroClient;
import com.photo.sharekit.AppsList;
import com.photo.sharekit.CrossPromotionList;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrossPromotion{
    private Context context;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private AppBarLayout appBarLayout;
    Typeface typeface;
    private Toolbar toolbarView;
    private RecyclerView recycler_view_crosspromtionl;
    private RecyclerView.LayoutManager layoutManager;
    private List<AppsList> appsLists;
    /**
     * Read from the "fbPhotVersion" preference in crossPromotion and again in the fetch callback,
     * then compared with the version the server returns.
     */
    private int fbphotoVersion;
    private SharedPreferences prefernce;

    /**
     * The context must be a FirstActivity1, because later calls cast it to look up views and to
     * check connectivity.
     */
    public CrossPromotion(Context context) {
        this.context = context;
    }

    /**
     * The call is asynchronous, so its callbacks run after crossPromotion has bound the views and
     * created the layout manager. A response that is not successful leaves the header as it was.
     */
    private void LoadCross() {

        Call<CrossPromotionList> call=RetroClient.getApiService().getMyJSON();
        call.enqueue(new Callback<CrossPromotionList>() {
            @Override
            public void onResponse(Call<CrossPromotionList> call, Response<CrossPromotionList> response) {
                if (response.isSuccessful()){
                    int photoVersion=response.body().getPhotoVersion();
                    String item=response.body().getItemName();
                    appsLists=response.body().getItemArray();
                    Gson gson = new Gson();
                    // The list is saved as JSON before this app's own entry is removed, so the
                    // stored copy still contains it and every reader must filter it again.
                    String json = gson.toJson(appsLists);
                    SharedPreferences prefs = context.getSharedPreferences("user",Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("json_string", json);
                    editor.putString("item_name", item);
                    // Logs the field value from the earlier crossPromotion read, before the next
                    // line refreshes it.
                    Log.w("AppVersion outside", "version: "+photoVersion +" fbphotoVersion: "+ fbphotoVersion);
                    fbphotoVersion=prefs.getInt("fbPhotVersion",0);
                    // Worked example: the server sends 5 and the stored fbPhotVersion is 7, so 5
                    // <= 7 and 7 is saved as server_version_photo. The next crossPromotion then
                    // finds 7 < 7 false and reuses the saved list. If the server sends 9, nothing
                    // is saved, the key stays 0 and the list is fetched again on every call.
                    if (photoVersion<=fbphotoVersion) {
                        Log.w("AppVersion inside", "version: "+photoVersion +" fbphotoVersion: "+ fbphotoVersion);
                        editor.putInt("server_version_photo", fbphotoVersion);
                    }
                    // commit writes synchronously, so the JSON is already in storage when
                    // getSavedCrossPrmtList reads it back below.
                    editor.commit();
                    recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
                    try {
                        ReomveExistingAppsListPkgName(appsLists);
                        FirstScreenCrossPromoAdapter adapter = new FirstScreenCrossPromoAdapter(context, appsLists);
                        recycler_view_crosspromtionl.setAdapter(adapter);
                        recycler_view_crosspromtionl.setLayoutManager(layoutManager);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                     // Re-reads the list just saved and applies the remote on/off flag, replacing
                     // the adapter set above; with the flag at "0" the grid is hidden again.
                     getSavedCrossPrmtList();

                }


            }

            @Override
            public void onFailure(Call<CrossPromotionList> call, Throwable t) {
                Log.w("AppVersion", "Failure Photo");
                // Falls back to whatever list an earlier fetch stored; if nothing is stored, the
                // header collapses to the plain background.
                getSavedCrossPrmtList();
            }

        });

    }
    /**
     * Removes in place, ignoring case, entries whose package name equals the running app's, so the
     * app is not offered to itself. The caller's list changes too, and so does the field when that
     * is what is passed. A null package name throws, which the callers catch, and the catch skips
     * setting the adapter.
     */
    private void ReomveExistingAppsListPkgName(List<AppsList> appsLists) {

        for (int i=0;i<appsLists.size();i++){
            if (appsLists.get(i).getAppPackage().equalsIgnoreCase(context.getPackageName())){
                appsLists.remove(i);
            }
        }

    }
    /**
     * Reads prefernce, so it is valid only after crossPromotion has run.
     */
    private void getSavedCrossPrmtList() {
        SharedPreferences prefs = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("json_string","");
        // The remote flag defaults to "0" when absent, so a missing value hides the promotion just
        // as an explicit off does.
        String crosspromoRemote = prefernce.getString("crosspromo_home", "0");
        Log.e("TAG", "crosspromoRemote: "+crosspromoRemote );
        // cross promotion disabled remotely: treat the saved list as empty
        switch (crosspromoRemote) {
            case "0":
               json = "";
        }
        try {
            // Empty JSON means either that nothing was ever saved or that the flag is "0"; both
            // lead to the same collapsed layout.
            if (json.isEmpty()){
            recycler_view_crosspromtionl.setVisibility(View.GONE);
            toolbarView.setVisibility(View.GONE);
            collapsingToolbarLayout.setBackgroundResource(R.drawable.background);
            ViewGroup.LayoutParams lp = collapsingToolbarLayout.getLayoutParams();
            //reset the height
            lp.height = context.getResources().getDisplayMetrics().heightPixels;
            //apply height
            collapsingToolbarLayout.setLayoutParams(lp);
            collapsingToolbarLayout.setTitleEnabled(false);
            CoordinatorLayout.LayoutParams Params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            // A fresh behaviour is installed so that its drag callback can be set; refusing drags
            // stops the full-height header from being pulled.
            Params.setBehavior(new AppBarLayout.Behavior() {
            });
            AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) Params.getBehavior();
            behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });

            }
            else {
            viewWhenInternetConnected();
            recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
            // TypeToken keeps the generic element type, so Gson builds AppsList objects rather
            // than maps.
            Type type = new TypeToken<List<AppsList>>() {
            }.getType();
            appsLists = gson.fromJson(json, type);
                try {
                    ReomveExistingAppsListPkgName(appsLists);
                    FirstScreenCrossPromoAdapter adapter = new FirstScreenCrossPromoAdapter(context, appsLists);
                    recycler_view_crosspromtionl.setAdapter(adapter);
                    recycler_view_crosspromtionl.setLayoutManager(layoutManager);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Also reached from the offline path through getSavedCrossPrmtList, where it picks the half
     * background instead. Each call registers one more offset listener, and earlier ones stay
     * attached.
     */
    private void viewWhenInternetConnected() {
            recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
        if (!((FirstActivity1)context).isConnectedToInternet()) {
            collapsingToolbarLayout.setBackgroundResource(R.drawable.bg_half);
        } else {
            collapsingToolbarLayout.setBackgroundResource(R.drawable.background);
        }
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setTitleEnabled(true);
        toolbarView.setVisibility(View.VISIBLE);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read on the first offset event only and then cached. For
                // example, a range of 300 and an offset of -300 sum to 0, which means fully
                // collapsed.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle("Try our new Apps");
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle("Try our new Apps");
                    isShow = false;
                }
                // Colours and fonts are reapplied on every offset change, so typeface must already
                // have been loaded by crossPromotion.
                collapsingToolbarLayout.setExpandedTitleColor(context.getResources().getColor(R.color.white));
                collapsingToolbarLayout.setCollapsedTitleTextColor(context.getResources().getColor(R.color.white));
                collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
                collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
            }
        });
    }

    /**
     * Entry point: the views and preferences bound here are preconditions for every other method.
     */
    public void crossPromotion() {
        prefernce = PreferenceManager.getDefaultSharedPreferences(context);
        typeface = Typeface.createFromAsset(context.getAssets(), AdUtils.FONT_STYLE);
        toolbarView = ((FirstActivity1)context).findViewById(R.id.toolbar1);
        appBarLayout = ((FirstActivity1)context).findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = ((FirstActivity1)context).findViewById(R.id.collapsingLayout);
        recycler_view_crosspromtionl = ((FirstActivity1)context).findViewById(R.id.recycler_view_crosspromtion);

            // Offline with the flag at "1", the saved list is shown; offline with any other value,
            // the header fills the screen height and cannot be dragged.
            if (!((FirstActivity1)context).isConnectedToInternet()) {
                 String crosspromoRemote = prefernce.getString("crosspromo_home", "0");
                if (crosspromoRemote.equals("1")) {
                    getSavedCrossPrmtList();
                }
                else {
                    recycler_view_crosspromtionl.setVisibility(View.GONE);
                    collapsingToolbarLayout.setBackgroundResource(R.drawable.background);
                    ViewGroup.LayoutParams lp = collapsingToolbarLayout.getLayoutParams();
                    //reset the height
                    lp.height = context.getResources().getDisplayMetrics().heightPixels;
                    //apply height
                    collapsingToolbarLayout.setLayoutParams(lp);
                    collapsingToolbarLayout.setTitleEnabled(false);
                    toolbarView.setVisibility(View.VISIBLE);
                    CoordinatorLayout.LayoutParams Params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    Params.setBehavior(new AppBarLayout.Behavior() {
                    });
                    AppBarLayout.Behavior behaviour = (AppBarLayout.Behavior) Params.getBehavior();
                    behaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            } else {
                viewWhenInternetConnected();
            }
        layoutManager = new GridLayoutManager(context, 3);


        SharedPreferences prefs = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        int server_photo_version=prefs.getInt("server_version_photo",0);
        fbphotoVersion=prefs.getInt("fbPhotVersion",0);
        // A fetch happens when no version has been saved yet (0) or when the saved version lags
        // the one in fbPhotVersion, e.g. 3 < 4; otherwise the cached JSON is used without going to
        // the network.
        if (server_photo_version==0 || server_photo_version<fbphotoVersion) {
            LoadCross();
        } else {
            getSavedCrossPrmtList();
        }
        }
    /**
     * Shows or hides the toolbar and grid from the remote flag alone, without touching the
     * adapter; it reads fields set by crossPromotion.
     */
    public void getVisibility(){
        if (prefernce.getString("crosspromo_home", "0").equals("0")){
            toolbarView.setVisibility(View.GONE);
            recycler_view_crosspromtionl.setVisibility(View.GONE);
        }else{
            toolbarView.setVisibility(View.VISIBLE);
            recycler_view_crosspromtionl.setVisibility(View.VISIBLE);
        }
    }

    }
