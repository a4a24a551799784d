/*
 * Offers dialog helpers tied to one Context, which must be an Activity because showDialog and
 * hideDialog cast it. These are a non-cancelable progress spinner and two dialogs listing other
 * apps fetched from the server. Each dialog method clears the shared applist_array, inflates its
 * layout and points a RecyclerView at a new adapter over that list. It then posts the same
 * more-app request and shows the dialog before the reply comes. The success handler fills the
 * list, and it attaches the adapter and hides the spinner only when at least one app arrived. Both
 * dialog methods write the same dialog, rc_more_app, client and entity fields, so a later call
 * replaces what an earlier one set.
 */
package com.myapp.ipl.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.Exit_Dialog_Adapter;
import com.myapp.ipl.adapters.MoreApps_custom_adapter;
import com.myapp.ipl.models.MoreAppModel;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Although it extends AppCompatActivity, the dialogs and spinner use the constructor's context,
 * while client.post is passed this object as its context.
 */
public class Utils extends AppCompatActivity {

    public static final String TAG = "Util";
    AsyncHttpClient client;
    StringEntity entity = null;
    private MoreApps_custom_adapter adapter;
    /**
     * Shared by both dialogs and handed as-is to their adapters, so entries added by a reply show
     * up after notifyDataSetChanged.
     */
    ArrayList<MoreAppModel> applist_array = new ArrayList<>();
    private RecyclerView rc_more_app;
    Dialog dialog;
    /**
     * Must be an Activity: showDialog and hideDialog cast it, which throws ClassCastException for
     * any other Context.
     */
    Context context;
    ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    static AdRequest adRequest;
    Exit_Dialog_Adapter exitadapter;

    public Utils(Context context) {
        this.context = context;
        // The spinner cannot be cancelled, so it stays up until hideDialog runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching data..");
    }


