/*
 * Shows a vertical list of news items fetched from the app's server. When the view is created, it
 * sets up the RecyclerView and the action bar title, then calls getNewsfeed only if the
 * connectivity check passes. getNewsfeed posts a JSON request naming the newsfeed event and the
 * banner type "ipl", and the asynchronous handler parses the reply's data object into Newsfeed
 * entries. An adapter is attached once at least one entry arrives. The progress dialog from the
 * shared All_Function helper is shown before the request and hidden on failure and after parsing.
 */
package com.myapp.ipl.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.myapp.ipl.Global.All_Function;
import com.myapp.ipl.Global.Global;
import com.myapp.ipl.R;
import com.myapp.ipl.adapters.Newsfeed_custom_adapter;
import com.myapp.ipl.models.Newsfeed;
import com.myapp.ipl.utils.CirclePageIndicator;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Frag_Vote extends Fragment {

    RecyclerView rc_news;
    AsyncHttpClient client;
    StringEntity entity = null;
    /**
     * Parsed items for the list; the adapter is handed this same list, and getNewsfeed clears it
     * before each request so a reload does not stack duplicates.
     */
    ArrayList<Newsfeed> Newsfeed_array = new ArrayList<>();
    All_Function fun;
    AdRequest adRequest;
    AdView adView;
    ImageView ivAdvertise;
    String linkAds;
    private static int currentPage = 0;
    CirclePageIndicator indicator;

    // Opens the advertiser link in a browser
    View.OnClickListener OnClickListenerAdvertiser = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // ACTION_VIEW lets the system pick whichever installed app handles the link's scheme.
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAds));
            startActivity(myIntent);
        }
    };


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.frag_vote, container, false);
        // Makes the fragment receive the host's options-menu callbacks.
        setHasOptionsMenu(true);
        // The helper supplies the connectivity check, the logger and the progress dialog that
        // getNewsfeed shows and hides.
        fun = new All_Function(getContext(), getActivity());

        rc_news = v.findViewById(R.id.rc_news);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        rc_news.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rc_news.setLayoutManager(layoutManager);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("IPL News");

        // When the check fails no request is made and the list stays without an adapter.
        if (fun.checkInternetConnection(rc_news, getContext())) {
            getNewsfeed();

        }


        return v;
    }


    private void getNewsfeed() {
        // The dialog goes up before the asynchronous post and is hidden in the response callbacks.
        fun.showDialog();
        Newsfeed_array.clear();
        JSONObject objSend = new JSONObject();
        try {
            objSend.put(Global.eventName, Global.eventgetNewsfeed);
            // Asks the server for the "ipl" banner set alongside the news.
            objSend.put(Global.Tag_banner_type, "ipl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // If encoding fails, entity keeps whatever value it already had (null before the first
            // successful call).
            entity = new StringEntity(objSend.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e("param feeds", objSend.toString() + " - ");
        client = new AsyncHttpClient();
        client.setTimeout(30 * 1000); // 30 seconds timeout
        client.setMaxConnections(6);        // max 6 simultaneous connections

        client.post(getContext(), Global.Base_url, entity, "application/json", new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                // The toast appears only when the server sent a body, but the dialog is hidden
                // either way.
                if (responseString != null) {
                    Toast.makeText(getContext(), "All Vote Result", Toast.LENGTH_LONG).show();
                }
                fun.hideDialog();


            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                fun.loggerrr("------------------ " + responseString);
                // Any other status, or a null body, leaves the dialog showing and the list
                // unchanged.
                if (statusCode == 200 && responseString != null) {
                    ArrayList<String> banner_image = new ArrayList<String>();

                    try {
                        JSONObject json = new JSONObject(responseString);
                        String success = json.getString(Global.status).trim();
                        // getString and getJSONArray throw JSONException for any missing key, and
                        // that jumps past the hide call below to the one in the catch.
                        if (success.equals(Global.statusvalsuccess)) {

                            JSONObject cdata = json.getJSONObject("data");
                            JSONArray newsfeedlist = cdata.getJSONArray("newsfeed");
                            // Each array object becomes one Newsfeed, in order, so a three-object
                            // array gives three entries. A missing key in any object throws and
                            // skips the adapter step, although the entries added before it stay in
                            // the list.
                            for (int i = 0; i < newsfeedlist.length(); i++) {
                                JSONObject c = newsfeedlist.getJSONObject(i);
                                Newsfeed obj = new Newsfeed();
                                obj.setNews_feed_id(c.getString(Global.Tag_news_feed_id).trim());
                                obj.setTitle(c.getString(Global.Tag_newsfeed_title).trim());
                                obj.setDescription(c.getString(Global.Tag_newsfeed_description).trim());
                                obj.setImage(c.getString(Global.Tag_newsfeed_image).trim());
                                Newsfeed_array.add(obj);
                            }

                            // banner_list is required: if it is absent, the throw comes after the
                            // news entries are parsed, and no adapter is set.
                            JSONArray bannerlist = cdata.getJSONArray("banner_list");

                            for (int i = 0; i < bannerlist.length(); i++) {
                                // Banner values are only collected in this local list and logged.
                                banner_image.add(bannerlist.get(i).toString().trim());
                                Log.e("banner", bannerlist.get(i).toString().trim());


                            }


                            // With zero news entries no adapter is set.
                            if (Newsfeed_array.size() > 0) {
                                Newsfeed_custom_adapter adapter = new Newsfeed_custom_adapter(getActivity(), Newsfeed_array);
                                rc_news.setAdapter(adapter);
                            }
                        }
                        fun.hideDialog();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        fun.hideDialog();
                    }

                }
            }
        });


    }


}
