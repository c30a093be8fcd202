/*
 * Decides where the app goes after the splash screen. onCreate hides the action bar, calls
 * ToAppCompatActivity.Open and asks a server for an update flag. A flag of "1" opens
 * updateActivity with the returned package name. Any other value creates an
 * AppOpenManagerSplashActivity aimed at MainActivity and then runs the Play in-app update check. A
 * network or parse failure opens MainActivity after 500 ms. The in-app check either starts an
 * immediate update with request code 100 or calls fetchAd on the manager, so the manager must be
 * created before that check runs.
 */
package com.obnolin.resultsv3;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obnolin.resultsv3.Utilis.AppOpenManagerSplashActivity;
import com.obnolin.resultsv3.Utilis.ToAppCompatActivity;
import com.obnolin.resultsv3.Utilis.updateActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Assigned only in the non-update branch, just before checkInAppUpdate. Every later fetchAd
     * call relies on that order.
     */
    AppOpenManagerSplashActivity appOpenManager;
    private RequestQueue requestQueue;

    /**
     * Holds the parsed update field once the response arrives.
     */
    int results = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();

        ToAppCompatActivity.Open(this);
        checkUpdate();

    }

    private int checkUpdate() {
        // The app's own package name is sent as the query parameter.
        String UrlCheckUpdate = "http://app-updates.example/usa/update/updateGeorgia.php?p=" + getApplicationContext().getPackageName();
        JsonArrayRequest jr = new JsonArrayRequest(UrlCheckUpdate, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {

                try {
                    // Only the first object is read. An empty array makes getJSONObject(0) throw,
                    // which leads to the catch path and MainActivity.
                    JSONObject obj = response.getJSONObject(0);
                    // parseInt throws on a non-integer such as "yes", which also leads to the
                    // catch path. "01" parses to 1 but fails the string test below, so it does not
                    // open the update screen.
                    results = Integer.parseInt(obj.getString("update"));
                    if (obj.getString("update").equals("1")) {
                        String package_name = obj.getString("packagename");
                        SplashActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent k = new Intent(SplashActivity.this, updateActivity.class);
                                k.putExtra("packagename", package_name);
                                startActivity(k);
                                // Finishing removes the splash from the back stack, so pressing
                                // back does not return to it.
                                finish();
                            }
                        });

                    } else {


                        appOpenManager = new AppOpenManagerSplashActivity(SplashActivity.this, MainActivity.class);

                        checkInAppUpdate();


                    }

                } catch (Exception e) {
                    // The same 500 ms delayed jump to MainActivity is used for parse errors and,
                    // below, for network errors.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        }
                    }, 500);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                }, 500);
            }
        });
        // Kept in a field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(SplashActivity.this);
        requestQueue.add(jr);
        return results;

    }


    private void checkInAppUpdate() {

        // Creates instance of the manager.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

// Returns a task that yields the current update information.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // The immediate flow is started only when an update is available and the immediate
            // type is allowed. Every other case falls through to fetchAd.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // Applies an immediate update. To apply a flexible update
                    // instead, pass in AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    // Request code 100 is the value onActivityResult checks for.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            100);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                    appOpenManager.fetchAd();
                }
            } else {
                appOpenManager.fetchAd();
            }
        });
        appUpdateInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                appOpenManager.fetchAd();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A non-OK result for the update flow falls back to fetchAd, and so do all other request
        // codes. Only a successful update result skips it.
        if (requestCode == 100) {
            if (resultCode != RESULT_OK) {
                appOpenManager.fetchAd();
                Log.i("checkInAppUpdate", "Update flow failed! Result code: " + resultCode);
            } else {
                Log.i("checkInAppUpdate", "requestCode : " + requestCode);
            }
        } else {
            appOpenManager.fetchAd();
        }
    }

    @Override
    public void onDestroy() {
        // requestQueue is assigned in checkUpdate, which onCreate always calls.
        requestQueue.stop();
        super.onDestroy();
    }
}