    /**
     * The isShowing guard makes repeated calls harmless, and a finishing host window is left alone.
     */
    public void showDialog() {
        if (!((Activity) context).isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Mirrors showDialog: it dismisses only a spinner that is showing, and never on a finishing
     * window.
     */
    public void hideDialog() {
        if (!((Activity) context).isFinishing() && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Opens a full-width, vertically scrolling list of apps that only its close icon can dismiss.
     */
    public void openMoreAppDialog() {
        // The spinner stays up until a reply delivers at least one app or the close icon is
        // tapped.
        showDialog();
        // Cleared so that reopening the dialog does not append a second copy of the apps.
        applist_array.clear();
        dialog = new Dialog(context, R.style.Theme_Transparent);


        // This must come before setContentView, because Android rejects window features requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.more_appslist);
        // Applied after setContentView: the dialog fills the screen width, and its height wraps
        // the list.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Neither back nor an outside touch closes it, so the close icon is the only way out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout layout_more_app = dialog.findViewById(R.id.layout_more);
        layout_more_app.setVisibility(View.VISIBLE);
        // Created over the still-empty list; it is attached to the RecyclerView only after a reply
        // brings entries.
        adapter = new MoreApps_custom_adapter(context, applist_array);
        rc_more_app = dialog.findViewById(R.id.rc_MoreApps);
        rc_more_app.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rc_more_app.setLayoutManager(llm);
        ImageView img_close = dialog.findViewById(R.id.img_close);


        JSONObject objSend = new JSONObject();
        try {
            objSend.put(Global.eventName, Global.eventgetMoreAppList);
            // Account type and limit are sent as JSON strings, not numbers.
            objSend.put(Global.eventAccType, "2");
            objSend.put(Global.eventLimit, "200");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            entity = new StringEntity(objSend.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("param feeds", objSend.toString() + " - ");
        client = new AsyncHttpClient();
        client.setTimeout(30 * 1000); // 30 seconds timeout
        client.setMaxConnections(6);        // max 6 simultaneous connections

        // A late answer for this dialog, closed meanwhile, must not fill the list of the one opened
        // since.
        final Dialog shownDialog = dialog;
        client.post(this, Global.Base_url, entity, "application/json", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // With no body or a status of 0, the spinner's text changes instead of the spinner
                // closing. Since it cannot be cancelled, it stays until the close icon's
                // hideDialog.
                if (responseString == null || statusCode == 0) {


                    progressDialog.setMessage("Please Check Internet Connection...");


                }

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // All three conditions must hold; a reply arriving after the dialog was closed is
                // ignored.
                if (statusCode == 200 && responseString != null && shownDialog.isShowing()) {

                    try {
                        JSONObject json = new JSONObject(responseString);
                        String success = json.getString(Global.status).trim();
                        if (success.equals(Global.statusvalsuccess)) {
                            // In this reply, data is itself the array of apps.
                            JSONArray appArray = json.getJSONArray("data");
                            for (int i = 0; i < appArray.length(); i++) {
                                JSONObject c = appArray.getJSONObject(i);
                                MoreAppModel obj = new MoreAppModel();
                                obj.setTitle(c.getString(Global.Tag_App_title).trim());
                                obj.setDescription(c.getString(Global.Tag_App_description).trim());
                                obj.setAppicon(c.getString(Global.Tag_App_image).trim());
                                obj.setLink(c.getString(Global.Tag_App_link).trim());
                                applist_array.add(obj);
                            }

                        }

                        // If the status is not success or no apps came back, the spinner stays
                        // showing.
                        if (applist_array.size() > 0) {
                            rc_more_app.setAdapter(adapter);
                            hideDialog();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even after a JSONException, so entries added before the throw are
                    // announced to the adapter.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the list and then the spinner, since the spinner cannot be cancelled on
                // its own.
                dialog.dismiss();
                hideDialog();
            }
        });

        // Shown right away; the list fills in when the reply arrives.
        dialog.show();

    }

    /**
     * Builds the exit dialog: the same app request fills a horizontal list, with rate-us and exit
     * buttons. Back closes it, but outside touches do not. It never shows the spinner itself, but
     * a successful reply hides one that is already up.
     */
    public void exitDialog() {
        dialog = new Dialog(context, R.style.Theme_ExitDialogBox);
        applist_array.clear();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.exit_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout layout_more_app = dialog.findViewById(R.id.layout_more);
        layout_more_app.setVisibility(View.VISIBLE);
        exitadapter = new Exit_Dialog_Adapter(context, applist_array);
        rc_more_app = dialog.findViewById(R.id.rc_MoreApps);
        rc_more_app.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Horizontal here, where openMoreAppDialog uses a vertical list.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_more_app.setLayoutManager(llm);
        ImageView img_close = dialog.findViewById(R.id.img_cloze);
        Button rate_us = dialog.findViewById(R.id.exit_rateus);
        Button exit = dialog.findViewById(R.id.exit);


        JSONObject objSend = new JSONObject();
        try {
            objSend.put(Global.eventName, Global.eventgetMoreAppList);
            objSend.put(Global.eventAccType, "2");
            objSend.put(Global.eventLimit, "200");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            entity = new StringEntity(objSend.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("param feeds", objSend.toString() + " - ");
        client = new AsyncHttpClient();
        client.setTimeout(30 * 1000); // 30 seconds timeout
        client.setMaxConnections(6);        // max 6 simultaneous connections

        // A late answer for this dialog, closed meanwhile, must not fill the list of the one opened
        // since.
        final Dialog shownDialog = dialog;
        client.post(this, Global.Base_url, entity, "application/json", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                if (responseString == null || statusCode == 0) {


                    progressDialog.setMessage("Please Check Internet Connection...");


                }

            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (statusCode == 200 && responseString != null && shownDialog.isShowing()) {

                    try {
                        JSONObject json = new JSONObject(responseString);
                        String success = json.getString(Global.status).trim();
                        if (success.equals(Global.statusvalsuccess)) {
                            JSONArray appArray = json.getJSONArray("data");
                            for (int i = 0; i < appArray.length(); i++) {
                                JSONObject c = appArray.getJSONObject(i);
                                MoreAppModel obj = new MoreAppModel();
                                obj.setTitle(c.getString(Global.Tag_App_title).trim());
                                // Exit entries carry no description, unlike those in
                                // openMoreAppDialog.
                                obj.setAppicon(c.getString(Global.Tag_App_image).trim());
                                obj.setLink(c.getString(Global.Tag_App_link).trim());
                                applist_array.add(obj);
                            }

                        }

                        if (applist_array.size() > 0) {
                            rc_more_app.setAdapter(exitadapter);
                            hideDialog();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    exitadapter.notifyDataSetChanged();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the dialog closes here; the spinner is not touched.
                dialog.dismiss();

            }


        });

        rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The store address comes from the appurl string resource and is opened through
                // the stored context.
                intent.setData(Uri.parse(context.getString(R.string.appurl)));
                context.startActivity(intent);

            }
        });

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process at once, not just the current activity.
                System.exit(0);
                finish();
            }
        });
        dialog.show();

    }
}
