/*
 * Shows a list of lessons, and tapping a row swaps the list for a detail layout with that lesson's
 * title, German text and English text, each text readable aloud by its own TextToSpeech engine.
 * List rows come from CustomAdapter over titles, id_string and image_integer. The detail text
 * comes from three ArrayAdapters over parallel resource arrays, looked up by the tapped position
 * and cached in german_string and english_string for the speech listeners. back_press records
 * which view is showing, so back either returns to the list or ends the process. A banner ad loads
 * at start, and a loaded interstitial sets adLoaded, which a 60-second timer resets.
 */
package com.cyvevel.a2deutsch;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {


    /**
     * Created in onCreate; gets the German locale only after its init callback reports success,
     * and is shut down in onDestroy.
     */
    TextToSpeech german_speech;
    TextToSpeech english_speech;
    private TextView german_txt, english_txt,title,english_audio_txt,german_audio_txt,stop;
    /**
     * Text of the lesson last tapped, set in the item click listener and read by the speak
     * listeners; null until a row has been tapped.
     */
    private String german_string,english_string;
    private String[] titles,english_des,german_des;
    private ListView lesson_list;
    private ConstraintLayout lesson_layout;
    private ArrayAdapter<String> adapter_for_english,adapter_for_german,adapter_for_title;
    /**
     * Row numbers shown in the list, indexed by row position; it holds 38 entries.
     */
    private String id_string[]={"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25",
                                "26","27","28","29","30","31","32","33","34","35","36","37","38"};
    /**
     * Drawable for each row, indexed by row position; it holds 40 entries, and several drawables
     * appear more than once.
     */
    int[] image_integer =   { R.drawable.deutsch_a1_1,
                              R.drawable.deutsch_a1_2,
                              R.drawable.deutsch_a1_3,
                              R.drawable.deutsch_a1_4,
                              R.drawable.deutsch_a1_5,
                              R.drawable.deutsch_a1_6,
                              R.drawable.deutsch_a1_7,
                              R.drawable.deutsch_a1_8,
                              R.drawable.deutsch_a1_9,
                              R.drawable.deutsch_a1_10,
                              R.drawable.deutsch_a1_11,
                              R.drawable.deutsch_a1_12,
                              R.drawable.deutsch_a1_13,
                              R.drawable.deutsch_a1_14,
                              R.drawable.deutsch_a1_15,
                              R.drawable.deutsch_a1_16,
                              R.drawable.deutsch_a1_16,
                              R.drawable.deutsch_a1_17,
                              R.drawable.deutsch_a1_1,
                              R.drawable.deutsch_a1_2,
                              R.drawable.deutsch_a1_3,
                              R.drawable.deutsch_a1_4,
                              R.drawable.deutsch_a1_5,
                              R.drawable.deutsch_a1_6,
                              R.drawable.deutsch_a1_7,
                              R.drawable.deutsch_a1_8,
                              R.drawable.deutsch_a1_9,
                              R.drawable.deutsch_a1_10,
                              R.drawable.deutsch_a1_11,
                              R.drawable.deutsch_a1_12,
                              R.drawable.deutsch_a1_13,
                              R.drawable.deutsch_a1_14,
                              R.drawable.deutsch_a1_15,
                              R.drawable.deutsch_a1_16,
                              R.drawable.deutsch_a1_16,
                              R.drawable.deutsch_a1_17,
                              R.drawable.deutsch_a1_1,
                              R.drawable.deutsch_a1_2,
                              R.drawable.deutsch_a1_3,
                              R.drawable.deutsch_a1_4};
    /* Facebook Ads*/
    private AdView adView;
    /**
     * Assigned in onCreate and again inside interstitial_ads, so the object that actually loads is
     * the one made there.
     */
    private InterstitialAd interstitialAd;
    /**
     * Resolves to "InterstitialAdActivity", the simple name of that class.
     */
    private final String TAG= InterstitialAdActivity.class.getSimpleName();
    /**
     * adLoaded is 1 from an interstitial load until the timer in time() finishes; back_press is 1
     * while the lesson detail shows and 0 while the list shows.
     */
    private int adLoaded=0,back_press=0,count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search the layout inflated here.
        setContentView(R.layout.activity_main);


        german_txt=findViewById(R.id.textView13);
        english_txt=findViewById(R.id.textView17);
        title=findViewById(R.id.textView23);
        lesson_layout=findViewById(R.id.layss1);
        lesson_list=findViewById(R.id.lists1);
        english_audio_txt=findViewById(R.id.textView11);
        german_audio_txt=findViewById(R.id.textView10);
        stop=findViewById(R.id.textView12);


        /*All Arrays*/
        titles=getResources().getStringArray(R.array.a2_title_list);
        // The three arrays are parallel: index i in each belongs to the same lesson, and the item
        // click listener depends on that.
        english_des=getResources().getStringArray(R.array.a2_description_english);
        german_des=getResources().getStringArray(R.array.a2_description_german);

        /*All Adapters*/
        adapter_for_english=new ArrayAdapter<>(this,R.layout.layout_for_a1,R.id.textView8,english_des);
        // These adapters are never attached to a view; they serve only as position lookups through
        // getItem.
        adapter_for_german=new ArrayAdapter<>(this,R.layout.layout_for_a1,R.id.textView8,german_des);
        adapter_for_title=new ArrayAdapter<>(this,R.layout.layout_for_a1,R.id.textView8,titles);


        /*Facebook AD*/
        adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The facebook_banner element must be a LinearLayout, or this line throws
        // ClassCastException.
        LinearLayout adContainer = findViewById(R.id.facebook_banner);
        // The banner view joins its container before its load starts.
        adContainer.addView(adView);
        adView.loadAd();

        /*Interstitial Ad To Fill the gap of wait time*/

        interstitialAd= new InterstitialAd(this,"INTERSTITIAL_PLACEMENT_ID");
        // Builds a fresh InterstitialAd, replacing the one made on the previous line, and starts
        // its load.
        interstitial_ads();

        /*Text To Speech For German */
        german_speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i!= TextToSpeech.ERROR){
                    german_speech.setLanguage(Locale.GERMAN);
                }
            }
        });
        /*GERMAN LISTENER*/
        german_audio_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both engines stop first so speech in either language is cut off; QUEUE_FLUSH
                // then drops anything still queued on this engine. The stop button becomes visible
                // so playback can be halted.
                german_speech.stop();
                english_speech.stop();
                // The "" + prefix turns a null german_string into the text "null".
                german_speech.speak(""+german_string,TextToSpeech.QUEUE_FLUSH,null);
                stop.setVisibility(View.VISIBLE);
            }
        });

        /* Text to speech for English*/
        english_speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i!= TextToSpeech.ERROR){
                    english_speech.setLanguage(Locale.ENGLISH);
                }
            }
        });

        english_audio_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                german_speech.stop();
                english_speech.stop();
                english_speech.speak(""+english_string,TextToSpeech.QUEUE_FLUSH,null);
                stop.setVisibility(View.VISIBLE);

            }
        });

        // Halts both engines and hides itself until the next speak makes it visible again.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                german_speech.stop();
                english_speech.stop();
                stop.setVisibility(View.GONE);

            }
        });


        /*Changing the list to custom view for the list view*/
        lesson_list.setAdapter(new CustomAdapter());
        // Position i indexes the three parallel adapters; for example, tapping the third row (i =
        // 2) fills the title and both texts from index 2 of each array.
        lesson_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Swaps the list for the detail layout; back_press = 1 tells onBackPressed to
                // return to the list.
                lesson_layout.setVisibility(View.VISIBLE);
                lesson_list.setVisibility(View.GONE);
                back_press=1;
                german_txt.setText(adapter_for_german.getItem(i));
                english_txt.setText(adapter_for_english.getItem(i));
                title.setText(adapter_for_title.getItem(i));

                // Cached so the speak listeners read the current lesson without looking it up
                // again.
                german_string=adapter_for_german.getItem(i);
                english_string=adapter_for_english.getItem(i);

            }
        });

        // Tapping the text itself speaks it the same way the German audio button does.
        german_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                german_speech.stop();
                english_speech.stop();
                german_speech.speak(""+german_string,TextToSpeech.QUEUE_FLUSH,null);
                stop.setVisibility(View.VISIBLE);
            }
        });
        // Same as the English audio button: stops both engines, flushes the queue and shows the
        // stop button.
        english_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                german_speech.stop();
                english_speech.stop();
                english_speech.speak(""+english_string,TextToSpeech.QUEUE_FLUSH,null);
                stop.setVisibility(View.VISIBLE);
            }
        });

    }


    @Override
    public void onBackPressed() {
        // With the detail showing, back restores the list, stops both engines, hides the stop
        // button and resets back_press; otherwise System.exit(0) ends the whole process rather
        // than only finishing the activity.
        if (back_press==1){
            lesson_layout.setVisibility(View.GONE);
            lesson_list.setVisibility(View.VISIBLE);
            german_speech.stop();
            english_speech.stop();
            stop.setVisibility(View.GONE);
            back_press=0;
        }else {
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Each activity instance makes its own two engines, so it releases them here.
        german_speech.shutdown();
        english_speech.shutdown();
        super.onDestroy();
    }

    /**
     * Makes a new ad object, attaches a listener and starts the load; results arrive only through
     * the listener callbacks.
     */
    public void interstitial_ads(){
        interstitialAd= new InterstitialAd(this,"INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load only logs, so adLoaded keeps whatever value it had.
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Interstitial ad is loaded and ready to be displayed

                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // A successful load shows a toast, starts the 60-second timer and sets adLoaded to
                // 1.
                Toast.makeText(MainActivity.this,"Loaded",Toast.LENGTH_SHORT).show();
                time();
                adLoaded=1;


            }

            @Override
            public void onAdClicked(Ad ad) {

                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {

                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");


            }
        };
        // The listener travels inside the load config; without withAdListener none of the
        // callbacks above would fire.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());

    }

    /**
     * Counts down 60000 ms in 1000 ms steps with an empty onTick; onFinish shows a toast and sets
     * adLoaded back to 0, so the flag stays 1 for about 60 seconds after each load.
     */
    public void time(){
        new CountDownTimer(60000,1000){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Toast.makeText(MainActivity.this,"Thanks For supporting ",Toast.LENGTH_SHORT).show();
                adLoaded=0;


            }
        }.start();
    }
    /**
     * Row i shows id_string[i], titles[i] and image_integer[i], and getCount is the title
     * array's length. Both other arrays need at least that many entries; id_string has 38.
     */
    class CustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the titles array; for example, 38 titles give 38 rows, which
            // read id_string[0] through id_string[37].
            return titles.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem returning null and getItemId returning 0 go unused, because the click
            // listener works from the position alone.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view passed in; textView23
            // here is found inside the row, not in the detail layout that shares the id.
            view=getLayoutInflater().inflate(R.layout.home_lays,null);
            TextView IDs=view.findViewById(R.id.textView20);
            TextView title_list = view.findViewById(R.id.textView23);
            ImageView image_view = view.findViewById(R.id.imageView4);
            IDs.setText(id_string[i]);
            title_list.setText(titles[i]);
            image_view.setImageResource(image_integer[i]);

            return view;
        }
    }
}
